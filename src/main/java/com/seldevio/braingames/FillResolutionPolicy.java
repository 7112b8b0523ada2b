package com.seldevio.braingames;

import android.view.View;

import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;
import org.andengine.opengl.view.RenderSurfaceView;

/**
 * Resolution policy that fills the whole view: it measures to the full size the parent gives.
 */
public class FillResolutionPolicy implements IResolutionPolicy {

	@Override
	public void onMeasure(RenderSurfaceView pRenderSurfaceView, int pWidthMeasureSpec, int pHeightMeasureSpec) {
		pRenderSurfaceView.setMeasuredDimensionProxy(View.MeasureSpec.getSize(pWidthMeasureSpec), View.MeasureSpec.getSize(pHeightMeasureSpec));
	}
}
