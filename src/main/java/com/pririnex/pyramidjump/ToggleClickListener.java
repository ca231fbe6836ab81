/*
 * Handles touch down on a ToggleButton: flips its overlay, saves the music or sound flag to
 * preferences, then applies it to the audio. Returning true claims the touch.
 */
package com.pririnex.pyramidjump;

final class ToggleClickListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
   final ToggleButton owner;
   private final int kind;

   ToggleClickListener(ToggleButton owner, int kind) {
      this.owner = owner;
      this.kind = kind;
   }

   @Override
   public final boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
      // Flips from isChecked() and changes only the overlay here. Each preference write is followed by
      // getPrefs().flush() before the audio call.
      boolean newState = !this.owner.toggle.isChecked();
      this.owner.toggle.setStateIcon(newState);
      // Kind 1 writes MusicON and kind 0 writes SoundON; any other kind changes nothing but the
      // overlay.
      if (this.kind == 1) {
         GameContext.getInstance().getPrefs().putBoolean("MusicON", newState);
         GameContext.getInstance().getPrefs().flush();
         GameContext.getInstance().getAudio().setMusicEnabled(newState);
      } else if (this.kind == 0) {
         GameContext.getInstance().getPrefs().putBoolean("SoundON", newState);
         GameContext.getInstance().getPrefs().flush();
         GameContext.getInstance().getAudio().setSoundEnabled(newState);
         // Only the sound toggle plays the click, after the new setting has been applied.
         GameContext.getInstance().getAudio().playSound("BUTTON_CLICK");
      }

      return true;
   }
}
