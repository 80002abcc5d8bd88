/* Stand-in for AndEngine's IUpdateHandler (GLES1 API): called once each engine tick. */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
