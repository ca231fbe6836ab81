package com.pririnex.pyramidjump;

/**
 * Same as ButtonBaseParts plus centreX and centreY, the fixed point the pulse scales around.
 */
final class ButtonTextParts {
   com.badlogic.gdx.graphics.g2d.TextureRegion region;
   com.badlogic.gdx.math.Rectangle drawRect;
   com.badlogic.gdx.math.Rectangle pressedRect;
   com.badlogic.gdx.math.Rectangle layoutRect;
   float centerX;
   float centerY;
   final MenuButton button;

   private ButtonTextParts(MenuButton button) {
      this.button = button;
   }

   ButtonTextParts(MenuButton button, byte unused) {
      this(button);
   }
}
