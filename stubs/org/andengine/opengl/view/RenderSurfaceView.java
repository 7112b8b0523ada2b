// Stand-in for AndEngine (a whole engine, not rebuilt: draws nothing).
package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

/** A plain View (nothing is drawn) that its resolution policy measures. */
public class RenderSurfaceView extends View {
	private final IResolutionPolicy mResolutionPolicy;

	public RenderSurfaceView(final Context pContext, final IResolutionPolicy pResolutionPolicy) {
		super(pContext);
		mResolutionPolicy = pResolutionPolicy;
	}

	@Override
	protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		mResolutionPolicy.onMeasure(this, pWidthMeasureSpec, pHeightMeasureSpec);
	}

	public void setMeasuredDimensionProxy(final int pMeasuredWidth, final int pMeasuredHeight) {
		setMeasuredDimension(pMeasuredWidth, pMeasuredHeight);
	}
}
