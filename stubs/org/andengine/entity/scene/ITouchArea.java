// Stand-in for AndEngine (a whole engine, not rebuilt: draws nothing).
package org.andengine.entity.scene;

public interface ITouchArea {
	boolean contains(float pX, float pY);

	float getX();

	float getY();
}
