package com.pririnex.pyramidjump;

import com.badlogic.gdx.utils.Timer;

/**
 * Starts closing the Pharaoh after it has fully opened.
 */
final class PharaohWakeTask extends Timer.Task {
   
   final PharaohActor owner;
   
   PharaohWakeTask(PharaohActor pharaohActor) {
      this.owner = pharaohActor;
   }
   
   @Override
   public void run() {
      // Starts closing directly, since lower() would ignore a pharaoh that has stopped.
      this.owner.direction = -1;
   }
}
