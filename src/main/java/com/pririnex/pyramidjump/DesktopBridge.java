package com.pririnex.pyramidjump;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in on the desktop for the Android platform services (dialogs, ads, sharing, store links):
 * each request is only written to the log. The desktop has no network services and no ads, so
 * every query answers false.
 */
public final class DesktopBridge implements IndexListener, ScreenChecker {
    private static final String TAG = "DesktopBridge";

    @Override
    public void onIndexChanged(int newIndex) {
        Gdx.app.log(TAG, "request " + newIndex);
    }

    @Override
    public void onRangeChanged(int fromIndex, int toIndex) {
        Gdx.app.log(TAG, "request " + fromIndex + " " + toIndex);
    }

    @Override
    public boolean canShow() {
        return false;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean isBusy() {
        return false;
    }
}
