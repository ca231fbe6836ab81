package com.pririnex.pyramidjump;

/**
 * Sends the platform a numbered request, alone or with a value.
 */
public abstract interface PlatformBridge {

    public abstract void request(int type);
    public abstract void request(int type, int value);

}
