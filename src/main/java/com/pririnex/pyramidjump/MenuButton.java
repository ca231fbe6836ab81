/*
 * Builds a menu button from layout keys chosen by its type and draws it from up to three parts:
 * base, text and image. setupParts fills each part's resting, pressed and drawn rectangles.
 * ButtonInputListener copies pressed or resting rectangles into drawRect as touches arrive, and
 * act pulses the image of types 0, 2 and 3 by rewriting its drawRect each frame. draw reads only
 * the drawRect of each present part.
 */
package com.pririnex.pyramidjump;

public final class MenuButton extends com.badlogic.gdx.scenes.scene2d.ui.Button {
   /**
    * Initialised before the constructor body runs, so setupParts can use it.
    */
   private UiLayout layout = GameContext.getInstance().getConfig();
   ButtonBaseParts baseParts;
   ButtonImageParts imageParts;
   ButtonTextParts textParts;
   float pulseAmount;
   float pulseTime;
   float pulsePeriod;
   float pulseFrequency;

   public MenuButton(int type, Callback callback) {
      // The parts exist before setupParts fills them; it replaces text and image with null when
      // their key is null, as for types 1 and 5 to 8.
      this.baseParts = new ButtonBaseParts(this);
      this.imageParts = new ButtonImageParts(this);
      this.textParts = new ButtonTextParts(this);
      this.pulseTime = 0.0F;
      // Only types 0 to 8 set up the base rectangles that setBounds reads below.
      switch (type) {
         case 0:
            this.setupParts("PLAY_BUTTON_BASE", "PLAY_BUTTON_TEXT", "PLAY_BUTTON_IMAGE");
            this.initPulse();
            break;
         case 1:
            this.setupParts("BACKPACK", null, null);
            break;
         case 2:
            this.setupParts("RETRY_BUTTON_BASE", "RETRY_BUTTON_TEXT", "RETRY_BUTTON_IMAGE");
            this.initPulse();
            break;
         case 3:
            this.setupParts("RESUME_BUTTON_BASE", "RESUME_BUTTON_TEXT", "RESUME_BUTTON_IMAGE");
            this.initPulse();
            break;
         case 4:
            this.setupParts("MENU_BUTTON_BASE", "MENU_BUTTON_TEXT", "MENU_BUTTON_IMAGE");
            break;
         case 5:
            this.setupParts("BACKPACK_MENU_BTN", null, null);
            break;
         case 6:
            this.setupParts("FACEBOOK", null, null);
            break;
         case 7:
            this.setupParts("TWITTER", null, null);
            break;
         case 8:
            this.setupParts("MORE_BUTTON", null, null);
      }

      // draw uses the rectangles' own coordinates and never getX or getY, so these bounds decide
      // where touches land, not where the art appears.
      this.setBounds(this.baseParts.drawRect.x, this.baseParts.drawRect.y, this.baseParts.drawRect.width, this.baseParts.drawRect.height);
      this.addListener(new ButtonInputListener(this, callback));
   }

   /**
    * Types 0, 2 and 3 only. Period 1 gives a frequency of about 6.283 radians per second, so the
    * image scale swings between 0.9 and 1.1 once a second; without this, the amount is 0 and the
    * scale stays 1.
    */
   private void initPulse() {
      this.pulseAmount = 0.1F;
      this.pulsePeriod = 1.0F;
      this.pulseFrequency = 2.0F * com.badlogic.gdx.math.MathUtils.PI / this.pulsePeriod;
   }

