// Stand-in for AndEngine (a whole engine, not rebuilt: draws nothing).
package org.andengine.engine.options.resolutionpolicy;

import org.andengine.opengl.view.RenderSurfaceView;

/** Measures the RenderSurfaceView (through its setMeasuredDimensionProxy). */
public interface IResolutionPolicy {
	void onMeasure(RenderSurfaceView pRenderSurfaceView, int pWidthMeasureSpec, int pHeightMeasureSpec);
}
