package com.pririnex.pyramidjump;

/**
 * Pointer and key presses both call moveRight, and both releases only clear rightHeld, so the two
 * inputs share one held state.
 */
final class RightMoveListener extends com.badlogic.gdx.e.a.c.d
{
	final PyramidGame game;

	/**
	 * @param pyramidGame the game enclosing the listener
	 */
	RightMoveListener(PyramidGame pyramidGame) {
		game = pyramidGame;
	}

	@Override
    public void a(final int code) 
    {
		game.controls.input.moveRight();
    }    	
    
	@Override
    public void a(final com.badlogic.gdx.e.a.f event, final float x, final float y, final int pointer, final int button) 
    {
		game.controls.input.rightHeld = false;
    }
    
    @Override
    public boolean a(final float x, final float y, final int pointer, final int button) 
    {
    	game.controls.input.moveRight();
        // Returns true for every press, whatever the position or button.
        return true;
    }
    
    @Override
    public void b(final int code) 
    {
    	game.controls.input.rightHeld = false;
    }
}
