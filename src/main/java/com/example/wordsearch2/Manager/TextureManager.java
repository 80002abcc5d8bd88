/*
 * Holds, as public fields, every texture region and font the scenes draw, filled in two stages.
 * loadLoadingTexture loads only the loading background, which MainActivity does in
 * onLoadResources. loadGameTexture loads all the rest, and until it runs those regions and fonts
 * are null. Each asset goes through Utility.loadTexture, loadTiledTexture or loadFont with the
 * activity as context. Every width and height pair given is a power of two, such as 1024 by 1024
 * or 512 by 128.
 */
package com.example.wordsearch2.Manager;

import android.graphics.Color;

import com.example.wordsearch2.MainActivity;
import com.example.wordsearch2.common.Utility;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class TextureManager {
	public TextureRegion loadingBgRegion;
	public TextureRegion loadingpuzzelRegion;
	public TextureRegion menubgTexture, spriteTexture;
	public TextureRegion plainBackgroundRegion;
	/**
	 * Letter images are stored by position: slots 0 to 25 hold a to z in order, and 26 to 28 hold
	 * three symbol images. A letter's slot is therefore its offset from 'a', so 'e' is 4.
	 */
	public TextureRegion[] alphabets = new TextureRegion[29];
	public TiledTextureRegion soundRegion;
	public Font cellFonts, nameFonts, DisplaySpellingFonts, gamecompleteScore;
	public Font headingFont, headingFontSmall, headingFontVerySmall;
	public TextureRegion gamebgTexture, gamebgEasyTexture,
			gamebgMediumTexture, instructionButtonTextureRegion;
	/**
	 * Stays null until loadGameTexture allocates it.
	 */
	public TextureRegion[] instructionTextureRegions;
	public TextureRegion categoryeasyregion, categorymediumregion,
			categoryhardregion;
	public TextureRegion btnPlay, btnstatistics, orangeCubeRegion,
			yellowCubeRegion;
	public TextureRegion gameoverbg;
	public TextureRegion categoryRegion, newCategoryRegion, starRegion,
			playAgainRegion;
	public TextureRegion backBtnRegionList, arrowRegion, easyStastics,
			hardStastics, mediumStastics, selectCategory, selectCategoryBg,
			puzzelCompleteRegion, previousTextureRegion;

	/**
	 * Passed as the context to every load call.
	 */
	private MainActivity mainActivity;
	public Font statisticsFont;

	public TextureManager(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	/**
	 * Runs from onLoadResources, before onLoadScene builds the loading scene that draws this
	 * region.
	 */
	public void loadLoadingTexture() {
		loadingBgRegion = Utility.loadTexture(1024, 1024,
				"gfx/loadingbg.png", mainActivity);
	}

	/**
	 * Must run before any scene other than the loading scene reads these fields.
	 */
	public void loadGameTexture() {
		loadingpuzzelRegion = Utility.loadTexture(512, 128,
				"gfx/loading.png", mainActivity);
		spriteTexture = Utility.loadTexture(64, 64, "gfx/obj_011.png",
				mainActivity);
		menubgTexture = Utility.loadTexture(1024, 1024,
				"gfx/Word_Search_2.png", mainActivity);
		plainBackgroundRegion = Utility.loadTexture(1024, 1024,
				"gfx/choose_category_screen.png", mainActivity);
		// The letters share one 64 by 64 size, so cells built from them line up in the grid.
		alphabets[0] = Utility.loadTexture(64, 64, "gfx/a.png", mainActivity);
		alphabets[1] = Utility.loadTexture(64, 64, "gfx/b.png", mainActivity);
		alphabets[2] = Utility.loadTexture(64, 64, "gfx/c.png", mainActivity);
		alphabets[3] = Utility.loadTexture(64, 64, "gfx/d.png", mainActivity);
		alphabets[4] = Utility.loadTexture(64, 64, "gfx/e.png", mainActivity);
		alphabets[5] = Utility.loadTexture(64, 64, "gfx/f.png", mainActivity);
		alphabets[6] = Utility.loadTexture(64, 64, "gfx/g.png", mainActivity);
		alphabets[7] = Utility.loadTexture(64, 64, "gfx/h.png", mainActivity);
		alphabets[8] = Utility.loadTexture(64, 64, "gfx/i.png", mainActivity);
		alphabets[9] = Utility.loadTexture(64, 64, "gfx/j.png", mainActivity);
		alphabets[10] = Utility.loadTexture(64, 64, "gfx/k.png", mainActivity);
		alphabets[11] = Utility.loadTexture(64, 64, "gfx/l.png", mainActivity);
		alphabets[12] = Utility.loadTexture(64, 64, "gfx/m.png", mainActivity);
		alphabets[13] = Utility.loadTexture(64, 64, "gfx/n.png", mainActivity);
		alphabets[14] = Utility.loadTexture(64, 64, "gfx/o.png", mainActivity);
		alphabets[15] = Utility.loadTexture(64, 64, "gfx/p.png", mainActivity);
		alphabets[16] = Utility.loadTexture(64, 64, "gfx/q.png", mainActivity);
		alphabets[17] = Utility.loadTexture(64, 64, "gfx/r.png", mainActivity);
		alphabets[18] = Utility.loadTexture(64, 64, "gfx/s.png", mainActivity);
		alphabets[19] = Utility.loadTexture(64, 64, "gfx/t.png", mainActivity);
		alphabets[20] = Utility.loadTexture(64, 64, "gfx/u.png", mainActivity);
		alphabets[21] = Utility.loadTexture(64, 64, "gfx/v.png", mainActivity);
		alphabets[22] = Utility.loadTexture(64, 64, "gfx/w.png", mainActivity);
		alphabets[23] = Utility.loadTexture(64, 64, "gfx/x.png", mainActivity);
		alphabets[24] = Utility.loadTexture(64, 64, "gfx/y.png", mainActivity);
		alphabets[25] = Utility.loadTexture(64, 64, "gfx/z.png", mainActivity);
		alphabets[26] = Utility.loadTexture(64, 64, "gfx/_.png", mainActivity);
		alphabets[27] = Utility.loadTexture(64, 64, "gfx/'.png", mainActivity);
		alphabets[28] = Utility.loadTexture(64, 64, "gfx/@.png", mainActivity);
		// The fonts differ only in size and colour: black for cells, names and statistics, and two
		// near-identical RGB colours for headings, the spelled word and the score.
		cellFonts = Utility.loadFont(28, Color.rgb(0, 0, 0), mainActivity);
		nameFonts = Utility.loadFont(23, Color.rgb(0, 0, 0), mainActivity);
		DisplaySpellingFonts = Utility.loadFont(23,
				Color.rgb(180, 62, 181), mainActivity);
		gamecompleteScore = Utility.loadFont(34, Color.rgb(180, 62, 181),
				mainActivity);
		headingFont = Utility.loadFont(48, Color.rgb(170, 62, 181),
				mainActivity);
		headingFontSmall = Utility.loadFont(36, Color.rgb(170, 62, 181),
				mainActivity);
		headingFontVerySmall = Utility.loadFont(32,
				Color.rgb(170, 62, 181), mainActivity);
		gamebgTexture = Utility.loadTexture(1024, 1024, "gfx/GameBg.png",
				mainActivity);
		gamebgEasyTexture = Utility.loadTexture(1024, 1024,
				"gfx/ip_bg_03.png", mainActivity);
		gamebgMediumTexture = Utility.loadTexture(1024, 1024,
				"gfx/ip_bg_02.png", mainActivity);
		// Loads the same file as plainBackgroundRegion a second time, into its own field.
		gameoverbg = Utility.loadTexture(1024, 1024,
				"gfx/choose_category_screen.png", mainActivity);
		categoryeasyregion = Utility.loadTexture(512, 128,
				"gfx/category/easy.png", mainActivity);
		categorymediumregion = Utility.loadTexture(512, 128,
				"gfx/category/medium.png", mainActivity);
		categoryhardregion = Utility.loadTexture(512, 128,
				"gfx/category/hard.png", mainActivity);
		btnPlay = Utility.loadTexture(512, 128, "gfx/play.png", mainActivity);
		btnstatistics = Utility.loadTexture(512, 128,
				"gfx/statistics_button.png", mainActivity);
		// Loaded as a tiled region split by the 2 and 1 arguments, so a sprite built from it can
		// switch between its tiles.
		soundRegion = Utility.loadTiledTexture(256, 128, 2, 1,
				"gfx/Buttons/sound.png", mainActivity);
		orangeCubeRegion = Utility.loadTexture(1024, 64,
				"gfx/orangecube.png", mainActivity);
		yellowCubeRegion = Utility.loadTexture(1024, 64,
				"gfx/yellowcube.png", mainActivity);
		// Loads the same file as orangeCubeRegion again, under its own name.
		categoryRegion = Utility.loadTexture(1024, 64, "gfx/orangecube.png",
				mainActivity);
		instructionButtonTextureRegion = Utility.loadTexture(512, 128,
				"gfx/Instruction-ipad.png", mainActivity);
		statisticsFont = Utility.loadFont(28, Color.rgb(0, 0, 0),
				mainActivity);
		backBtnRegionList = Utility.loadTexture(128, 64,
				"gfx/Wood_back-iPad.png", mainActivity);
		arrowRegion = Utility.loadTexture(128, 128, "gfx/arrow.png",
				mainActivity);
		easyStastics = Utility.loadTexture(128, 64, "stastics/easy.png",
				mainActivity);
		mediumStastics = Utility.loadTexture(256, 64,
				"stastics/medium.png", mainActivity);
		hardStastics = Utility.loadTexture(256, 64, "stastics/hard.png",
				mainActivity);
		selectCategory = Utility.loadTexture(512, 64,
				"gfx/choose_category_text.png", mainActivity);
		selectCategoryBg = Utility.loadTexture(1024, 1024,
				"gfx/category_screen_ip.png", mainActivity);
		puzzelCompleteRegion = Utility.loadTexture(512, 256,
				"gfx/puzzlecomplete/puzzlecomplete.png", mainActivity);
		newCategoryRegion = Utility.loadTexture(512, 128,
				"gfx/puzzlecomplete/newcategory.png", mainActivity);
		starRegion = Utility.loadTexture(128, 128,
				"gfx/puzzlecomplete/stars.png", mainActivity);
		playAgainRegion = Utility.loadTexture(512, 128,
				"gfx/puzzlecomplete/playagain.png", mainActivity);
		previousTextureRegion = Utility.loadTexture(128, 128,
				"gfx/previous-ipad.png", mainActivity);

		// The array has eleven slots, but the loop fills only 0 to 7, with img001.png to
		// img008.png since i + 1 is appended after "00". Slots 8 to 10 stay null.
		instructionTextureRegions = new TextureRegion[11];
		for (int i = 0; i < 8; i++) {
			instructionTextureRegions[i] = Utility.loadTexture(1024, 1024,
					"instructions/img00" + (i + 1) + ".png", mainActivity);
		}
	}
}
