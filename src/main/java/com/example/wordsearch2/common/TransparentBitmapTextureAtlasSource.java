/*
 * Hands AndEngine a bitmap of a fixed size. The width and height given at construction are
 * reported before loading, and onLoadBitmap then creates a bitmap of that size in the requested
 * config and clears it.
 */
package com.example.wordsearch2.common;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * A fully transparent bitmap of the given size, laid under a tiled texture so the atlas starts
 * clear.
 */
public class TransparentBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final int width;
	private final int height;

	public TransparentBitmapTextureAtlasSource(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public Bitmap onLoadBitmap(Bitmap.Config config) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, config);
		bitmap.eraseColor(Color.TRANSPARENT);
		return bitmap;
	}
}
