/*
 * Click listener on the showcase's buy panel. It unchecks the panel on press and, on a release
 * inside it, may attempt a purchase.
 */
package com.pririnex.pyramidjump;

/**
 * Purchase is attempted only for a release inside the panel while itemPanel.isDisabled() is false; any
 * release inside refreshes the buttons.
 */
final class ShowcaseInputListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
    final ItemShowcase showcase;

    ShowcaseInputListener(ItemShowcase showcase) {
        this.showcase = showcase;
    }

    @Override
    public final void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
        // Coordinates are local to the panel, so a release outside its 0 to width by 0 to height
        // box does nothing.
        if (x < 0 || x > showcase.itemPanel.getWidth()) {
            return;
        }
        if (y < 0 || y > showcase.itemPanel.getHeight()) {
            return;
        }
        if (!showcase.itemPanel.isDisabled()) {
            showcase.tryPurchase();
        }
        showcase.updateButtons();
    }

    @Override
    public final boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
        if (!showcase.itemPanel.isDisabled()) {
            showcase.itemPanel.setChecked(false);
        }
        // Returning true claims the touch, which scene2d needs before it delivers touchUp to this
        // listener.
        return true;
    }
}
