/* Stand-in for AndEngine's RatioResolutionPolicy (GLES1 API): keeps the ratio it is given. */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
		// Unread: the view fills the window rather than keeping this ratio as in AndEngine.
		mRatio = pWidthRatio / pHeightRatio;
	}
}
