// Stand-in for AndEngine (a whole engine, not rebuilt: draws nothing).
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
