/*
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory (GLES1 API): places a source on
 * an atlas and returns a region of the source's size. An asset is decoded to learn its size, and a
 * missing one fails.
 */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext,
			String pAssetPath, int pX, int pY) {
		return createFromSource(pAtlas, new AssetSource(pContext, pAssetPath), pX, pY);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas,
			Context pContext, String pAssetPath, int pX, int pY, int pColumns, int pRows) {
		AssetSource source = new AssetSource(pContext, pAssetPath);
		pAtlas.addSource(source, pX, pY);
		return new TiledTextureRegion(pAtlas, pX, pY, source.getWidth(), source.getHeight(),
				pColumns, pRows);
	}

	public static TextureRegion createFromSource(BitmapTextureAtlas pAtlas,
			IBitmapTextureAtlasSource pSource, int pX, int pY) {
		pAtlas.addSource(pSource, pX, pY);
		return new TextureRegion(pAtlas, pX, pY, pSource.getWidth(), pSource.getHeight());
	}

	private static class AssetSource implements IBitmapTextureAtlasSource {
		private final Context mContext;
		private final String mAssetPath;
		private final int mWidth, mHeight;

		AssetSource(Context pContext, String pAssetPath) {
			mContext = pContext;
			mAssetPath = pAssetPath;
			Bitmap bitmap = onLoadBitmap(Bitmap.Config.ARGB_8888);
			mWidth = bitmap.getWidth();
			mHeight = bitmap.getHeight();
		}

		@Override
		public int getWidth() {
			return mWidth;
		}

		@Override
		public int getHeight() {
			return mHeight;
		}

		@Override
		public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = pBitmapConfig;
			try (InputStream in = mContext.getAssets().open(mAssetPath)) {
				Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
				if (bitmap == null) {
					throw new IllegalArgumentException("Asset is no image: " + mAssetPath);
				}
				return bitmap;
			} catch (IOException e) {
				// A missing or unreadable asset throws here, while AndEngine's asset source logs
				// the failure and carries on.
				throw new IllegalArgumentException("Failed loading asset: " + mAssetPath, e);
			}
		}
	}
}
