/*
 * Plain holder for an integer pixel rectangle filled in by UiLoader.
 */
package com.pririnex.pyramidjump;

public final class Rect {
	final UiLoader owner;

	int x;
	int y;
	int width;
	int height;

	public Rect(UiLoader uiLoader) {
		owner = uiLoader;
	}
}
