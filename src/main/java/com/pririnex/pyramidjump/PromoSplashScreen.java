/*
 * Shows the logo, a progress bar and the promo button while the game's assets load. The
 * constructor builds the stage with its camera at the origin and loads the logo synchronously; the
 * first render queues the remaining assets. The bar's range is 0 to 15: loading fills up to 9, and
 * on Android with ads the bar is set to 15 once an ad is ready after 10 seconds or a promo click,
 * or at 15 seconds. Once the bar reads 15, later frames either send platform request 0 or call
 * advance, which hands over to the game screen and disposes this screen.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Splash screen that shows the logo and a loading bar while the game assets load,
 * together with a button for entering a promo code.
 */
public final class PromoSplashScreen extends com.badlogic.gdx.ScreenAdapter {

	private UiLayout layout;

	private final boolean ready;

	private com.badlogic.gdx.scenes.scene2d.Stage stage;

	/**
	 * Set by PromoClickListener; while true, render neither sends the ad request nor advances.
	 */
	boolean promoClicked = false;

	private com.badlogic.gdx.scenes.scene2d.ui.Skin skin;

	private com.badlogic.gdx.graphics.g2d.BitmapFont font;

	private final boolean adsEnabled;
	/**
	 * While true, render does not send request 0 and calls advance instead; setDialogOpen and
	 * resetPromoState change it.
	 */
	private boolean dialogOpen = false;

	private boolean started = false;
	private com.badlogic.gdx.scenes.scene2d.ui.ProgressBar progressBar;
	private boolean progressDone = false;
	/**
	 * Counts seconds from the first render and is compared with the 10 and 15 second marks below.
	 */
	private float elapsedTime = 0;
	/**
	 * adReady and adFailed are refreshed only on Android, once loading has finished; on other
	 * platforms they stay false.
	 */
	private boolean adReady = false;
	private boolean adFailed = false;

