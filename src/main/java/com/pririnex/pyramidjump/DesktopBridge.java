package com.pririnex.pyramidjump;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in on the desktop for the Android platform services (dialogs, ads, sharing, store links):
 * each request is only written to the log. The desktop has no network services and no ads, so
 * every query answers false.
 */
public final class DesktopBridge implements PlatformBridge, AdStatus {
    private static final String TAG = "DesktopBridge";

    @Override
    public void request(int type) {
        Gdx.app.log(TAG, "request " + type);
    }

    @Override
    public void request(int type, int value) {
        Gdx.app.log(TAG, "request " + type + " " + value);
    }

    @Override
    public boolean isNetworkAvailable() {
        return false;
    }

    @Override
    public boolean isAdLoaded() {
        return false;
    }

    @Override
    public boolean isAdFailed() {
        return false;
    }
}
