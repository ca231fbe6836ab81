package com.pririnex.pyramidjump;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * draws warning labels at the positions delivered by the player data
 *
 */
public final class WarningOverlay extends Actor
{
	private UiLayout resources = GameContext.getInstance().getConfig();
	float iconX,
    /**
     * prepared vertical position for next frame 
     */
		iconY;
	float iconWidth,
    /**
     * prepared height for next frame
     */
		iconHeight;
    /**
     * warning texture
     */
    com.badlogic.gdx.graphics.g2d.TextureRegion icon;
    
    float widthRatio,
    /**
     * height factor of the warning label
     */
	    heightRatio,
    /**
     * actor height in screen scale
     */
	    screenHeight;
    /**
     * prepared position at index (even) and size at next index-odd
     */
    float[] iconPositions;
    
    /**
     * prepares the warning texture depending on screen resolution
     */
    public WarningOverlay()
    {
    	icon = resources.getTextureRegion("WARNING");
    	widthRatio = resources.getValueOrDefault("WARNING", "WIDTH");
    	heightRatio = resources.getValueOrDefault("WARNING", "HEIGHT");
    	screenHeight = CameraController.getInstance().getScreenCamera().viewportHeight;
    }
    /**
     * fetches the warning positions while a run is under way
     */
	public void act(float delta)
	{		
		// Nothing is drawn unless the play screen is ready.
		if (((GameScreen)GameContext.getInstance().getScreen(1)).isRunning()) 
			iconPositions = GameContext.getInstance().getBlockSpawner().getWarningPositions();
		else
			iconPositions = null;
	}	

	public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha)
	{		
		// The array holds pairs of position and size, so its length must be even.
		if (iconPositions != null)
			for (int i=0; i<iconPositions.length; i+=2)
			{  
			   // Example: ratios 0.5 and 0.8 with pair (100, 40) give a 20 by 32 icon at x = 90.
			   iconWidth =  widthRatio * iconPositions[i + 1];
			   iconHeight =  heightRatio * iconPositions[i + 1];
			   iconX =  iconPositions[i] - iconWidth / 2;			   			  
			   // The top sits a tenth of the height below screenHeight / 2. For screenHeight 800
			   // and height 32, y = 400 - 35.2 = 364.8.
			   iconY =  screenHeight / 2 - 1.1f * iconHeight;
			   batch.draw(icon, iconX, iconY, iconWidth, iconHeight);					
			}
	}
}
