/*
 * Holds one sparkle's sprite, visibility window and center point for the SparkleEffect that owns
 * it.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class Sparkle
{
    Sparkle(final SparkleEffect owner)
    {
        this.owner = owner;
    }

    final SparkleEffect owner;

    TextureRegion sprite;

    float startTime;
    float endTime;

    float centerX;
    float centerY;
}
