/* Stand-in for AndEngine's GLHelper (GLES1 API): exists for the overrides; nothing calls it. */
package org.anddev.andengine.opengl.util;

import javax.microedition.khronos.opengles.GL10;

public class GLHelper {
	public static void enableDither(GL10 pGL) {
	}
}
