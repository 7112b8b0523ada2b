// Stand-in for AndEngine (a whole engine, not rebuilt: draws nothing).
package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

/** Hands out a new vector each time; recycling keeps nothing. */
public class Vector2Pool {
	public static Vector2 obtain(final float pX, final float pY) {
		return new Vector2(pX, pY);
	}

	public static void recycle(final Vector2 pVector2) {
	}
}
