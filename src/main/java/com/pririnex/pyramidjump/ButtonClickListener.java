/*
 * UiLayout.createButton attaches one of these to each button. Because touchDown is overridden
 * without calling super, the callback fires at press time and ClickListener's own press tracking
 * is skipped.
 */
package com.pririnex.pyramidjump;

/**
 * Runs the callback on every touchDown and always returns true.
 */
final class ButtonClickListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
	
	final UiLayout layout;
	private final Callback callback;

	ButtonClickListener(final UiLayout layout, final Callback callback) {
		this.layout = layout;
		this.callback = callback;
	}

	@Override
	public boolean touchDown(final com.badlogic.gdx.scenes.scene2d.InputEvent event, final float aX, final float aY, final int aPointer, final int aButton) {
		callback.call();
		return true;
	}

}
