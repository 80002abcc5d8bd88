/*
 * Stand-in for AndEngine's TimerHandler (GLES1 API): calls back once the given seconds have passed,
 * once only, or again every period when it repeats (at most once a tick).
 */
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float mTimerSeconds;
	private final boolean mRepeating;
	private final ITimerCallback mCallback;
	private float mSecondsPassed;
	private boolean mDone;

	public TimerHandler(float pTimerSeconds, ITimerCallback pCallback) {
		this(pTimerSeconds, false, pCallback);
	}

	public TimerHandler(float pTimerSeconds, boolean pRepeating, ITimerCallback pCallback) {
		mTimerSeconds = pTimerSeconds;
		mRepeating = pRepeating;
		mCallback = pCallback;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mDone) {
			return;
		}
		mSecondsPassed += pSecondsElapsed;
		if (mSecondsPassed >= mTimerSeconds) {
			mSecondsPassed -= mTimerSeconds;
			mDone = !mRepeating;
			mCallback.onTimePassed(this);
		}
	}
}
