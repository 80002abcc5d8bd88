/*
 * Static AndEngine helpers. They load images into new texture atlases registered with the engine's
 * texture manager, build and register a bold font, set a full-camera sprite background, and attach
 * text to a scene. Each loader makes its own atlas, so w and h must cover the asset.
 */
package com.example.wordsearch2.common;

import android.graphics.Typeface;

import com.example.wordsearch2.MainActivity;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Utility {
	public static TextureRegion loadTexture(int w, int h, String path,
			MainActivity mainActivity) {

		BitmapTextureAtlas textureAtlas = new BitmapTextureAtlas(w, h,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The atlas is loaded into the texture manager so the region can be drawn; the region
		// takes the asset at the atlas origin.
		mainActivity.getEngine().getTextureManager().loadTexture(textureAtlas);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				textureAtlas, mainActivity, path, 0, 0);
	}

	public static void setBackGround(TextureRegion texture, Scene scene) {

		// Stretches the texture over the whole 600 by 1024 camera area from the origin.
		scene.setBackground(new SpriteBackground(new Sprite(0, 0,
				Constant.CAMERA_WIDTH, Constant.CAMERA_HEIGHT, texture)));

	}

	public static Font loadFont(int fontSize, int fontColor,
			MainActivity mainActivity) {

		// Fixed 256 by 256 atlas whatever fontSize is; the default typeface is made bold,
		// antialiasing is on, and both atlas and font are registered.
		BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Font font = new Font(fontTexture, Typeface.create(Typeface.DEFAULT,
				Typeface.BOLD), fontSize, true, fontColor);
		mainActivity.getEngine().getTextureManager().loadTexture(fontTexture);
		mainActivity.getEngine().getFontManager().loadFont(font);
		return font;

	}

	public static void setText(int x, int y,  Font font,
			String text,Scene scene) {

		scene.attachChild(new Text(x, y, font,text));
		
	}

	public static TiledTextureRegion loadTiledTexture(int w, int h, int col,
			int row, String path, MainActivity mainActivity) {
		
		BitmapTextureAtlas textureAtlas = new BitmapTextureAtlas(
				w, h,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mainActivity.getEngine().getTextureManager().loadTexture(textureAtlas);

		// A w by h source is placed at the atlas origin before the asset, at the same position;
		// the returned region splits the asset into col by row tiles.
		BitmapTextureAtlasTextureRegionFactory.createFromSource(textureAtlas, new TransparentBitmapTextureAtlasSource(w, h), 0, 0);

		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				textureAtlas, mainActivity, path, 0, 0, col, row);
	}

}
