/*
 * Stand-in for AndEngine's Scene (GLES1 API), written from this project's calls. It counts its own
 * running time and dispatches touches: registered areas from the last registered down, then the
 * scene touch listener. Listeners may change scenes or clear areas while a touch is dispatched.
 */
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	public interface ITouchArea {
		boolean contains(float pX, float pY);

		float[] convertSceneToLocalCoordinates(float pX, float pY);
	}

	public interface IOnAreaTouchListener {
		boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea,
				float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IOnAreaTouchListener mOnAreaTouchListener;
	private IOnSceneTouchListener mOnSceneTouchListener;
	/**
	 * Only kept here; AndEngine's Scene also updates and draws its background each tick.
	 */
	private SpriteBackground mBackground;
	private float mSecondsElapsedTotal;

	public Scene() {
		super(0, 0);
	}

	public void setBackground(SpriteBackground pBackground) {
		mBackground = pBackground;
	}

	public float getSecondsElapsedTotal() {
		return mSecondsElapsedTotal;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		mSecondsElapsedTotal += pSecondsElapsed;
		super.onUpdate(pSecondsElapsed);
	}

	public void registerTouchArea(ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(ITouchArea pTouchArea) {
		mTouchAreas.remove(pTouchArea);
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
	}

	public void setOnAreaTouchListener(IOnAreaTouchListener pListener) {
		mOnAreaTouchListener = pListener;
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pListener) {
		mOnSceneTouchListener = pListener;
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		ArrayList<ITouchArea> areas = new ArrayList<ITouchArea>(mTouchAreas);
		// Unlike AndEngine, where each touch area's own onAreaTouched runs before the area
		// listener, areas here report only through the listener, so without one no area is tried.
		for (int i = areas.size() - 1; i >= 0 && mOnAreaTouchListener != null; i--) {
			ITouchArea area = areas.get(i);
			if (mTouchAreas.contains(area) && area.contains(x, y)) {
				float[] local = area.convertSceneToLocalCoordinates(x, y);
				if (mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, area, local[0], local[1])) {
					return true;
				}
			}
		}
		return mOnSceneTouchListener != null
				&& mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
