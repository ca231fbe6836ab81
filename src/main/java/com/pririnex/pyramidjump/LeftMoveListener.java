package com.pririnex.pyramidjump;

/**
 * Pointer and key presses both call moveLeft, and both releases only clear leftHeld, so the two
 * inputs share one held state.
 */
final class LeftMoveListener extends com.badlogic.gdx.e.a.c.d
{
	final PyramidGame game;

	/**
	 * @param pyramidGame the game enclosing the listener
	 */
	LeftMoveListener(PyramidGame pyramidGame) {
		game = pyramidGame;
	}

	@Override
    public void a(final int code) 
    {
    	game.controls.input.moveLeft();    	
    }    	
    
	@Override
    public void a(final com.badlogic.gdx.e.a.f event, final float x, final float y, final int pointer, final int button) 
    {
		game.controls.input.leftHeld = false;
    }
    
    @Override
    public boolean a(final float x, final float y, final int pointer, final int button) 
    {
        game.controls.input.moveLeft();
        // Returns true for every press, whatever the position or button.
        return true;
    }
    
    @Override
    public void b(final int code) 
    {
    	game.controls.input.leftHeld = false;
    }
}
