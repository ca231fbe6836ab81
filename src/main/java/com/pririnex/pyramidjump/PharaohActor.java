package com.pririnex.pyramidjump;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Timer;

/**
 * A pharaoh whose eyes open frame by frame when raised. When fully open it
 * shakes the camera and, after a delay, closes again.
 */
public final class PharaohActor extends Actor {
   
   /** Shared pharaoh configuration */
   private PharaohDefinition config = GameContext.getInstance().getPharaohDefinition();
   
   /** Determine which sprite to render at the current moment (0-4) */
   private int frame = 0;
   
   /** Keeps track of how long we've been waiting */
   public float timer = 0f;

   /** Set to -1 if closing, 0 if stopped, 1 if opening */
   int direction = 0;
   
   /** Timestamp, -1 if unset */
   long lastTick = -1;

   /** If true, Pharaoh won't open */
   boolean locked = false;
   
   /** If true, Pharaoh has fully opened and not yet closed again */
   boolean awake = false;
   
   /** Cached texture to draw */
   TextureRegion sprite;
   
   /** Raw coordinate ranges */
   float spawnX;
   
   float spawnY;

   /** Draw location of the eyes sprite */
   float drawX;
   
   float drawY;

   /** Physics body holding the pharaoh's sensor */
   Body body;
   
   public PharaohActor(float x, float y) {
      
      // Unlike GemActor, spawnX and spawnY already include the tile offset, so the physics
      // position below does not add it again.
      this.spawnX = x + this.config.tileOffsetX;
      this.spawnY = y + this.config.tileOffsetY;
      this.drawX = this.spawnX + this.config.eyesSpriteOffsetX;
      this.drawY = this.spawnY + this.config.eyesSpriteOffsetY;
      
      /* Also create the physics body representing the pharaoh */
      float PIXELS_TO_METERS = GameContext.getInstance().getPixelsPerUnit();
      // E.g. spawnX 96 px at 32 px per unit with physicsWidth 2 gives 3 + 1 = 4.
      float physX = this.spawnX / PIXELS_TO_METERS + this.config.physicsWidth / 2f;
      float physY = this.spawnY / PIXELS_TO_METERS + this.config.physicsHeight / 2f;
      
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

      this.body.createFixture( this.config.fixtureDef ).setUserData("PharaohSensor");
   }
   
   @Override
   public void act(float delta) {
      /* If we haven't finished animating, continue to do so */
      if(this.direction != 0) {
         // The 0.4 s is subtracted rather than reset so leftover time carries over; at most one
         // step happens per update.
         this.timer += delta;

         /* Every so often, we perform the animation frame */
         if(this.timer >= 0.4f) {
            
            /* When closing, don't proceed too far */
            if(this.direction < 0 && this.frame <= 0) {
               this.direction = 0;
               // PHARAOH_SLEEP plays only if the pharaoh had fully opened; a close that lower()
               // started mid-opening is silent.
               if(this.awake) {
                  GameContext.getInstance().getAudio().playSound("PHARAOH_SLEEP");
                  this.awake = false;
               }
            }
            /* When opening, don't stay open forever */
            else if(this.direction > 0 && this.frame >= 4) {
               // Opening from frame 0 reaches this branch on the fifth 0.4 s step, about 2 s.
               this.awake = true;
               GameContext.getInstance().getAudio().playSound("PHARAOH_WAKE");
               
               /* Shake the camera when fully open, then close after a delay */
               CameraController.getInstance().startEarthquake();
               // Stopping here means lower() has no effect while waiting; only PharaohWakeTask
               // sets direction to -1 to start closing.
               this.direction = 0;
               Timer.schedule(new PharaohWakeTask(this), 1f);
            }
            /* Otherwise, simply continue to animate */
            else {
               // frame stays within 0..4 because the branches above stop at both ends.
               this.frame += this.direction;
            }

            this.timer -= 0.4f;
         }
      }
   }
   
   @Override
   public void draw(Batch batch, float parentAlpha) {

      /* First, draw the background sprite  */
      batch.draw(this.config.sprite, this.spawnX, this.spawnY, this.config.width, this.config.height);
      
      /* Draw the icon of eyes which correspond to the current frame of 5 possibilities */
      this.sprite = this.config.getEyeSprite(this.frame);
      // A frame without an eye sprite draws only the background.
      if(this.sprite != null)
         batch.draw(this.sprite, this.drawX, this.drawY, this.config.eyesWidth, this.config.eyesHeight);
   }
   
   public void setLocked(boolean isLocked) {
      this.locked = isLocked;
   }
   
   /**
    * Starts opening the Pharaoh, unless it is already moving or locked.
    */
   public void raise() {
      // Ignored while moving in either direction or while locked; locking does not stop an opening
      // already under way.
      if(this.direction == 0 && !this.locked) {
         this.direction = 1;
      }
   }
   
   /**
    * Starts closing the Pharaoh.
    */
   public void lower() {
      /* Only reverse while it is opening */
      if(this.direction > 0) {
         // timer is not reset, so the first closing step can come sooner than 0.4 s.
         this.direction = -1;
      }
   }
}