   /**
    * Callers pass the _TEXT key second and the _IMAGE key third. The text fills textParts and the
    * image fills imageParts, the part that pulses.
    */
   private void setupParts(String baseName, String textName, String imageName) {
      this.baseParts.region = this.layout.getTextureRegion(baseName);
      this.baseParts.layoutRect = this.layout.getLayoutRect(baseName);
      // The base's pressed rectangle must be set before the text and image call
      // computePressedRect, because they take its corner once it is not null.
      this.baseParts.pressedRect = this.computePressedRect(this.baseParts.layoutRect);
      this.baseParts.drawRect = new com.badlogic.gdx.math.Rectangle();
      this.baseParts.drawRect.set(this.baseParts.layoutRect);
      if (textName != null) {
         this.textParts.region = this.layout.getTextureRegion(textName);
         this.textParts.layoutRect = new com.badlogic.gdx.math.Rectangle();
         this.textParts.layoutRect.x = this.baseParts.layoutRect.x;
         this.textParts.layoutRect.y = this.baseParts.layoutRect.y + 0.0F;
         this.textParts.layoutRect.width = this.layout.getValueOrDefault(textName, "WIDTH");
         this.textParts.layoutRect.height = this.layout.getValueOrDefault(textName, "HEIGHT");
         this.textParts.pressedRect = this.computePressedRect(this.textParts.layoutRect);
         this.textParts.drawRect = new com.badlogic.gdx.math.Rectangle();
         this.textParts.drawRect.set(this.textParts.layoutRect);
      } else {
         this.textParts = null;
      }

      // Stacked above the first part
      if (imageName != null) {
         this.imageParts.region = this.layout.getTextureRegion(imageName);
         this.imageParts.layoutRect = new com.badlogic.gdx.math.Rectangle();
         this.imageParts.layoutRect.x = this.baseParts.layoutRect.x;
         this.imageParts.layoutRect.y = this.baseParts.layoutRect.y + (this.textParts == null ? 0.0F : this.textParts.layoutRect.height);
         this.imageParts.layoutRect.width = this.layout.getValueOrDefault(imageName, "WIDTH");
         this.imageParts.layoutRect.height = this.layout.getValueOrDefault(imageName, "HEIGHT");
         this.imageParts.pressedRect = this.computePressedRect(this.imageParts.layoutRect);
         // pressedRect took the base's pressed corner, so it gets the same upward shift using the
         // pressed height; a text height of 40 shifts it 36.
         this.imageParts.pressedRect.y = this.imageParts.pressedRect.y + (this.textParts == null ? 0.0F : this.textParts.pressedRect.height);
         this.imageParts.drawRect = new com.badlogic.gdx.math.Rectangle();
         this.imageParts.drawRect.set(this.imageParts.layoutRect);
         // The centre comes from the resting rectangle and stays fixed, so the pulse grows and
         // shrinks the image about one point.
         this.imageParts.centerX = this.imageParts.layoutRect.x + this.imageParts.layoutRect.width / 2.0F;
         this.imageParts.centerY = this.imageParts.layoutRect.y + this.imageParts.layoutRect.height / 2.0F;
      } else {
         this.imageParts = null;
      }

   }

   // Shrinks the rectangle to 90% for the pressed look
   private com.badlogic.gdx.math.Rectangle computePressedRect(com.badlogic.gdx.math.Rectangle rect) {
      float xCenter = rect.x + rect.width / 2.0F;
      float yCenter = rect.y + rect.height / 2.0F;
      com.badlogic.gdx.math.Rectangle pressedRect = new com.badlogic.gdx.math.Rectangle();
      pressedRect.width = rect.width * 0.9F;
      pressedRect.height = rect.height * 0.9F;
      // Null only on the first call, for the base, which shrinks about its own centre. Example: x
      // 100, y 50, 200 by 80 gives 180 by 72 at x 110, y 54.
      if (this.baseParts.pressedRect == null) {
         pressedRect.x = xCenter - pressedRect.width / 2.0F;
         pressedRect.y = yCenter - pressedRect.height / 2.0F;
      } else {
         // Later parts reuse that corner, so a pressed text part also starts at x 110, y 54
         // instead of shrinking about its own centre.
         pressedRect.x = this.baseParts.pressedRect.x;
         pressedRect.y = this.baseParts.pressedRect.y;
      }

      return pressedRect;
   }

   @Override
   public final void act(float delta) {
      this.pulseTime += delta;
      // Skipped while isPressed() is true, so the pulse does not overwrite the pressed rectangle
      // ButtonInputListener set.
      if (this.imageParts != null && !this.isPressed()) {
         // cos(x + pi/2) is -sin(x), so the scale starts at 1 and falls first. With period 1 and
         // amount 0.1, t 0.25 gives 0.9 and t 0.75 gives 1.1; a 100-wide image is then 90 or 110
         // wide about its centre.
         float scaleFactor = 1.0F + (float)(this.pulseAmount * Math.cos(this.pulseFrequency * this.pulseTime + com.badlogic.gdx.math.MathUtils.HALF_PI));
         this.imageParts.drawRect.width = this.imageParts.layoutRect.width * scaleFactor;
         this.imageParts.drawRect.height = scaleFactor * this.imageParts.layoutRect.height;
         this.imageParts.drawRect.x = this.imageParts.centerX - this.imageParts.drawRect.width / 2.0F;
         this.imageParts.drawRect.y = this.imageParts.centerY - this.imageParts.drawRect.height / 2.0F;
         // Subtracting a whole period leaves the cosine unchanged and keeps pulseTime small.
         if (this.pulseTime >= this.pulsePeriod) {
            this.pulseTime -= this.pulsePeriod;
         }
      }

      super.act(delta);
   }

   @Override
   public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
      // Parts draw in order base, text, image, so the image lies on top; parentAlpha is not used
      // and no children are drawn.
      batch.draw(this.baseParts.region, this.baseParts.drawRect.x, this.baseParts.drawRect.y, this.baseParts.drawRect.width, this.baseParts.drawRect.height);
      if (this.textParts != null) {
         batch.draw(this.textParts.region, this.textParts.drawRect.x, this.textParts.drawRect.y, this.textParts.drawRect.width, this.textParts.drawRect.height);
      }

      if (this.imageParts != null) {
         batch.draw(this.imageParts.region, this.imageParts.drawRect.x, this.imageParts.drawRect.y, this.imageParts.drawRect.width, this.imageParts.drawRect.height);
      }

   }
}
