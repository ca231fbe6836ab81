package com.pririnex.pyramidjump;

/**
 * Key suffixes of the layout, skin and audio entries. UiLoader writes name + suffix and the
 * readers look up the same string, e.g. "LOGO" + Width is "LOGO_WIDTH".
 */
public enum Margin {
	Width("_WIDTH"),
	Height("_HEIGHT"),
	PosX("_X"),
	PosY("_Y"),
	ShadowX("_SHADOW_X"),
	ShadowY("_SHADOW_Y"),
	Left("_LEFT"),
	Top("_TOP"),
	Right("_RIGHT"),
	Bottom("_BOTTOM"),
	Texture("_TEXTURE"),
	ButtonStyle("_BUTTON_STYLE"),
	// 9patch margins; one element can carry these and the Left..Bottom bounds, so they differ.
	MarginLeft("_MARGIN_LEFT"),
	MarginTop("_MARGIN_TOP"),
	MarginRight("_MARGIN_RIGHT"),
	MarginBottom("_MARGIN_BOTTOM"),
	Sound("_SOUND"),
	Music("_MUSIC");

	private final String suffix;

	Margin(String suffix) {
		this.suffix = suffix;
	}

	@Override
	public String toString() {
		return suffix;
	}
}
