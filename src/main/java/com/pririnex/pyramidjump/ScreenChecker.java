package com.pririnex.pyramidjump;

/**
 * Three separate boolean queries; nothing here orders or combines them.
 */
public abstract interface ScreenChecker {
	public abstract boolean canShow();
    public abstract boolean isReady();
    public abstract boolean isBusy();
}
