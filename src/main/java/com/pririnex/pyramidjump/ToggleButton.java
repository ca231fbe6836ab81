/*
 * Draws a music or sound toggle as a base icon with an on or off overlay on top. The checked state
 * and overlay are read from the audio settings when built and on each refreshed() call, which
 * UiStage makes before adding it. ToggleClickListener switches the overlay on touch.
 */
package com.pririnex.pyramidjump;

public final class ToggleButton extends com.badlogic.gdx.scenes.scene2d.ui.Button {
   private UiLayout layout;
   private com.badlogic.gdx.graphics.g2d.TextureRegion baseRegion;
   private com.badlogic.gdx.graphics.g2d.TextureRegion stateRegion;
   /**
    * Always this button, set in the constructor; ToggleClickListener reaches the button through
    * it.
    */
   final ToggleButton toggle;
   private final int kind;
   com.badlogic.gdx.math.Rectangle bounds;

   public ToggleButton(String iconName, int audioType) {
      this.layout = GameContext.getInstance().getConfig();
      this.toggle = this;
      this.kind = audioType;
      this.setTransform(false);
      // Only sets the checked state and stateRegion, so it may run before baseRegion is loaded.
      this.refreshIcon();
      this.addListener(new ToggleClickListener(this, audioType));
      this.baseRegion = this.layout.getTextureRegion(iconName);
      this.bounds = this.layout.getLayoutRect(iconName);
      this.setBounds(this.bounds.x, this.bounds.y, this.bounds.width, this.bounds.height);
   }

   // kind 1 is music, kind 0 is sound
   private void refreshIcon() {
      if (this.kind == 1) {
         this.setChecked(GameContext.getInstance().getAudio().isMusicEnabled());
      } else if (this.kind == 0) {
         this.setChecked(GameContext.getInstance().getAudio().isSoundEnabled());
      }

      // The overlay follows isChecked() after the audio value has been passed to setChecked.
      this.setStateIcon(this.isChecked());
   }

   void setStateIcon(boolean on) {
      if (this.kind == 1) {
         this.stateRegion = this.layout.getTextureRegion(on ? "MUSIC_ON" : "MUSIC_OFF");
      } else if (this.kind == 0) {
         this.stateRegion = this.layout.getTextureRegion(on ? "SOUND_ON" : "SOUND_OFF");
      }

   }

   public final ToggleButton refreshed() {
      this.refreshIcon();
      return this;
   }

   @Override
   public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
      // Both regions fill bounds, the layout rectangle, rather than getX and getY; the overlay is
      // drawn second so it sits on top.
      batch.draw(this.baseRegion, this.bounds.x, this.bounds.y, this.bounds.width, this.bounds.height);
      batch.draw(this.stateRegion, this.bounds.x, this.bounds.y, this.bounds.width, this.bounds.height);
   }
}
