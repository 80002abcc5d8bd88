/* Stand-in for AndEngine's SoundManager (GLES1 API): keeps the sounds created for it. */
package org.anddev.andengine.audio.sound;

import java.util.ArrayList;

public class SoundManager {
	private final ArrayList<Sound> mSounds = new ArrayList<Sound>();

	void add(Sound pSound) {
		mSounds.add(pSound);
	}
}
