// Stand-in for AndEngine (a whole engine, not rebuilt: draws nothing).
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