	public PromoSplashScreen() {

		layout = GameContext.getInstance().getConfig();
        ready = true;

        com.badlogic.gdx.utils.Scaling stretchType = com.badlogic.gdx.utils.Scaling.stretch;
        float virtualWidth = layout.screenWidth;
        float virtualHeight = layout.screenHeight;

        com.badlogic.gdx.graphics.OrthographicCamera cam = CameraController.getInstance().getScreenCamera();
        com.badlogic.gdx.utils.viewport.ScalingViewport viewport =
                new com.badlogic.gdx.utils.viewport.ScalingViewport(stretchType,
                            virtualWidth,
                            virtualHeight,
                            cam);
        com.badlogic.gdx.graphics.g2d.SpriteBatch batch =
                GameContext.getInstance().getBatch();
        stage = new com.badlogic.gdx.scenes.scene2d.Stage(viewport, batch);


        // place the camera at the origin
        CameraController.getInstance().getScreenCamera().position.set(0.0f, 0.0f, 0.0f);
        CameraController.getInstance().getScreenCamera().update();

        // logo, loaded synchronously
        layout.assets.load(
        		layout.scaler.buildPath("logo.png"),
        		com.badlogic.gdx.graphics.Texture.class);
        // Blocks until the logo, and anything else already queued, has loaded.
        layout.assets.finishLoading();
        com.badlogic.gdx.graphics.Texture logoTexture =
        		layout.assets.get(
        				layout.scaler.buildPath("logo.png"),
        				com.badlogic.gdx.graphics.Texture.class);
        com.badlogic.gdx.scenes.scene2d.ui.Image logoImg =
        		new com.badlogic.gdx.scenes.scene2d.ui.Image(
        				logoTexture);
        float logoWidth = (Float) layout.values.get("LOGO_WIDTH");
        float logoHeight = (Float) layout.values.get("LOGO_HEIGHT");
        logoImg.setBounds(
                -logoWidth / 2.0f,
                -logoHeight / 2.0f,
                logoWidth,
                logoHeight
        );
        stage.addActor(logoImg);

        // loading bar
        float progressBorderWidth =
				layout.screenWidth * 0.75f;
        float progressBorderHeight =
        		layout.screenHeight * 0.0125f;

		skin = new com.badlogic.gdx.scenes.scene2d.ui.Skin();
        com.badlogic.gdx.graphics.Pixmap pixmap =
        		new com.badlogic.gdx.graphics.Pixmap(10, 10, com.badlogic.gdx.graphics.Pixmap.Format.RGBA8888);
        pixmap.setColor(com.badlogic.gdx.graphics.Color.WHITE);
        pixmap.fill();
        // One 10x10 white texture is tinted by newDrawable for both the track and the knob;
        // disposing the skin frees it.
        skin.add("white", new com.badlogic.gdx.graphics.Texture(pixmap));
        pixmap.dispose();
        com.badlogic.gdx.scenes.scene2d.utils.Drawable background =
        		skin.newDrawable(
        				"white",
        				com.badlogic.gdx.graphics.Color.LIGHT_GRAY);
        com.badlogic.gdx.scenes.scene2d.utils.Drawable knob =
        		skin.newDrawable(
        				"white",
        				new com.badlogic.gdx.graphics.Color(0.172f, 0.702f, 0.290f, 1.0f));
        com.badlogic.gdx.scenes.scene2d.ui.ProgressBar.ProgressBarStyle style =
        		new com.badlogic.gdx.scenes.scene2d.ui.ProgressBar.ProgressBarStyle(
        				background,
        				knob);
        // Using the knob drawable as knobBefore fills the bar up to the knob in the green color.
        style.knobBefore = style.knob;
		progressBar =
				new com.badlogic.gdx.scenes.scene2d.ui.ProgressBar(
						0f, 15f, 0.01f, false, style);
		progressBar.setValue(0);
		progressBar.setBounds(
				-progressBorderWidth / 2f,
				-layout.screenHeight / 2f +
						4 * progressBorderHeight,
				progressBorderWidth,
				progressBorderHeight);

		stage.addActor(
				progressBar);

		com.badlogic.gdx.graphics.Color fontColor =
    		com.badlogic.gdx.graphics.Color.DARK_GRAY;
	    com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator gen =
	    		new com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator(
	    				com.badlogic.gdx.Gdx.files.internal("fonts/edo.ttf"));
		com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter param =
				new com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter();
		// The font height is 5% of the screen height, for example 40 for an 800-high screen.
		param.size = (int)(layout.screenHeight  * 0.05f);
		font =
    			gen.generateFont(param);
		gen.dispose();

		// Measures the three-line text, whose width and height size the label and its squares.
		com.badlogic.gdx.graphics.g2d.GlyphLayout glyphLayout =
				new com.badlogic.gdx.graphics.g2d.GlyphLayout(font,
						"ENTER\nPROMO\nCODE");
		font.setColor(fontColor);

		com.badlogic.gdx.graphics.g2d.TextureRegion white =
				skin.getRegion("white");
		com.badlogic.gdx.math.Rectangle outerRect =
				new com.badlogic.gdx.math.Rectangle();
		com.badlogic.gdx.math.Rectangle innerRect =
				new com.badlogic.gdx.math.Rectangle();
		Actor promoLabel =
				new PromoLabelActor(
						this,
						white,
						outerRect,
						innerRect,
						font);
		promoLabel.addListener(
				new PromoClickListener(this));
		// The label is exactly the size of the text. Example: with a screen width of 480 and a
		// text width of 100, x is 240 - 130 = 110, so the right edge sits 30 inside the screen's
		// right edge.
		promoLabel.setBounds(
				layout.screenWidth / 2f -
						1.3f *
						glyphLayout.width,
				layout.screenHeight / 2f -
						1.3f *
						glyphLayout.height,
				glyphLayout.width,
				glyphLayout.height);
		// Both squares are centered on the label: the outer side is 1.2 times the text height and
		// the inner 1.1 times, so with a height of 100 the border is 5 on each side.
		outerRect.set(
				promoLabel.getX() +
						(promoLabel.getWidth() / 2.0f) -
						0.6f * glyphLayout.height,
				promoLabel.getY() +
						(promoLabel.getHeight() / 2.0f) -
						0.6f * glyphLayout.height,
				1.2f * glyphLayout.height,
				1.2f * glyphLayout.height);
		innerRect.set(
				promoLabel.getX() +
						(promoLabel.getWidth() / 2.0f) -
						0.55f * glyphLayout.height,
				promoLabel.getY() +
						(promoLabel.getHeight() / 2.0f) -
						0.55f * glyphLayout.height,
				1.1f * glyphLayout.height,
				1.1f * glyphLayout.height);
		stage.addActor(promoLabel);

		// Needed for PromoClickListener to receive touches.
		com.badlogic.gdx.Gdx.input.setInputProcessor(stage);

        // ads are only used on Android
		if (com.badlogic.gdx.Gdx.app.getType() == com.badlogic.gdx.Application.ApplicationType.Android) {
			adsEnabled =
					GameContext.
						getInstance().
						getAdStatus().
						isNetworkAvailable();
		}
		else {
			adsEnabled = false;
		}
	}

