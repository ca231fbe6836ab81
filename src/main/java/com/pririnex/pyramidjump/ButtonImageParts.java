/*
 * Image counterpart of the base parts, plus a fixed centre taken from layoutRect that
 * MenuButton.act scales drawRect around while the image pulses.
 */
package com.pririnex.pyramidjump;

final class ButtonImageParts {
   com.badlogic.gdx.graphics.g2d.TextureRegion region;
   com.badlogic.gdx.math.Rectangle drawRect;
   com.badlogic.gdx.math.Rectangle pressedRect;
   com.badlogic.gdx.math.Rectangle layoutRect;
   float centerX;
   float centerY;
   final MenuButton button;

   ButtonImageParts(MenuButton button) {
      this.button = button;
   }
}
