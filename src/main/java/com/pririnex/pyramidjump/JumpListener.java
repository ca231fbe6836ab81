package com.pririnex.pyramidjump;

/**
 * Pointer input only: a press calls jump and a release clears jumpHeld.
 */
final class JumpListener extends com.badlogic.gdx.e.a.c.d
{
	final PyramidGame game;

	/**
	 * @param pyramidGame the game enclosing the listener
	 */
	JumpListener(PyramidGame pyramidGame) {
		game = pyramidGame;
	}

	@Override
    public void a(final com.badlogic.gdx.e.a.f event, final float x, final float y, final int pointer, final int button) 
    {
		game.controls.input.jumpHeld = false;
    }
    
    @Override
    public boolean a(final float x, final float y, final int pointer, final int button) 
    {
    	game.controls.input.jump();
        // Returns true for every press.
        return true;
    }        
}
