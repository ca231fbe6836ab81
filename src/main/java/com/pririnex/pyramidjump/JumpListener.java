package com.pririnex.pyramidjump;

/**
 * Pointer input only: a press calls holdJump and a release clears jumpHeld.
 */
final class JumpListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener
{
	final ControlButton control;

	/**
	 * @param controlButton the control button enclosing the listener
	 */
	JumpListener(ControlButton controlButton) {
		control = controlButton;
	}

	@Override
    public void touchUp(final com.badlogic.gdx.scenes.scene2d.InputEvent event, final float x, final float y, final int pointer, final int button) 
    {
		control.hero.movement.jumpHeld = false;
    }
    
    @Override
    public boolean touchDown(final com.badlogic.gdx.scenes.scene2d.InputEvent event, final float x, final float y, final int pointer, final int button) 
    {
    	control.hero.movement.holdJump();
        // Returns true for every press.
        return true;
    }        
}
