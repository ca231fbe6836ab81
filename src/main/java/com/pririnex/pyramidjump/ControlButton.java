/*
 * Builds one on-screen control for the run: kind 0 gets a LeftMoveListener, 1 a RightMoveListener
 * and 2 a JumpListener, each handed this button. Each sits on the bottom edge of a screen centred
 * on the origin and draws its superclass's content with a form image on top. Only kinds 0 to 2 set
 * a region, bounds and listener.
 */
package com.pririnex.pyramidjump;

public final class ControlButton extends NinePatchLayout {
   private UiLayout layout;
   Hero hero;
   private int kind;
   float offsetX;
   float offsetY;
   com.badlogic.gdx.graphics.g2d.TextureRegion controlRegion;
   float formWidth;
   float formHeight;

   public ControlButton(int kind) {
      super("CTRL_BUTTON");
      this.layout = GameContext.getInstance().getConfig();
      this.hero = GameContext.getInstance().getHero();
      this.kind = kind;
      float buttonWidth = this.layout.getValueOrDefault("CTRL_BUTTON", "WIDTH");
      float buttonHeight = this.layout.getValueOrDefault("CTRL_BUTTON", "HEIGHT");
      float screenWidth = CameraController.getInstance().getScreenCamera().viewportWidth;
      float screenHeight = CameraController.getInstance().getScreenCamera().viewportHeight;
      // Example with a viewport 800 by 480 and WIDTH 120: kind 0 starts at x -400, kind 1 at -280
      // beside it, and kind 2 at 280 against the right edge, all at y -240.
      switch (kind) {
         case 0:
            this.controlRegion = this.layout.getTextureRegion("CONTROL_FORM");
            this.formWidth = this.layout.getValueOrDefault("CONTROL_FORM", "WIDTH");
            this.formHeight = this.layout.getValueOrDefault("CONTROL_FORM", "HEIGHT");
            // setBounds gives twice the configured height; resize below is then passed the single
            // height, and the offsets read whatever size results.
            this.setBounds(-screenWidth / 2.0F, -screenHeight / 2.0F, buttonWidth, 2.0F * buttonHeight);
            this.addListener(new LeftMoveListener(this));
            break;
         case 1:
            this.controlRegion = this.layout.getTextureRegion("CONTROL_FORM");
            this.formWidth = this.layout.getValueOrDefault("CONTROL_FORM", "WIDTH");
            this.formHeight = this.layout.getValueOrDefault("CONTROL_FORM", "HEIGHT");
            this.setBounds(-screenWidth / 2.0F + buttonWidth, -screenHeight / 2.0F, buttonWidth, 2.0F * buttonHeight);
            this.addListener(new RightMoveListener(this));
            break;
         case 2:
            this.controlRegion = this.layout.getTextureRegion("CONTROL_FORM2");
            this.formWidth = this.layout.getValueOrDefault("CONTROL_FORM2", "WIDTH");
            this.formHeight = this.layout.getValueOrDefault("CONTROL_FORM2", "HEIGHT");
            this.setBounds(screenWidth / 2.0F - buttonWidth, -screenHeight / 2.0F, buttonWidth, 2.0F * buttonHeight);
            this.addListener(new JumpListener(this));
      }

      this.resize(this.getX(), this.getY(), buttonWidth, buttonHeight);
      // The form is centred across and on the point a quarter of the way up. With getWidth() 120, getHeight() 120
      // and an 80 by 40 form, the offsets are getX() + 20 and getY() + 10.
      this.offsetX = this.getX() + this.getWidth() / 2.0F - this.formWidth / 2.0F;
      this.offsetY = this.getY() + this.getHeight() / 4.0F - this.formHeight / 2.0F;
   }

   @Override
   public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
      super.draw(batch, parentAlpha);
      // The left and right buttons share one region, mirrored as needed before drawing
      if (this.kind == 0 && !this.controlRegion.isFlipX() || this.kind == 1 && this.controlRegion.isFlipX()) {
         this.controlRegion.flip(true, false);
      }

      batch.draw(this.controlRegion, this.offsetX, this.offsetY, this.formWidth, this.formHeight);
   }
}
