package com.pririnex.pyramidjump;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * HUD actor which displays the coin counter
 *
 */
public final class CounterHud extends Actor
{
	/**
	 * info about ingame ui elements
	 */
	private UiLayout layout = GameContext.getInstance().getConfig();
    GameScreen screen;
    /**
     * actor width in screen scale
     */
	float screenWidth,
    /** 
     * actor height in screen scale
     */
	    screenHeight;
	/**
	 * heart texture
	 */
    com.badlogic.gdx.graphics.g2d.TextureRegion heartIcon;
    /**
     * heart text rect
     */
    com.badlogic.gdx.math.Rectangle heartLabel;
    /**
     * coin texture
     */
    com.badlogic.gdx.graphics.g2d.TextureRegion coinIcon;
    /**
     * coin text rect
     */
    com.badlogic.gdx.math.Rectangle coinLabel;
    /**
     * font used for heart,coin text
     */
	private com.badlogic.gdx.graphics.g2d.BitmapFont font;
	/**
	 * formatted coin count
	 */
	private String scoreText;
	/**
	 * formatted counter text
	 */
	private String heartText;
	
	public CounterHud(GameScreen owner)
    {
    	screen = owner;	
    	screenWidth = CameraController.getInstance().getScreenCamera().viewportWidth;
    	screenHeight = CameraController.getInstance().getScreenCamera().viewportHeight;
    	// heart, coins
    	heartIcon = layout.getTextureRegion("HEART_COUNTER");
    	heartLabel = layout.getLayoutRect("HEART_COUNTER");
    	coinIcon = layout.getTextureRegion("COIN_COUNTER");
    	coinLabel = layout.getLayoutRect("COIN_COUNTER");
    	
    	// Example: screenWidth 480 and block width 50 give overlap 240 - 200 = 40.
    	float blockWidth = layout.getValueOrDefault("BLOCK","WIDTH");
    	float overlap = (layout.screenWidth / 2f - 4 * blockWidth);
    	// A label whose e is 30 then gets c = -240 + 20 - 15 = -235, so both labels share one
    	// column.
    	heartLabel.x = -layout.screenWidth / 2f + overlap/2 - heartLabel.width / 2;
    	coinLabel.x = -layout.screenWidth / 2f + overlap/2 - coinLabel.width / 2; 
     	 
    	font = layout.buildElement("INFOBOX_STR").font;
    }
	
	/**
	 * Updates the score texts in every frame
	 */
	public void act(float delta)
	{
		ScoreTracker tracker = GameContext.getInstance().getHero().scoreTracker;		
		// Pads to at least three digits without cutting longer values: 7 becomes "007", 1234 stays
		// "1234".
		scoreText = String.format("%03d", tracker.getCoins());		
		heartText = String.format("%02d", tracker.getBonusCount());						
	}

	@Override
	/**
	 * displays coin icon and text
	 */
	public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha)
	{		
		// The icon fills the whole coin rect.
		batch.draw(coinIcon, coinLabel.x, coinLabel.y, coinLabel.width, coinLabel.height);		
		font.setColor(1, 1, 1, 1);
		
		com.badlogic.gdx.graphics.g2d.GlyphLayout size = new com.badlogic.gdx.graphics.g2d.GlyphLayout(font, scoreText);

		// The text ends at x + width of the coin rect, so it is right-aligned whatever the digit
		// count.
		font.draw(batch, scoreText, coinLabel.x+coinLabel.width-size.width, size.height/2+coinLabel.y);
	}	
}
