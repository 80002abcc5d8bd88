/* Stand-in for AndEngine's ChangeableText (GLES1 API): a text whose string can be set. */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;

public class ChangeableText extends Text {
	private final int mMaxLength;

	public ChangeableText(float pX, float pY, Font pFont, String pText, int pMaxLength) {
		super(pX, pY, pFont, pText);
		mMaxLength = pMaxLength;
	}

	public void setText(String pText) {
		updateText(pText);
	}
}
