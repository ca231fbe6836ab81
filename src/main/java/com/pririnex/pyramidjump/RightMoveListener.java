package com.pririnex.pyramidjump;

/**
 * Pointer and key presses both call moveRight, and both releases only clear movingRight, so the two
 * inputs share one held state.
 */
final class RightMoveListener extends com.badlogic.gdx.e.a.c.d
{
	final ControlButton game;

	/**
	 * @param pyramidGame the control button enclosing the listener
	 */
	RightMoveListener(ControlButton pyramidGame) {
		game = pyramidGame;
	}

	@Override
    public void a(final int code) 
    {
		game.hero.movement.moveRight();
    }    	
    
	@Override
    public void a(final com.badlogic.gdx.e.a.f event, final float x, final float y, final int pointer, final int button) 
    {
		game.hero.movement.movingRight = false;
    }
    
    @Override
    public boolean a(final float x, final float y, final int pointer, final int button) 
    {
    	game.hero.movement.moveRight();
        // Returns true for every press, whatever the position or button.
        return true;
    }
    
    @Override
    public void b(final int code) 
    {
    	game.hero.movement.movingRight = false;
    }
}
