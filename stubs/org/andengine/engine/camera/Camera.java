// Stand-in for AndEngine (a whole engine, not rebuilt: draws nothing).
package org.andengine.engine.camera;

public class Camera {
	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
	}
}
