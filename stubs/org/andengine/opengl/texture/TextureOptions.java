// Stand-in for AndEngine (a whole engine, not rebuilt: draws nothing).
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();

	private TextureOptions() {
	}
}
