/* Stand-in for AndEngine's TextureManager (GLES1 API): keeps the textures loaded into it. */
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
	private final ArrayList<BitmapTextureAtlas> mTextures = new ArrayList<BitmapTextureAtlas>();

	public boolean loadTexture(BitmapTextureAtlas pTexture) {
		// Always true here, even for an atlas added before, unlike AndEngine's false.
		return mTextures.add(pTexture);
	}
}
