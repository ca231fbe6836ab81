/*
 * Hosts the screen-space UI. The constructor builds every menu, pause and HUD actor once. Each
 * show method then sets a GameScreen state, clears the stage and adds one fixed set of those
 * actors, so showing a screen never creates buttons again. States used by these classes are 0
 * after resume, 1 from play or retry, 2 for main menu and game over, 4 for pause and 5 for the
 * backpack. keyDown maps the back key by state and steers the hero with A, D and W, and draw
 * renders with the screen camera centred on the origin.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.scenes.scene2d.Actor;

public final class UiStage extends com.badlogic.gdx.scenes.scene2d.Stage {
   GameScreen screen;
   private Hero hero;
   private UiLayout layout;
   /**
    * The screen camera; the constructor centres it on the origin, draw projects with its combined
    * matrix, and screenWidth and screenHeight copy its viewport size once.
    */
   private com.badlogic.gdx.graphics.OrthographicCamera screenSize;
   /**
    * All three start false in the constructor and nothing in this class changes them.
    */
   public boolean rewardClaimed;
   public boolean secondChanceClaimed;
   public boolean scoreShared;
   float screenWidth;
   float screenHeight;
   /**
    * Filled black at alpha 0.75 and stretched by backgroundActor over the whole screen.
    */
   com.badlogic.gdx.graphics.Texture backgroundTexture;
   private Actor backgroundActor;
   ItemShowcase backpackDialog;
   private com.badlogic.gdx.scenes.scene2d.ui.Image titleImage;
   private com.badlogic.gdx.scenes.scene2d.ui.Image gameOverImage;
   private BestScoreLabel bestScoreLabel;
   CoinCounter coinCounter;
   private GameOverLabels gameOverLabels;
   private PauseScoreLabels pauseScoreLabels;
   private MenuButton playButton;
   private MenuButton backpackButton;
   private MenuButton retryButton;
   private MenuButton resumeButton;
   private com.badlogic.gdx.scenes.scene2d.ui.Image pauseProtagonistImage;
   private com.badlogic.gdx.scenes.scene2d.ui.Image pauseCubeImage;
   private MenuButton pauseMenuButton;
   MenuButton backpackMenuButton;
   private MenuButton twitterButton;
   private MenuButton facebookButton;
   private ToggleButton musicToggle;
   private ToggleButton musicPauseToggle;
   private ToggleButton soundToggle;
   private ToggleButton soundPauseToggle;
   private MenuButton moreButton;
   private HeadstartIcon headstartIcon;
   private com.badlogic.gdx.scenes.scene2d.Group hudGroup;
   private com.badlogic.gdx.scenes.scene2d.Group gameOverGroup;
   /**
    * Nested inside hudGroup, so the head start icon it holds shows only while hudGroup is on the
    * stage.
    */
   private com.badlogic.gdx.scenes.scene2d.Group overlayGroup;
   /**
    * Static, so every UiStage shares it; showGameOver compares it with the value from MathUtils.random(1.0F).
    */
   private static float interstitialChance = 0.125F;

   public UiStage(com.badlogic.gdx.utils.viewport.ScalingViewport viewport, com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
      super(viewport, batch);
      // Screen 1 must be a GameScreen, or this cast throws ClassCastException.
      this.screen = (GameScreen)GameContext.getInstance().getScreen(1);
      this.hero = GameContext.getInstance().getHero();
      this.layout = GameContext.getInstance().getConfig();
      this.screenSize = CameraController.getInstance().getScreenCamera();
      this.rewardClaimed = false;
      this.secondChanceClaimed = false;
      this.scoreShared = false;
      this.screenSize.position.set(0.0F, 0.0F, 0.0F);
      // update() rebuilds the combined matrix after the move, so every coordinate in this UI is
      // measured from the screen centre; ControlButton and GameBackgroundActor place things at
      // minus half the screen size.
      this.screenSize.update();
      this.screenWidth = this.screenSize.viewportWidth;
      this.screenHeight = this.screenSize.viewportHeight;
      // Overlay texture drawn behind the pause menu
      com.badlogic.gdx.graphics.Pixmap.Format format = com.badlogic.gdx.graphics.Pixmap.Format.RGBA8888;
      com.badlogic.gdx.graphics.Pixmap pixmap = new com.badlogic.gdx.graphics.Pixmap(64, 64, format);
      pixmap.setColor(0, 0, 0, 0.75F);
      pixmap.fill();
      this.backgroundTexture = new com.badlogic.gdx.graphics.Texture(pixmap);
      // Texture uploads the pixels when built, so the pixmap can be freed at once.
      pixmap.dispose();
      this.backgroundActor = new GameBackgroundActor(this);
      this.backpackDialog = GameContext.getInstance().getItemShowcase();
      this.titleImage = this.layout.createImage("GAME_TITLE_WHITE");
      this.gameOverImage = this.layout.createImage("GAME_OVER");
      this.bestScoreLabel = new BestScoreLabel(this.screen);
      this.coinCounter = new CoinCounter(this.screen);
      this.gameOverLabels = new GameOverLabels();
      this.pauseScoreLabels = new PauseScoreLabels();
      this.playButton = new MenuButton(0, new PlayAction(this));
      this.backpackButton = new MenuButton(1, new BackpackAction(this));
      this.retryButton = new MenuButton(2, new RetryAction(this));
      this.resumeButton = new MenuButton(3, new ResumeAction(this));
      this.pauseProtagonistImage = this.layout.createImage("PAUSE_PROTAGONIST");
      this.pauseCubeImage = this.layout.createImage("PAUSE_CUBE");
      this.pauseMenuButton = new MenuButton(4, new PauseMenuAction(this));
      this.backpackMenuButton = new MenuButton(5, new BackpackMenuAction(this));
      // NoOpAction gives this button only the press look and the click sound from
      // ButtonInputListener.
      this.twitterButton = new MenuButton(7, new NoOpAction(this));
      this.facebookButton = new MenuButton(6, new ShareScoreAction(this));
      // Menu and pause screens each get their own music and sound toggles with different layout
      // keys; both are refreshed when shown, so either reflects a change made on the other.
      this.musicToggle = new ToggleButton("MUSIC", 1);
      this.musicPauseToggle = new ToggleButton("MUSIC_PAUSE", 1);
      this.soundToggle = new ToggleButton("SOUND", 0);
      this.soundPauseToggle = new ToggleButton("SOUND_PAUSE", 0);
      this.moreButton = new MenuButton(8, new MoreButtonAction(this));
      ControlButton moveLeftControl = new ControlButton(0);
      ControlButton moveRightControl = new ControlButton(1);
      ControlButton jumpControl = new ControlButton(2);
      com.badlogic.gdx.scenes.scene2d.ui.ImageButton pauseButton = this.layout.createButton("PAUSE", new PauseAction(this));
      float blockWidth = this.layout.getValueOrDefault("BLOCK", "WIDTH");
      float shadowX = this.layout.getValueOrDefault("PAUSE", "SHADOW_X");
      // Example: layout.screenWidth 480 and BLOCK WIDTH 40 give columnWidth 240 - 160 = 80; with
      // getWidth() at 60 and SHADOW_X 10, the value passed is 240 - 40 - 25 = 175.
      float columnWidth = this.layout.screenWidth / 2.0F - blockWidth * 4.0F;
      pauseButton.setX(this.layout.screenWidth / 2.0F - columnWidth / 2.0F - (pauseButton.getWidth() - shadowX) / 2.0F);
      CounterHud counterHud = new CounterHud(this.screen);
      WarningOverlay warningOverlay = new WarningOverlay();
      LevelBanner levelBanner = new LevelBanner(this.screen);
      this.hudGroup = new com.badlogic.gdx.scenes.scene2d.Group();
      this.gameOverGroup = new com.badlogic.gdx.scenes.scene2d.Group();
      this.overlayGroup = new com.badlogic.gdx.scenes.scene2d.Group();
      // With transform off, these groups draw children without pushing their own transform, so
      // they must stay unscaled and unrotated; overlayGroup keeps the default.
      this.hudGroup.setTransform(false);
      this.gameOverGroup.setTransform(false);
      this.hudGroup.addActor(counterHud);
      this.hudGroup.addActor(pauseButton);
      this.hudGroup.addActor(moveLeftControl);
      this.hudGroup.addActor(moveRightControl);
      this.hudGroup.addActor(jumpControl);
      this.hudGroup.addActor(warningOverlay);
      // Actors added later draw on top, so levelBanner covers overlayGroup and warningOverlay.
      this.hudGroup.addActor(this.overlayGroup);
      this.hudGroup.addActor(levelBanner);
   }

   /**
    * Reached from the back key and ResumeAction. Returns to state 0 and adds only hudGroup after
    * clear().
    */
   final void resume() {
      this.screen.setState(0);
      GameContext.getInstance().getAudio().raiseMusicVolume();
      // clear() drops the pause actors; the input processor is left unchanged.
      this.clear();
      this.addActor(this.hudGroup);
   }

   @Override
   public final void draw() {
      // Stage.draw is replaced: the batch uses the screen camera's combined matrix from its last
      // update(), and the root draws at full alpha only while visible.
      com.badlogic.gdx.graphics.g2d.SpriteBatch batch = (com.badlogic.gdx.graphics.g2d.SpriteBatch)super.getBatch();
      if (super.getRoot().isVisible()) {
         batch.setProjectionMatrix(this.screenSize.combined);
         batch.begin();
         super.getRoot().draw(batch, 1.0F);
         batch.end();
      }

   }

   /**
    * Each true builds a fresh HeadstartIcon. False passes only the latest one to overlayGroup.removeActor,
    * and before any true that field is null.
    */
   public final void setHeadstartVisible(boolean headstart) {
      if (headstart) {
         // Each new icon re-reads isItemOwned(1), so its art follows the current inventory.
         this.headstartIcon = new HeadstartIcon();
         this.overlayGroup.addActor(this.headstartIcon);
      } else {
         this.overlayGroup.removeActor(this.headstartIcon);
      }

   }

   @Override
   public final boolean keyDown(int keycode) {
      // Back key
      if (keycode == com.badlogic.gdx.Input.Keys.BACK) {
         // States are tried in this order and the first match wins; if none matches, the back key
         // does nothing here.
         if (this.screen.isRunning()) {
            this.pause();
         } else if (this.screen.isPaused()) {
            this.resume();
         } else if (this.screen.isInBackpack()) {
            this.showMainMenu();
         } else if (this.screen.isInMenu()) {
            GameContext.getInstance().getPlatformBridge().request(3);
         }
      }

      // Keyboard controls: A, D, W
      if (keycode == com.badlogic.gdx.Input.Keys.A) {
         this.hero.movement.moveLeft();
      } else if (keycode == com.badlogic.gdx.Input.Keys.D) {
         this.hero.movement.moveRight();
      } else if (keycode == com.badlogic.gdx.Input.Keys.W) {
         this.hero.movement.holdJump();
      }

      // super.keyDown runs for every key, the back key included, and A, D and W act in every
      // screen state.
      return super.keyDown(keycode);
   }

   @Override
   public final boolean keyUp(int keycode) {
      if (keycode == com.badlogic.gdx.Input.Keys.A) {
         // Releasing a key clears only its own flag, so holding the other direction keeps it set.
         this.hero.movement.movingLeft = false;
      } else if (keycode == com.badlogic.gdx.Input.Keys.D) {
         this.hero.movement.movingRight = false;
      } else if (keycode == com.badlogic.gdx.Input.Keys.W) {
         this.hero.movement.jumpHeld = false;
      }

      return super.keyUp(keycode);
   }

   public final void showMainMenu() {
      this.screen.setState(2);
      GameContext.getInstance().getGameStage().restartLevel();
      this.clear();
      this.addActor(this.bestScoreLabel.update());
      this.addActor(this.titleImage);
      this.addActor(this.playButton);
      this.addActor(this.backpackButton);
      // refreshed() syncs each toggle with the current audio setting and returns it for addActor.
      this.addActor(this.musicToggle.refreshed());
      this.addActor(this.soundToggle.refreshed());
      // Hands input back to this stage, which showHud set to null.
      com.badlogic.gdx.Gdx.input.setInputProcessor(this);
   }

   /**
    * Shares state 2 and restartLevel with showMainMenu, but adds the game-over image, labels, and
    * the retry, backpack and more buttons.
    */
   public final void showGameOver() {
      this.screen.setState(2);
      GameContext.getInstance().getGameStage().restartLevel();
      this.clear();
      this.addActor(this.gameOverImage);
      this.addActor(this.gameOverLabels.update());
      this.addActor(this.retryButton);
      this.addActor(this.backpackButton);
      this.addActor(this.moreButton);
      com.badlogic.gdx.Gdx.input.setInputProcessor(this);
      // Request 2 needs the drawn value to be at most interstitialChance and hasNoAds to be false;
      // otherwise only Android sends request 5.
      if (com.badlogic.gdx.math.MathUtils.random(1.0F) <= interstitialChance && !GameContext.getInstance().hasNoAds()) {
         GameContext.getInstance().getPlatformBridge().request(2);
      } else if (com.badlogic.gdx.Gdx.app.getType() == com.badlogic.gdx.Application.ApplicationType.Android) {
         GameContext.getInstance().getPlatformBridge().request(5);
      }

   }

   /**
    * Unlike the other screen methods, this neither sets a state nor calls clear(), and it passes null
    * where they pass this.
    */
   public final void showHud() {
      com.badlogic.gdx.Gdx.input.setInputProcessor(null);
      // With a null processor, Gdx.input delivers no events to this stage until another method
      // sets it.
      this.addActor(this.hudGroup);
   }

   public final void showGameOverOverlay() {
      com.badlogic.gdx.Gdx.input.setInputProcessor(this);
      // Added on top of whatever is shown, without clear() or a state change.
      this.addActor(this.gameOverGroup);
   }

   public final void pause() {
      // Pause is state 4; resume calls raiseMusicVolume() where this calls lowerMusicVolume().
      this.screen.setState(4);
      GameContext.getInstance().getAudio().lowerMusicVolume();
      this.clear();
      // backgroundActor goes first so the translucent fill sits under every pause item.
      this.addActor(this.backgroundActor);
      this.addActor(this.pauseMenuButton);
      this.addActor(this.pauseCubeImage);
      this.addActor(this.pauseProtagonistImage);
      this.addActor(this.resumeButton);
      this.addActor(this.musicPauseToggle.refreshed());
      this.addActor(this.soundPauseToggle.refreshed());
      this.addActor(this.pauseScoreLabels.update());
      com.badlogic.gdx.Gdx.input.setInputProcessor(this);
   }
}
