/* Stand-in for AndEngine's Sound (GLES1 API): plays nothing. */
package org.anddev.andengine.audio.sound;

public class Sound {
	public void play() {
	}
}