    @Override
    public void dispose() {

    	// The skin also frees the white texture that the bar and the promo label draw with.
    	skin.dispose();
        stage.dispose();
        font.dispose();

    }

	@Override
	public void render(
			float delta) {

		elapsedTime +=
				delta;

		// Queued on the first frame rather than in the constructor, so the logo is shown while the
		// rest loads.
		if (!started) {
			started = true;
			layout.loadAssets();
		}

		// the bar fills up to 9 while loading; 15 means the splash is done
		if (!progressDone) {
			// Each update call does one loading step and returns true once all queued assets are
			// loaded.
			if (layout.assets.update()) {
				// After loading the bar shows at least 9: loaded at 4 seconds it shows 9, and at
				// 12.3 seconds it shows 12.3.
				progressBar.setValue(
						Math.max(
								elapsedTime,
								9.0f));
				if (com.badlogic.gdx.Gdx.app.getType() == com.badlogic.gdx.Application.ApplicationType.Android) {
					adReady =
							GameContext.
								getInstance().
								getAdStatus().
								isAdLoaded();
					adFailed =
							GameContext.
								getInstance().
								getAdStatus().
								isAdFailed();
				}
	
				if (com.badlogic.gdx.Gdx.app.getType() == com.badlogic.gdx.Application.ApplicationType.Android &&
						adsEnabled &&
						!adFailed &&
						!GameContext.getInstance().hasNoAds()) {
					if (adReady &&
							(elapsedTime >= 10.0f ||
							promoClicked)) {
						progressBar.setValue(
								15.0f);
					}
	
					if (elapsedTime >= 15.0f) {
						progressBar.setValue(
								15.0f);
					}
				}
			}
			else {
				// While loading, the fraction maps onto 0 to 9, so half the assets loaded gives
				// 4.5.
				progressBar.setValue(
						9.0f *
								(layout.assets.getProgress()));
			}
	
			// Only an exact 15 ends this phase.
			if (progressBar.getValue() == 15.0f) {
				progressDone = true;
			}
		}
		else {
			// This branch runs on each render until advance is called or promoClicked is set.
			if (!promoClicked) {
				if (adReady &&
						!GameContext.getInstance().hasNoAds() &&
						!dialogOpen) {
					GameContext.
						getInstance().
						getPlatformBridge().
						request(
								0);
				}
				else {
					advance();
				}
			}
		}

        com.badlogic.gdx.Gdx.gl.glClearColor(1, 1, 1, 1);
        // clear the color buffer
        com.badlogic.gdx.Gdx.gl.glClear(com.badlogic.gdx.graphics.GL20.GL_COLOR_BUFFER_BIT);
        stage.act();
        stage.draw();
    }

	public void setDialogOpen(
			boolean open) {

		// Opening the dialog clears promoClicked so render can move on afterwards; closing it
		// sends request 15.
		dialogOpen = open;
		if (dialogOpen) {
			promoClicked = false;
		}
		else {
			GameContext.
				getInstance().
				getPlatformBridge().
				request(
						15);
		}
	}

	/**
	 * Marks loading done, loads the layout and shows the game screen, sends request 14 on Android,
	 * and finally disposes the stage, skin and font, so this screen must not render again.
	 */
	public void advance() {
		progressDone = true;
		layout.loadLayout();
		CameraController.
			getInstance();
		GameContext.
			getInstance().
			showGameScreen();

    	if (com.badlogic.gdx.Gdx.app.getType() == com.badlogic.gdx.Application.ApplicationType.Android) {
    		GameContext.
    			getInstance().
    			getPlatformBridge().
    			request(
    					14);
    	}

		// dispose this screen
		dispose();
	}

	/**
	 * Clears both flags, so the next render can send the ad request or advance.
	 */
	public void resetPromoState() {
		dialogOpen = false;
		promoClicked = false;
	}
}
