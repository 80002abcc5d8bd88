/*
 * Stand-in for AndEngine's ScrollDetector (GLES1 API). Once a drag has moved past a small distance
 * it reports each move, and the release that ends it, with the distance since the last report. A
 * plain tap reports nothing.
 */
package org.anddev.andengine.input.touch.detector;

import org.anddev.andengine.input.touch.TouchEvent;

public class ScrollDetector {
	public interface IScrollDetectorListener {
		void onScroll(ScrollDetector pScollDetector, TouchEvent pTouchEvent, float pDistanceX,
				float pDistanceY);
	}

	private static final float TRIGGER_DISTANCE = 10;

	private final IScrollDetectorListener mListener;
	private boolean mScrolling;
	private float mLastX, mLastY;

	public ScrollDetector(IScrollDetectorListener pListener) {
		mListener = pListener;
	}

	public boolean onTouchEvent(TouchEvent pTouchEvent) {
		if (pTouchEvent.isActionDown()) {
			mLastX = pTouchEvent.getX();
			mLastY = pTouchEvent.getY();
			mScrolling = false;
			return true;
		}
		// Cancel lands here too and leaves any scroll open until the next down, while AndEngine
		// ends a scroll on cancel as on release.
		if (!pTouchEvent.isActionMove() && !pTouchEvent.isActionUp()) {
			return false;
		}
		float distanceX = pTouchEvent.getX() - mLastX;
		float distanceY = pTouchEvent.getY() - mLastY;
		if (!mScrolling && pTouchEvent.isActionMove()) {
			mScrolling = Math.hypot(distanceX, distanceY) > TRIGGER_DISTANCE;
		}
		if (mScrolling) {
			mListener.onScroll(this, pTouchEvent, distanceX, distanceY);
			mLastX = pTouchEvent.getX();
			mLastY = pTouchEvent.getY();
			mScrolling = !pTouchEvent.isActionUp();
		}
		return true;
	}
}
