/*
 * Holds the hero's sprite frames and chooses the one to draw. The constructor loads named regions
 * from UiLayout into frame arrays and five Animation objects. Callers advance stateTime, then call
 * a play or show method that stores currentFrame, and updateFlip mirrors that frame to match
 * facing. getBounds reports the draw size and switches to the burn size for state 4. The
 * is...Finished checks test one-shot animations against the same shared stateTime, so
 * resetStateTime or resetToJumpFrame has to be called when a new animation starts.
 */
package com.pririnex.pyramidjump;

public final class ProtagonistAnimation {

	private float width;
	private float height;
	
	/**
	 * Either 1 or -1; setFacing ignores 0, so the last direction is kept when no direction is
	 * given.
	 */
	private int facing = 1;
	/**
	 * Seconds into the current animation, shared by every animation; only resetFacing,
	 * resetStateTime and resetToJumpFrame set it back to 0.
	 */
	private float stateTime;

	/**
	 * Still frames that the show methods use directly; index 1 also ends the jump sequence and
	 * index 3 ends the landing list.
	 */
	private com.badlogic.gdx.graphics.g2d.TextureRegion[]	keyFrames;

	private com.badlogic.gdx.graphics.g2d.TextureRegion[]	runFrames;
	private com.badlogic.gdx.graphics.g2d.TextureRegion[]	jumpFrames;
	private com.badlogic.gdx.graphics.g2d.TextureRegion[]	landFrames;
	private com.badlogic.gdx.graphics.g2d.TextureRegion[]	fallFrames;
	private com.badlogic.gdx.graphics.g2d.TextureRegion[]	crushFrames;
	private com.badlogic.gdx.graphics.g2d.TextureRegion[]	burnFrames;

	private com.badlogic.gdx.graphics.g2d.Animation<com.badlogic.gdx.graphics.g2d.TextureRegion>	runAnimation;
	private com.badlogic.gdx.graphics.g2d.Animation<com.badlogic.gdx.graphics.g2d.TextureRegion>	jumpAnimation;
	private com.badlogic.gdx.graphics.g2d.Animation<com.badlogic.gdx.graphics.g2d.TextureRegion>	fallAnimation;
	private com.badlogic.gdx.graphics.g2d.Animation<com.badlogic.gdx.graphics.g2d.TextureRegion>	crushAnimation;
	private com.badlogic.gdx.graphics.g2d.Animation<com.badlogic.gdx.graphics.g2d.TextureRegion>	burnAnimation;

	private UiLayout layout;
	
	private float burnWidth;
	private float burnHeight;

	private com.badlogic.gdx.graphics.g2d.TextureRegion currentFrame;

	private com.badlogic.gdx.math.Vector2 bounds;

