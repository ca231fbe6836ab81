/*
 * Draws the head start icon at half opacity, centred on x 0 and on the height of the NEW_LEVEL
 * layout element; art and place are fixed at construction.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.scenes.scene2d.Actor;

public final class HeadstartIcon extends Actor {
   private StoreInventory inventory = GameContext.getInstance().getStoreInventory();
   private UiLayout layout = GameContext.getInstance().getConfig();
   com.badlogic.gdx.graphics.g2d.TextureRegion icon;
   float iconWidth;
   float iconHeight;
   float iconX;
   float iconY;
   com.badlogic.gdx.graphics.Color savedColor;

   public HeadstartIcon() {
      // isItemOwned(1) picks the second art. Size comes from the ICON_HEADSTART entry for both.
      if (this.inventory.isItemOwned(1)) {
         this.icon = this.layout.getTextureRegion("ICON_HEADSTART2");
      } else {
         this.icon = this.layout.getTextureRegion("ICON_HEADSTART");
      }

      this.iconWidth = this.layout.getValueOrDefault("ICON_HEADSTART", "WIDTH");
      this.iconHeight = this.layout.getValueOrDefault("ICON_HEADSTART", "HEIGHT");
      // Example: WIDTH 60 and HEIGHT 40 with NEW_LEVEL at y 100 give x -30 and y 80.
      this.iconX = -this.iconWidth / 2.0F;
      this.iconY = this.layout.buildElement("NEW_LEVEL").y - this.iconHeight / 2.0F;
      this.setBounds(this.iconX, this.iconY, this.iconWidth, this.iconHeight);
   }

   @Override
   public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
      // A copy, because the batch's colour object may change with setColor; restoring it
      // afterwards keeps later draws from inheriting the 0.5 alpha.
      this.savedColor = batch.getColor().cpy();
      batch.setColor(this.savedColor.r, this.savedColor.g, this.savedColor.b, 0.5F);
      batch.draw(this.icon, this.getX(), this.getY(), this.getWidth(), this.getHeight());
      batch.setColor(this.savedColor);
   }
}
