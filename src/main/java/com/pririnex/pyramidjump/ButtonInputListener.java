/*
 * Gives a MenuButton its press behaviour. Touch down swaps every present part to its pressed
 * rectangle and plays the click sound. Dragging swaps between pressed and resting rectangles as
 * the pointer leaves or re-enters the button. Release inside runs the callback, while release
 * outside only restores the resting look. The parts are shared with MenuButton, whose draw reads
 * drawRect, and imageParts or textParts may be null.
 */
package com.pririnex.pyramidjump;

final class ButtonInputListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
   final MenuButton button;
   private final Callback callback;

   ButtonInputListener(MenuButton button, Callback callback) {
      this.button = button;
      this.callback = callback;
   }

   @Override
   public final void touchDragged(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer) {
      // The test uses the base's layoutRect size in the button's local coordinates, so with a 200
      // by 80 base a drag to x 210 counts as outside.
      if (x < 0.0F || x > this.button.baseParts.layoutRect.width || y < 0.0F || y > this.button.baseParts.layoutRect.height) {
         this.button.baseParts.drawRect.set(this.button.baseParts.layoutRect);
         if (this.button.imageParts != null) {
            this.button.imageParts.drawRect.set(this.button.imageParts.layoutRect);
         }

         if (this.button.textParts != null) {
            this.button.textParts.drawRect.set(this.button.textParts.layoutRect);
         }
      } else {
         this.button.baseParts.drawRect.set(this.button.baseParts.pressedRect);
         if (this.button.imageParts != null) {
            this.button.imageParts.drawRect.set(this.button.imageParts.pressedRect);
         }

         if (this.button.textParts != null) {
            this.button.textParts.drawRect.set(this.button.textParts.pressedRect);
         }
      }

   }

   @Override
   public final void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
      if (x < 0.0F || x > this.button.baseParts.layoutRect.width || y < 0.0F || y > this.button.baseParts.layoutRect.height) {
         this.button.baseParts.drawRect.set(this.button.baseParts.layoutRect);
         if (this.button.imageParts != null) {
            this.button.imageParts.drawRect.set(this.button.imageParts.layoutRect);
         }

         if (this.button.textParts != null) {
            this.button.textParts.drawRect.set(this.button.textParts.layoutRect);
         }

      } else {
         // The callback runs first and the rectangles reset after, so a callback that clears the
         // stage still leaves this button at rest for when it is added again.
         this.callback.call();
         this.button.baseParts.drawRect.set(this.button.baseParts.layoutRect);
         if (this.button.imageParts != null) {
            this.button.imageParts.drawRect.set(this.button.imageParts.layoutRect);
         }

         if (this.button.textParts != null) {
            this.button.textParts.drawRect.set(this.button.textParts.layoutRect);
         }

      }
   }

   @Override
   public final boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
      this.button.baseParts.drawRect.set(this.button.baseParts.pressedRect);
      if (this.button.imageParts != null) {
         this.button.imageParts.drawRect.set(this.button.imageParts.pressedRect);
      }

      if (this.button.textParts != null) {
         this.button.textParts.drawRect.set(this.button.textParts.pressedRect);
      }

      GameContext.getInstance().getAudio().playSound("BUTTON_CLICK");
      // Returning true claims the touch, so this listener receives the later drag and up events
      // for it.
      return true;
   }
}
