/*
 * Per-button store for the base art: layoutRect is the resting place, pressedRect the shrunken
 * one, and drawRect the one drawn, copied from either.
 */
package com.pririnex.pyramidjump;

/**
 * Base region and its three rects.
 */
final class ButtonBaseParts {
   com.badlogic.gdx.graphics.g2d.TextureRegion region;
   com.badlogic.gdx.math.Rectangle drawRect;
   com.badlogic.gdx.math.Rectangle pressedRect;
   com.badlogic.gdx.math.Rectangle layoutRect;
   final MenuButton button;

   ButtonBaseParts(MenuButton button) {
      this.button = button;
   }
}
