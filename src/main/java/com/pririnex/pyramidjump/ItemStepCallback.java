package com.pririnex.pyramidjump;

/**
 * Forwards a store arrow to ItemShowcase.selectItem with its step: -1 back, +1 forward.
 */
final class ItemStepCallback implements Callback {
    final ItemShowcase showcase;
    private final int step;

    ItemStepCallback(ItemShowcase showcase, int step) {
        this.showcase = showcase;
        this.step = step;
    }

    @Override
    public final void call() {
        showcase.selectItem(step);
    }
}
