package com.pririnex.pyramidjump;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * A figure in the pyramid wall whose eyes follow the player.
 */
public final class SwingingStone extends Group {
   
   /** Shared reference in order to get hero location */
   private Hero hero = GameContext.getInstance().getHero();
   
   /** Shared configuration */
   private MummyDefinition config = GameContext.getInstance().getMummyDefinition();
   
   /**
    * Current eye shift toward the player in pixels, recomputed every update; it stays within plus
    * or minus the half range.
    */
   float offsetX;

   float offsetY;
   
   float spawnX;

   float spawnY;

   float drawX;

   float drawY;

   float anchorX;

   float anchorY;

   float centerX;

   float centerY;
   
   
   public SwingingStone (float x, float y) {
      this.spawnX = x;
      this.spawnY = y;
      
      this.setTransform(false);
      
      /* Compute a pixel-location offset in which to draw the mummy actor */
      this.drawX = this.spawnX + this.config.tileOffsetX;
      this.drawY = this.spawnY + this.config.tileOffsetY;
      this.anchorX = this.drawX + this.config.eyesSpriteOffsetX;
      this.anchorY = this.drawY + this.config.eyesSpriteOffsetY;
      // Center of the eye sprite at rest; the player's distance is measured from here.
      this.centerX = this.anchorX + this.config.eyesWidth / 2f;
      this.centerY = this.anchorY + this.config.eyesHeight / 2f;
      
      // Each stone owns a SnakeActor placed at the same tile position.
      SnakeActor snake = new SnakeActor(x, y);
      this.addActor(snake);
   }

   @Override
   public void act(float delta) {
      
      float playerX = this.hero.getX();
      float playerY = this.hero.getY();
      
      /* Convert the player's location to this mummy's nearby sphere of influence */
      float absDistX = Math.abs(playerX - this.centerX);
      // Distance is scaled to 0..1 of eyesLookLength and clamped at 1, so beyond that range the
      // eyes rest at the edge; e.g. look length 200 with the player 50 px to the right gives 0.25
      // of eyesHalfRangeX.
      if(absDistX >= this.config.eyesLookLength)
         absDistX = 1f;
      else
         absDistX = absDistX / this.config.eyesLookLength;
      // Positive when the player is to the right; a player exactly at the center gives a shift of
      // zero.
      absDistX *= (playerX > this.centerX) ? 1 : -1;
      
      this.offsetX = absDistX * this.config.eyesHalfRangeX;
      
      
      float absDistY = Math.abs(playerY - this.centerY);
      if(absDistY >= this.config.eyesLookLength)
         absDistY = 1f;
      else
         absDistY = absDistY / this.config.eyesLookLength;         
      absDistY *= (playerY > this.centerY) ? 1 : -1;
      
      this.offsetY = absDistY * this.config.eyesHalfRangeY;
      
      super.act(delta);
   }
   
   @Override
   public void draw(Batch batch, float parentAlpha) {
      /* First, draw the background sprite */
      batch.draw(this.config.sprites[0], this.drawX, this.drawY, this.config.width, this.config.height);
      
      /* Draw the eye sprite, moved toward the player */
      TextureRegion sprite = this.config.sprites[1];
      // Drawn after the background and before sprites[3], so the fixed overlay covers the moving
      // eyes.
      batch.draw(sprite, this.anchorX+this.offsetX, this.anchorY+this.offsetY, this.config.eyesWidth, this.config.eyesHeight);

      /* Draw the fixed eye overlay at the anchor */
      sprite = this.config.sprites[3];
      batch.draw(sprite, this.anchorX, this.anchorY, this.config.eyesWidth, this.config.eyesHeight);
      
      super.draw(batch, parentAlpha);
   }
   
}
