/* Stand-in for AndEngine's TiledTextureRegion (GLES1 API): a region split into columns and rows. */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion extends TextureRegion {
	private final int mColumns, mRows;

	public TiledTextureRegion(BitmapTextureAtlas pTexture, int pX, int pY, int pWidth,
			int pHeight, int pColumns, int pRows) {
		super(pTexture, pX, pY, pWidth, pHeight);
		mColumns = pColumns;
		mRows = pRows;
	}

	public int getTileWidth() {
		return mWidth / mColumns;
	}

	public int getTileHeight() {
		return mHeight / mRows;
	}

	@Override
	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(mTexture, mX, mY, mWidth, mHeight, mColumns, mRows);
	}
}
