/*
 * Starts the libGDX game. The two-argument constructor stores the platform services in GameContext
 * before create runs. create sets up localization and the config, the preferences on desktop only,
 * and then shows screen 0. dispose frees the screens, the batch, the skin and the assets, then
 * resets the GameContext and CameraController singletons so that a later start builds them again.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.Application.ApplicationType;

public final class PyramidJumpGame extends com.badlogic.gdx.Game {

    public PyramidJumpGame() {
        super();
    }

    public PyramidJumpGame(AdStatus adStatus, PlatformBridge bridge) {
        super();
        GameContext.getInstance().setAdStatus(adStatus);
        GameContext.getInstance().setPlatformBridge(bridge);
    }

	@Override
	public void create() {
		Localization.getInstance();
		
		GameContext.getInstance().setGame(this);
		// Called only for its effect, so the shared layout exists before the first screen is
		// built.
		GameContext.getInstance().getConfig();
		
		if (com.badlogic.gdx.Gdx.app.getType() == ApplicationType.Desktop) {
			GameContext.getInstance().getPrefs();
		}
		
    	com.badlogic.gdx.Gdx.input.setCatchKey(com.badlogic.gdx.Input.Keys.BACK, true); 
    	setScreen(GameContext.getInstance().getScreen(0));
	}

	/**
	 * Android only, on the UI thread once the splash hands over: applies a waiting automatic offer.
	 */
	public void onPromo() {
		((PromoCodeRedeemer) ServiceLocator.getInstance().getUnlockHandler()).applyPendingOffer();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void render() {
		super.render();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	    // The screens and the batch are freed before the layout's skin and assets; the singletons
	    // are reset last, after every use of them.
	    GameContext.getInstance().disposeScreens();
	    GameContext.getInstance().disposeBatch();
	    
	    UiLayout layout = GameContext.getInstance().getConfig();
	    if (layout.skin != null) {
	    	layout.skin.dispose();
	    }
	    
		if (layout.assets != null) {
			layout.assets.dispose();
		}
	    
		GameContext.resetInstance();
		CameraController.resetInstance();
	}
}
