// Stand-in for AndEngine (a whole engine, not rebuilt: draws nothing).
package org.andengine.input.sensor.acceleration;

/** One accelerometer reading (m/s^2 along the device's x and y). */
public class AccelerationData {
	private final float mX, mY;

	public AccelerationData(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}
}
