/*
 * Holds the font and x, y position that UiLayout.buildElement fills in for a named text element.
 */
package com.pririnex.pyramidjump;

public final class ElementPlacement {
	
	final UiLayout layout;
	
	public ElementPlacement(final UiLayout layout) {
		this.layout = layout;
	}

	com.badlogic.gdx.graphics.g2d.BitmapFont font;
	float x, y;
}
