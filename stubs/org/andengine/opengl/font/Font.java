// Stand-in for AndEngine (a whole engine, not rebuilt: draws nothing).
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/** load() reads the font asset (it throws if the asset is missing); no glyph is drawn. */
public class Font {
	private final AssetManager mAssetManager;
	private final String mAssetPath;
	private Typeface mTypeface;

	Font(final AssetManager pAssetManager, final String pAssetPath) {
		mAssetManager = pAssetManager;
		mAssetPath = pAssetPath;
	}

	public void load() {
		mTypeface = Typeface.createFromAsset(mAssetManager, mAssetPath);
	}
}
