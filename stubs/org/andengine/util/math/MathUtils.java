// Stand-in for AndEngine (a whole engine, not rebuilt: draws nothing).
package org.andengine.util.math;

import java.util.Random;

public class MathUtils {
	public static final Random RANDOM = new Random();
}
