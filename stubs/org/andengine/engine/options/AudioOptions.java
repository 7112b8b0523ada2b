// Stand-in for AndEngine (a whole engine, not rebuilt: draws nothing).
package org.andengine.engine.options;

/** Audio is played by the game itself (MediaPlayer); these flags change nothing here. */
public class AudioOptions {
	public void setNeedsSound(final boolean pNeedsSound) {
	}

	public void setNeedsMusic(final boolean pNeedsMusic) {
	}
}
