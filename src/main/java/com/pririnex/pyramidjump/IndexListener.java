package com.pririnex.pyramidjump;

/**
 * Reports either a single new index or a from-to range.
 */
public abstract interface IndexListener {

    public abstract void onIndexChanged(int newIndex);
    public abstract void onRangeChanged(int fromIndex, int toIndex);

}
