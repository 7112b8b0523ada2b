// Stand-in for AndEngine (a whole engine, not rebuilt: draws nothing).
package org.andengine.opengl.texture.region;

/** Its size is that of one tile. */
public class TiledTextureRegion implements ITextureRegion {
	private final float mWidth, mHeight;

	public TiledTextureRegion(final float pTileWidth, final float pTileHeight) {
		mWidth = pTileWidth;
		mHeight = pTileHeight;
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}
}
