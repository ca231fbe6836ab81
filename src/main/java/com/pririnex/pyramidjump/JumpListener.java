package com.pririnex.pyramidjump;

/**
 * Pointer input only: a press calls slowDown and a release clears slowed.
 */
final class JumpListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener
{
	final ControlButton game;

	/**
	 * @param pyramidGame the control button enclosing the listener
	 */
	JumpListener(ControlButton pyramidGame) {
		game = pyramidGame;
	}

	@Override
    public void touchUp(final com.badlogic.gdx.scenes.scene2d.InputEvent event, final float x, final float y, final int pointer, final int button) 
    {
		game.hero.movement.slowed = false;
    }
    
    @Override
    public boolean touchDown(final com.badlogic.gdx.scenes.scene2d.InputEvent event, final float x, final float y, final int pointer, final int button) 
    {
    	game.hero.movement.slowDown();
        // Returns true for every press.
        return true;
    }        
}
