/*
 * Text counterpart of the base parts; act never resizes it, so it only switches between the
 * resting and the pressed rectangle.
 */
package com.pririnex.pyramidjump;

final class ButtonTextParts {
   com.badlogic.gdx.graphics.g2d.TextureRegion region;
   com.badlogic.gdx.math.Rectangle drawRect;
   com.badlogic.gdx.math.Rectangle pressedRect;
   com.badlogic.gdx.math.Rectangle layoutRect;
   final MenuButton button;

   ButtonTextParts(MenuButton button) {
      this.button = button;
   }
}
