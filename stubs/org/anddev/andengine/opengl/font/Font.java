/*
 * Stand-in for AndEngine's Font (GLES1 API). With no renderer there are no glyphs: a line is as
 * high as the font size and every character advances 0.6 of it.
 */
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class Font {
	private final BitmapTextureAtlas mTexture;
	private final Typeface mTypeface;
	private final float mSize;
	private final boolean mAntiAlias;
	private final int mColor;

	public Font(BitmapTextureAtlas pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias,
			int pColor) {
		mTexture = pTexture;
		mTypeface = pTypeface;
		mSize = pSize;
		mAntiAlias = pAntiAlias;
		mColor = pColor;
	}

	public int getLineHeight() {
		return Math.round(mSize);
	}

	public int getStringWidth(String pText) {
		return Math.round(0.6f * mSize * pText.length());
	}
}
