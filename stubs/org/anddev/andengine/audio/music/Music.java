/* Stand-in for AndEngine's Music (GLES1 API): keeps its playing and looping state, plays no sound. */
package org.anddev.andengine.audio.music;

public class Music {
	private boolean mPlaying, mLooping;

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	/**
	 * The looping flag is stored but never read here; AndEngine passes it on to the underlying
	 * Android MediaPlayer.
	 */
	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}
}
