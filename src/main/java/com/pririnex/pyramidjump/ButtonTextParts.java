package com.pririnex.pyramidjump;

/**
 * Same as ButtonBaseParts plus centreX and centreY, the fixed point the pulse scales around.
 */
final class ButtonTextParts {
   com.badlogic.gdx.graphics.g2d.ak region;
   com.badlogic.gdx.math.ag drawRect;
   com.badlogic.gdx.math.ag pressedRect;
   com.badlogic.gdx.math.ag layoutRect;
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
