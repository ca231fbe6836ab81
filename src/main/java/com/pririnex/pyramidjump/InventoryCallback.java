/*
 * Button callback that passes a press of the inventory switch to ItemShowcase.onInventoryClick.
 */
package com.pririnex.pyramidjump;

final class InventoryCallback implements Callback {
    final ItemShowcase showcase;

    InventoryCallback(ItemShowcase showcase) {
        this.showcase = showcase;
    }

    @Override
    public final void call() {
        showcase.onInventoryClick();
    }
}
