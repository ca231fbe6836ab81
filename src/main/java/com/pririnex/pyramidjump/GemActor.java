package com.pririnex.pyramidjump;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.physics.box2d.Body;

/**
 * A gem in the pyramid that the player collects by touching it.
 */
public final class GemActor extends Actor {
   
   /** Configuration settings */
   private GemDefinition config = GameContext.getInstance().getGemDefinition();
   
   /** Gem sprite; null once the gem has been collected */
   private TextureRegion texture;
   
   /** Physics body of the gem */
   Body body;
   
   /**
    * Tile position passed to the constructor, in pixels; drawX and drawY add the tile offset to
    * it.
    */
   float spawnX;

   float spawnY;
   
   float drawX;

   float drawY;
   
   public GemActor(float x, float y) {
      this.texture = GameContext.getInstance().getTileTextures().randomGemTile();
      this.spawnX = x;
      this.spawnY = y;
      this.drawX = this.spawnX + this.config.tileOffsetX;
      this.drawY = this.spawnY + this.config.tileOffsetY;
      
      /* Also create the physics body representing the gem */
      float PIXELS_TO_METERS = GameContext.getInstance().getPixelsPerUnit();
      // Body position in physics units is the pixel corner divided by pixels per unit, plus half
      // the physics size, so the body sits at the sprite's center; e.g. corner 64 px at 32 px per
      // unit with physicsWidth 1 gives 2.5.
      float physX = (x + config.tileOffsetX) / PIXELS_TO_METERS + config.physicsWidth / 2f;
      float physY = (y + config.tileOffsetY) / PIXELS_TO_METERS + config.physicsHeight / 2f;
      
      // The body definition comes from the config and is changed in place, so its position must be
      // set right before each body is created.
      com.badlogic.gdx.physics.box2d.BodyDef bodyDef = this.config.bodyDef;
      bodyDef.position.set(physX, physY);
      
      try {
         this.body = GameContext.getInstance().getWorld().createBody(bodyDef);
      } 
      catch(Exception e) {
         System.out.println("=======================================");
         System.out.println(" -- NEW BODY COULD NOT BE CREATED -- ");
         System.out.println(" error = " + e.getLocalizedMessage() );
         System.out.println(" World object = " + GameContext.getInstance().getWorld() );
         System.out.println("=======================================");
      }
      this.body.setUserData(this);

      this.body.createFixture( config.fixtureDef ).setUserData("Gem");
   }

   @Override
   public void act(float delta) {
      // do nothing
   }

   @Override
   public void draw(Batch batch, float parentAlpha) {
      // collect() does not remove this actor, so drawing is skipped instead.
      if(this.texture != null) {
         batch.draw(this.texture, this.drawX, this.drawY, this.config.width, this.config.height);
      }
   }

   /**
    * Action which is triggered when the player collides with the object.
    */
   public void collect() {
      // The null texture guard makes collection happen once; a later collision neither removes the
      // body again nor counts the gem twice.
      if(this.texture != null) {
         // The effect center uses the draw size (width, height), not the physics size.
         float centerX = this.spawnX + config.tileOffsetX + config.width / 2f;
         float centerY = this.spawnY + config.tileOffsetY + config.height / 2f;
         
         // show the collect effect at the gem's center
         GameContext.getInstance().getGameLayer().spawnSparkle(centerX, centerY);
         
         // remove my physics body from the world
         GameContext.getInstance().getBodyRemovalQueue().scheduleDestroy(this.body);
         
         // afterwards, disable rendering
         this.texture = null;
         GameContext.getInstance().getHero().scoreTracker.addGems();
      }
   }
}