	public ProtagonistAnimation() {
		layout = GameContext.getInstance().getConfig();
		bounds = new com.badlogic.gdx.math.Vector2();
		
		keyFrames = new com.badlogic.gdx.graphics.g2d.TextureRegion[5];
		
		keyFrames[0] = layout.getTextureRegion("PROTAGONIST_RUN_0");
		keyFrames[1] = layout.getTextureRegion("PROTAGONIST_JUMP_5");
		keyFrames[2] = layout.getTextureRegion("PROTAGONIST_JUMP_6");
		keyFrames[3] = layout.getTextureRegion("PROTAGONIST_JUMP_7");
		keyFrames[4] = layout.getTextureRegion("PROTAGONIST_JUMP_11");
		
		runFrames = new com.badlogic.gdx.graphics.g2d.TextureRegion[10];
		runFrames[0] = layout.getTextureRegion("PROTAGONIST_RUN_1");
		runFrames[1] = layout.getTextureRegion("PROTAGONIST_RUN_2");
		runFrames[2] = layout.getTextureRegion("PROTAGONIST_RUN_3");
		runFrames[3] = layout.getTextureRegion("PROTAGONIST_RUN_4");
		runFrames[4] = layout.getTextureRegion("PROTAGONIST_RUN_5");
		runFrames[5] = layout.getTextureRegion("PROTAGONIST_RUN_6");
		runFrames[6] = layout.getTextureRegion("PROTAGONIST_RUN_7");
		runFrames[7] = layout.getTextureRegion("PROTAGONIST_RUN_8");
		runFrames[8] = layout.getTextureRegion("PROTAGONIST_RUN_9");
		runFrames[9] = layout.getTextureRegion("PROTAGONIST_RUN_10");

		jumpFrames = new com.badlogic.gdx.graphics.g2d.TextureRegion[5];
		jumpFrames[0] = layout.getTextureRegion("PROTAGONIST_JUMP_0");
		jumpFrames[1] = layout.getTextureRegion("PROTAGONIST_JUMP_1");
		jumpFrames[2] = layout.getTextureRegion("PROTAGONIST_JUMP_2");
		jumpFrames[3] = layout.getTextureRegion("PROTAGONIST_JUMP_3");
		// The jump sequence ends on keyFrames[1], so a non-looping jump holds that frame once its
		// 5 × 0.075 = 0.375 s have passed.
		jumpFrames[4] = keyFrames[1];
		
		// Only landFrames[0] is read, by showLandFrame.
		landFrames = new com.badlogic.gdx.graphics.g2d.TextureRegion[3];
		landFrames[0] = layout.getTextureRegion("PROTAGONIST_JUMP_6");
		landFrames[1] = layout.getTextureRegion("PROTAGONIST_JUMP_7");
		landFrames[2] = keyFrames[3];
		
		// Repeated regions make the matching poses last longer; at 0.01 s each, the eight entries
		// take 0.08 s in all.
		fallFrames = new com.badlogic.gdx.graphics.g2d.TextureRegion[8];
		fallFrames[0] = layout.getTextureRegion("PROTAGONIST_JUMP_6");
		fallFrames[1] = layout.getTextureRegion("PROTAGONIST_JUMP_7");
		fallFrames[2] = layout.getTextureRegion("PROTAGONIST_JUMP_8");
		fallFrames[3] = layout.getTextureRegion("PROTAGONIST_JUMP_9");
		fallFrames[4] = layout.getTextureRegion("PROTAGONIST_JUMP_10");
		fallFrames[5] = layout.getTextureRegion("PROTAGONIST_JUMP_10");
		fallFrames[6] = layout.getTextureRegion("PROTAGONIST_JUMP_9");
		fallFrames[7] = layout.getTextureRegion("PROTAGONIST_JUMP_9");
		
		crushFrames = new com.badlogic.gdx.graphics.g2d.TextureRegion[2];
		crushFrames[0] = layout.getTextureRegion("PROTAGONIST_CRUSH_01");
		crushFrames[1] = layout.getTextureRegion("PROTAGONIST_CRUSH_02"); 
		
		// Regions 1 and 2 appear twice, so the burn flickers between them over 5 × 0.4 = 2 s.
		burnFrames = new com.badlogic.gdx.graphics.g2d.TextureRegion[5];
		burnFrames[0] = layout.getTextureRegion("PROTAGONIST_BURN_0");
		burnFrames[1] = layout.getTextureRegion("PROTAGONIST_BURN_1");
		burnFrames[2] = layout.getTextureRegion("PROTAGONIST_BURN_2");
		burnFrames[3] = layout.getTextureRegion("PROTAGONIST_BURN_1");
		burnFrames[4] = layout.getTextureRegion("PROTAGONIST_BURN_2");

		// Frame durations are in seconds; only the run animation is played looping, and the others
		// hold their last frame once they end.
		runAnimation = new com.badlogic.gdx.graphics.g2d.Animation(0.1f, runFrames);
		jumpAnimation = new com.badlogic.gdx.graphics.g2d.Animation(0.075f, jumpFrames);
		fallAnimation = new com.badlogic.gdx.graphics.g2d.Animation(0.01f, fallFrames);
		crushAnimation = new com.badlogic.gdx.graphics.g2d.Animation(0.25f, crushFrames);
		burnAnimation = new com.badlogic.gdx.graphics.g2d.Animation(0.4f, burnFrames);
		stateTime = 0f;
		width = layout.getValue("PROTAGONIST_WIDTH");
		height = layout.getValue("PROTAGONIST_HEIGHT");
		
		// The burn frames have their own size, which getBounds returns when state 4 is passed.
		burnWidth = layout.getValueOrDefault("PROTAGONIST_BURN", "WIDTH");
		burnHeight = layout.getValueOrDefault("PROTAGONIST_BURN", "HEIGHT");
	}

