/*
 * Draws the stage's translucent background texture stretched over the whole screen; the corner at
 * minus half width and height matches the camera centred on the origin.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.scenes.scene2d.Actor;

final class GameBackgroundActor extends Actor {
   final UiStage stage;

   GameBackgroundActor(UiStage stage) {
      this.stage = stage;
   }

   @Override
   public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
      batch.draw(this.stage.backgroundTexture, -this.stage.screenWidth / 2.0F, -this.stage.screenHeight / 2.0F, this.stage.screenWidth, this.stage.screenHeight);
   }
}
