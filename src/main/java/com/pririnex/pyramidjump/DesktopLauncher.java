package com.pririnex.pyramidjump;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Desktop start: a portrait window on the game, with DesktopBridge standing in for the Android
 * platform services. The assets folder is on the classpath, where
 * libGDX internal files fall back to.
 */
public final class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Pyramid Jump");
        config.setWindowedMode(480, 800);
        DesktopBridge bridge = new DesktopBridge();
        new Lwjgl3Application(new PyramidJumpGame(bridge, bridge), config);
    }
}
