package com.pririnex.pyramidjump;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** 
 * Transient banner which displays the current level for two seconds after new level is reached
 *
 */
public final class LevelBanner extends Actor
{
    private UiLayout resources = GameContext.getInstance().getConfig();
	private com.badlogic.gdx.graphics.g2d.GlyphLayout layout;
	private com.badlogic.gdx.graphics.g2d.BitmapFont font;    
    private String text = "";
    private int level = 0;   
   
    float textY; 
    /**
     * fading animation for the text which is displayed
     */
    private com.badlogic.gdx.scenes.scene2d.actions.SequenceAction fadeAction
		= new com.badlogic.gdx.scenes.scene2d.actions.SequenceAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(1,0.5f), com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(0,1.5f));
    
    GameScreen screen;    
    
    public LevelBanner(GameScreen owner)
    {
    	screen = owner;    
    	ElementPlacement pos = resources.buildElement("NEW_LEVEL");
    	font = pos.font;
    	textY = pos.y;
    }
    /**
     * increments the level and resets the transparency
     */
    public void act(float delta)
    {
    	// Height 0 resets the banner, so the next height reached shows again from level 1.
    	int heightReached = GameContext.getInstance().getHero().scoreTracker.getBestHeight();
    	
    	if (heightReached == 0)
    	{
    		level = 0;
    		text = "";
    		setColor(1, 1, 1, 0);
    	}
    	   	
		// Triggers only when the height rises above the last shown level, so falling back and
		// climbing again shows nothing new.
		if (heightReached > level)
		{
			level = heightReached;
			text = "LEVEL " + Integer.toString(level);
	    	// Restarted before being added, so every new level fades from the start.
	    	fadeAction.restart();
	    	addAction(fadeAction);
	    	// The sound plays only during a run.
	    	if (((GameScreen) GameContext.getInstance().getScreen(1)).isRunning())
	    		GameContext.getInstance().getAudio().playSound("NEW_LEVEL");
	    }
	    super.act(delta);
    }
    /**
     * blue text with fading alpha
     */
	public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha)
	{		
		// Fixed colour. Only the last component changes from frame to frame.
		font.setColor(0.42f, 0.77f, 0.92f, getColor().a);
		layout = new com.badlogic.gdx.graphics.g2d.GlyphLayout(font, text);
		// Centred horizontally around 0 using the width measured for this exact text.
		font.draw(batch, text, -layout.width / 2 , textY + layout.height / 2);
	}    
}
