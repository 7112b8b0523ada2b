// Stand-in for AndEngine (a whole engine, not rebuilt: draws nothing).
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_SENSOR
}
