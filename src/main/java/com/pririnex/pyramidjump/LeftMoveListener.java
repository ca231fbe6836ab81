package com.pririnex.pyramidjump;

/**
 * Pointer and key presses both call moveLeft, and both releases only clear movingLeft, so the two
 * inputs share one held state.
 */
final class LeftMoveListener extends com.badlogic.gdx.e.a.c.d
{
	final ControlButton game;

	/**
	 * @param pyramidGame the control button enclosing the listener
	 */
	LeftMoveListener(ControlButton pyramidGame) {
		game = pyramidGame;
	}

	@Override
    public void a(final int code) 
    {
    	game.hero.movement.moveLeft();    	
    }    	
    
	@Override
    public void a(final com.badlogic.gdx.e.a.f event, final float x, final float y, final int pointer, final int button) 
    {
		game.hero.movement.movingLeft = false;
    }
    
    @Override
    public boolean a(final float x, final float y, final int pointer, final int button) 
    {
        game.hero.movement.moveLeft();
        // Returns true for every press, whatever the position or button.
        return true;
    }
    
    @Override
    public void b(final int code) 
    {
    	game.hero.movement.movingLeft = false;
    }
}
