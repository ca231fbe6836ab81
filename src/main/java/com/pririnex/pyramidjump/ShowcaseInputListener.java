package com.pririnex.pyramidjump;

/**
 * Purchase is attempted only for a release inside the panel while itemPanel.B() is false; any
 * release inside refreshes the buttons.
 */
final class ShowcaseInputListener extends com.badlogic.gdx.e.a.c.d {
    final ItemShowcase showcase;

    ShowcaseInputListener(ItemShowcase showcase) {
        this.showcase = showcase;
    }

    @Override
    public final void a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
        if (x < 0 || x > showcase.itemPanel.i()) {
            return;
        }
        if (y < 0 || y > showcase.itemPanel.j()) {
            return;
        }
        if (!showcase.itemPanel.B()) {
            showcase.tryPurchase();
        }
        showcase.updateButtons();
    }

    @Override
    public final boolean a(float x, float y, int pointer, int button) {
        if (!showcase.itemPanel.B()) {
            showcase.itemPanel.a(false);
        }
        return true;
    }
}