	/**
	 * Turns the hero to face -1 and restarts the animation clock.
	 */
	public void resetFacing() {
		facing = -1;
		stateTime = 0f;
	}
	
	public void advanceStateTime(float time) {
		stateTime += time;
	}
	
	public void setFacing(int value) {
		if (value != 0) {
			facing = value;
		}
	}
	
	public com.badlogic.gdx.graphics.g2d.TextureRegion getCurrentFrame() {
		return currentFrame;
	}

	/**
	 * Returns the same Vector2 on every call, so a caller that keeps it will see later overwrites.
	 */
	public com.badlogic.gdx.math.Vector2 getBounds(int prevState) {
		// state 4 uses the size of the burn frames
		if (prevState == 4) {
			bounds.x = burnWidth;
			bounds.y = burnHeight;
		}
		else {
			bounds.x = width;
			bounds.y = height;
		}

		return bounds;
	}

	/**
	 * The flip state is stored on the region itself, so this flips only when the region disagrees:
	 * facing 1 wants a flipped region, facing -1 an unflipped one. currentFrame must already be
	 * set by a play or show method.
	 */
	public void updateFlip() {
		if ((facing == -1 && currentFrame.isFlipX()) || (facing == 1 && !currentFrame.isFlipX())) {
			currentFrame.flip(true, false);
		}
	}

	public void resetStateTime() {
		stateTime = 0f;
	}

	public void showFallFrame() {
		currentFrame = keyFrames[4];
	}

	public void showRunFrame() {
		currentFrame = keyFrames[0];
	}

	public void playRun() {
		// Looping: at a stateTime of 1.25 s with 0.1 s frames, index 12 mod 10 = 2 is shown.
		currentFrame = runAnimation.getKeyFrame(stateTime, true);
	}

	public void playJump() {
		// Non-looping: from 0.3 s on, the index stays at 4.
		currentFrame = jumpAnimation.getKeyFrame(stateTime, false);
	}
	
	/**
	 * Shows the still frame and zeroes the clock, so the next play call or finished check starts
	 * from the beginning.
	 */
	public void resetToJumpFrame() {
		currentFrame = keyFrames[2];
		stateTime = 0;
	}

	public void showLandFrame() {
		currentFrame = landFrames[0];
	}

	public void playFall() {
		currentFrame = fallAnimation.getKeyFrame(stateTime, false);
	}

	public void playCrush() {
		currentFrame = crushAnimation.getKeyFrame(stateTime, false);
	}

	public void playBurn() {
		currentFrame = burnAnimation.getKeyFrame(stateTime, false);
	}

	public boolean isFallFinished() {
		// True once stateTime reaches 8 × 0.01 = 0.08 s.
		return fallAnimation.isAnimationFinished(stateTime);
	}

	public boolean isCrushFinished() {
		// True from 2 × 0.25 = 0.5 s.
		return crushAnimation.isAnimationFinished(stateTime);
	}

	public boolean isBurnFinished() {
		// True from 5 × 0.4 = 2 s.
		return burnAnimation.isAnimationFinished(stateTime);
	}
}
