package com.pririnex.pyramidjump;

/**
 * Each part keeps layoutRect at rest, pressedRect at 90% and drawRect, the one drawn, which touch
 * handling and the pulse overwrite.
 */
public final class MenuButton extends com.badlogic.gdx.e.a.b.a {
   private UiLayout layout = GameContext.getInstance().getConfig();
   ButtonBaseParts baseParts;
   ButtonTextParts textParts;
   ButtonImageParts imageParts;
   float pulseAmount;
   float pulseTime;
   float pulsePeriod;
   float pulseFrequency;

   public MenuButton(int type, Callback callback) {
      this.baseParts = new ButtonBaseParts(this, (byte)0);
      this.textParts = new ButtonTextParts(this, (byte)0);
      this.imageParts = new ButtonImageParts(this, (byte)0);
      this.pulseTime = 0.0F;
      // A type outside 0 to 8 skips setupParts, so baseParts.drawRect stays null and the bounds
      // call below throws a NullPointerException.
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

      this.a(this.baseParts.drawRect.c, this.baseParts.drawRect.d, this.baseParts.drawRect.e, this.baseParts.drawRect.f);
      this.a(new ButtonInputListener(this, callback));
   }

   /**
    * Types 0, 2 and 3 only. Period 1 gives a frequency of about 6.283 radians per second, so the
    * text scale swings between 0.9 and 1.1 once a second; without this, the amount is 0 and the
    * scale stays 1.
    */
   private void initPulse() {
      this.pulseAmount = 0.1F;
      this.pulsePeriod = 1.0F;
      this.pulseFrequency = 2.0F * 3.1415927F / this.pulsePeriod;
   }

   /**
    * Callers pass the _TEXT key second and the _IMAGE key third. The second key fills imageParts
    * and the third fills textParts, the part that pulses.
    */
   private void setupParts(String baseName, String imageName, String textName) {
      this.baseParts.region = this.layout.getTextureRegion(baseName);
      this.baseParts.layoutRect = this.layout.getLayoutRect(baseName);
      // The base must get its pressedRect first: while baseParts.pressedRect is null,
      // computePressedRect centres the result, and later parts reuse its corner.
      this.baseParts.pressedRect = this.computePressedRect(this.baseParts.layoutRect);
      this.baseParts.drawRect = new com.badlogic.gdx.math.ag();
      this.baseParts.drawRect.a(this.baseParts.layoutRect);
      if (imageName != null) {
         this.imageParts.region = this.layout.getTextureRegion(imageName);
         this.imageParts.layoutRect = new com.badlogic.gdx.math.ag();
         this.imageParts.layoutRect.c = this.baseParts.layoutRect.c;
         this.imageParts.layoutRect.d = this.baseParts.layoutRect.d + 0.0F;
         this.imageParts.layoutRect.e = this.layout.getValueOrDefault(imageName, "WIDTH");
         this.imageParts.layoutRect.f = this.layout.getValueOrDefault(imageName, "HEIGHT");
         this.imageParts.pressedRect = this.computePressedRect(this.imageParts.layoutRect);
         this.imageParts.drawRect = new com.badlogic.gdx.math.ag();
         this.imageParts.drawRect.a(this.imageParts.layoutRect);
      } else {
         // Parts left null are skipped by the draw and by ButtonInputListener.
         this.imageParts = null;
      }

      // Stacked above the first part
      if (textName != null) {
         this.textParts.region = this.layout.getTextureRegion(textName);
         this.textParts.layoutRect = new com.badlogic.gdx.math.ag();
         this.textParts.layoutRect.c = this.baseParts.layoutRect.c;
         this.textParts.layoutRect.d = this.baseParts.layoutRect.d + (this.imageParts == null ? 0.0F : this.imageParts.layoutRect.f);
         this.textParts.layoutRect.e = this.layout.getValueOrDefault(textName, "WIDTH");
         this.textParts.layoutRect.f = this.layout.getValueOrDefault(textName, "HEIGHT");
         this.textParts.pressedRect = this.computePressedRect(this.textParts.layoutRect);
         // pressedRect took the base's pressed corner, so it gets the same upward shift using the
         // pressed height; an image height of 40 shifts it 36.
         this.textParts.pressedRect.d = this.textParts.pressedRect.d + (this.imageParts == null ? 0.0F : this.imageParts.pressedRect.f);
         this.textParts.drawRect = new com.badlogic.gdx.math.ag();
         this.textParts.drawRect.a(this.textParts.layoutRect);
         // The pulse scales around this fixed centre, taken from layoutRect.
         this.textParts.centerX = this.textParts.layoutRect.c + this.textParts.layoutRect.e / 2.0F;
         this.textParts.centerY = this.textParts.layoutRect.d + this.textParts.layoutRect.f / 2.0F;
      } else {
         this.textParts = null;
      }

   }

   // Shrinks the rectangle to 90% for the pressed look
   private com.badlogic.gdx.math.ag computePressedRect(com.badlogic.gdx.math.ag rect) {
      float xCenter = rect.c + rect.e / 2.0F;
      float yCenter = rect.d + rect.f / 2.0F;
      com.badlogic.gdx.math.ag pressedRect = new com.badlogic.gdx.math.ag();
      pressedRect.e = rect.e * 0.9F;
      pressedRect.f = rect.f * 0.9F;
      if (this.baseParts.pressedRect == null) {
         pressedRect.c = xCenter - pressedRect.e / 2.0F;
         pressedRect.d = yCenter - pressedRect.f / 2.0F;
      } else {
         pressedRect.c = this.baseParts.pressedRect.c;
         pressedRect.d = this.baseParts.pressedRect.d;
      }

      return pressedRect;
   }

   @Override
   public final void a(float delta) {
      this.pulseTime += delta;
      if (this.textParts != null && !this.z()) {
         float scaleFactor = 1.0F + (float)(this.pulseAmount * Math.cos(this.pulseFrequency * this.pulseTime + 1.5707964F));
         this.textParts.drawRect.e = this.textParts.layoutRect.e * scaleFactor;
         this.textParts.drawRect.f = scaleFactor * this.textParts.layoutRect.f;
         this.textParts.drawRect.c = this.textParts.centerX - this.textParts.drawRect.e / 2.0F;
         this.textParts.drawRect.d = this.textParts.centerY - this.textParts.drawRect.f / 2.0F;
         if (this.pulseTime >= this.pulsePeriod) {
            // Keeps pulseTime within one period so the float keeps its precision.
            this.pulseTime -= this.pulsePeriod;
         }
      }

      super.a(delta);
   }

   @Override
   public final void a(com.badlogic.gdx.graphics.g2d.d batch, float parentAlpha) {
      batch.a(this.baseParts.region, this.baseParts.drawRect.c, this.baseParts.drawRect.d, this.baseParts.drawRect.e, this.baseParts.drawRect.f);
      if (this.imageParts != null) {
         batch.a(this.imageParts.region, this.imageParts.drawRect.c, this.imageParts.drawRect.d, this.imageParts.drawRect.e, this.imageParts.drawRect.f);
      }

      if (this.textParts != null) {
         batch.a(this.textParts.region, this.textParts.drawRect.c, this.textParts.drawRect.d, this.textParts.drawRect.e, this.textParts.drawRect.f);
      }

   }
}
