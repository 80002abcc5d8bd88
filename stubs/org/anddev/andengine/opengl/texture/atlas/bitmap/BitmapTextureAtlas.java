/*
 * Stand-in for AndEngine's BitmapTextureAtlas (GLES1 API): keeps its sources, each of which must
 * fit inside it. Nothing is uploaded.
 */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BitmapTextureAtlas {
	private final int mWidth, mHeight;
	private final TextureOptions mTextureOptions;
	private final ArrayList<IBitmapTextureAtlasSource> mSources = new ArrayList<IBitmapTextureAtlasSource>();

	public BitmapTextureAtlas(int pWidth, int pHeight, TextureOptions pTextureOptions) {
		// Any size is accepted here; AndEngine's atlas throws unless width and height are powers
		// of two.
		mWidth = pWidth;
		mHeight = pHeight;
		mTextureOptions = pTextureOptions;
	}

	void addSource(IBitmapTextureAtlasSource pSource, int pX, int pY) {
		if (pX < 0 || pY < 0 || pX + pSource.getWidth() > mWidth
				|| pY + pSource.getHeight() > mHeight) {
			throw new IllegalArgumentException("Source does not fit the " + mWidth + "x"
					+ mHeight + " atlas at " + pX + "," + pY);
		}
		mSources.add(pSource);
	}
}
