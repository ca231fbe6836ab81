package com.pririnex.pyramidjump;

/**
 * Pointer and key presses both call moveRight, and both releases only clear movingRight, so the two
 * inputs share one held state.
 */
final class RightMoveListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener
{
	final ControlButton control;

	/**
	 * @param controlButton the control button enclosing the listener
	 */
	RightMoveListener(ControlButton controlButton) {
		control = controlButton;
	}

	@Override
    public boolean keyDown(final com.badlogic.gdx.scenes.scene2d.InputEvent event, final int code) 
    {
		control.hero.movement.moveRight();
		return true;
    }    	
    
	@Override
    public void touchUp(final com.badlogic.gdx.scenes.scene2d.InputEvent event, final float x, final float y, final int pointer, final int button) 
    {
		control.hero.movement.movingRight = false;
    }
    
    @Override
    public boolean touchDown(final com.badlogic.gdx.scenes.scene2d.InputEvent event, final float x, final float y, final int pointer, final int button) 
    {
    	control.hero.movement.moveRight();
        // Returns true for every press, whatever the position or button.
        return true;
    }
    
    @Override
    public boolean keyUp(final com.badlogic.gdx.scenes.scene2d.InputEvent event, final int code) 
    {
    	control.hero.movement.movingRight = false;
    	return true;
    }
}
