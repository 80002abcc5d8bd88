/* Stand-in for AndEngine's MusicManager (GLES1 API): keeps the music created for it. */
package org.anddev.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager {
	private final ArrayList<Music> mMusic = new ArrayList<Music>();

	void add(Music pMusic) {
		mMusic.add(pMusic);
	}
}
