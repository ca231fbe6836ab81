package com.pririnex.pyramidjump;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Process-wide registry. Most members are created on first get and kept until resetInstance.
 */
public final class GameContext
{
    private static GameContext instance = null;
    private ScreenChecker adsState = null;
    private IndexListener platformBridge;
    private PyramidJumpGame game = null;
    private com.badlogic.gdx.Preferences prefs = null;
    private boolean noAds = false;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch atlas = null;
    private UiLayout config = null;
    private SoundManager audio = null;
    private com.badlogic.gdx.Screen[] screens = new com.badlogic.gdx.Screen[2];
    private GameStage gameStage = null;
    private UiStage uiStage = null;
    private ItemShowcase scoreBoard = null;
    private World world = null;
    private BodyRemovalQueue bodyFactory = null;
    private ContactHandler contactManager = null;
    private float pixelsPerUnit = 0.0f;
    private StoreInventory assets = null;
    private Difficulty levelData = null;
    private BlockSpawner playerData = null;
    private PyramidScroller scroller = null;
    private WallBodies levelState = null;
    private Wall blockSpawner = null;
    private Hero tileLayer = null;
    private GameLayer menuLayer = null;
    private MagnetActor hudLayer = null;
    private TileTextures spriteFactory = null;
    private BlockDefinition effectPool = null;
    private CoinDefinition animator = null;
    private FireballDefinition particles = null;
    private GemDefinition clock = null;
    private MummyDefinition colorPalette = null;
    private PharaohDefinition inputHandler = null;
    private SnakeDefinition scoreCounter = null;
    private SparkleDefinition tutorialState = null;


    private GameContext()
    {
        ;
    }


    public static GameContext getInstance()
    {
        if (GameContext.instance == null)
        {
            GameContext.instance = new GameContext();
        }

        return GameContext.instance;
    }


    /**
     * Only drops the registry; nothing held is disposed here. disposeScreens and disposeAtlas are
     * separate calls.
     */
    public static void resetInstance()
    {
        GameContext.instance = null;
    }


    public final WallBodies getLevelState()
    {
        if (this.levelState == null)
        {
            this.levelState = new WallBodies();
        }

        return this.levelState;
    }


    public final Wall getBlockSpawner()
    {
        if (this.blockSpawner == null)
        {
            this.blockSpawner = new Wall();
        }

        return this.blockSpawner;
    }


    public final Hero getTileLayer()
    {
        if (this.tileLayer == null)
        {
            this.tileLayer = new Hero();
        }

        return this.tileLayer;
    }


    public final GameLayer getMenuLayer()
    {
        if (this.menuLayer == null)
        {
            this.menuLayer = new GameLayer();
        }

        return this.menuLayer;
    }


    public final MagnetActor getHudLayer()
    {
        if (this.hudLayer == null)
        {
            this.hudLayer = new MagnetActor();
        }

        return this.hudLayer;
    }


    public final TileTextures getSpriteFactory()
    {
        if (this.spriteFactory == null)
        {
            this.spriteFactory = new TileTextures();
        }

        return this.spriteFactory;
    }


    public final BlockDefinition getEffectPool()
    {
        if (this.effectPool == null)
        {
            this.effectPool = new BlockDefinition();
        }

        return this.effectPool;
    }


    public final CoinDefinition getAnimator()
    {
        if (this.animator == null)
        {
            this.animator = new CoinDefinition();
        }

        return this.animator;
    }


    public final FireballDefinition getParticles()
    {
        if (this.particles == null)
        {
            this.particles = new FireballDefinition();
        }

        return this.particles;
    }


    public final GemDefinition getClock()
    {
        if (this.clock == null)
        {
            this.clock = new GemDefinition();
        }

        return this.clock;
    }


    public final MummyDefinition getColorPalette()
    {
        if (this.colorPalette == null)
        {
            this.colorPalette = new MummyDefinition();
        }

        return this.colorPalette;
    }


    public final PharaohDefinition getInputHandler()
    {
        if (this.inputHandler == null)
        {
            this.inputHandler = new PharaohDefinition();
        }

        return this.inputHandler;
    }


    public final SnakeDefinition getScoreCounter()
    {
        if (this.scoreCounter == null)
        {
            this.scoreCounter = new SnakeDefinition();
        }

        return this.scoreCounter;
    }


    public final SparkleDefinition getTutorialState()
    {
        if (this.tutorialState == null)
        {
            this.tutorialState = new SparkleDefinition();
        }

        return this.tutorialState;
    }


    /**
     * Valid indexes are 0 and 1 only. Any other index is outside the two-slot array and throws
     * ArrayIndexOutOfBoundsException.
     */
    public final com.badlogic.gdx.Screen getScreen(final int n)
    {
        if (this.screens[n] == null)
        {
            switch (n)
            {
                case 0:
                {
                    this.screens[n] = new PromoSplashScreen();
                    break;
                }

                case 1:
                {
                    // The game screen is initialized once, right after construction; cached calls
                    // skip this.
                    this.screens[n] = new GameScreen();
                    ((GameScreen) this.screens[n]).initialize();
                    break;
                }
            }
        }

        return this.screens[n];
    }


    public final void setAdsState(final ScreenChecker adsState)
    {
        this.adsState = adsState;
    }


    public final void setPlatformBridge(final IndexListener platformBridge)
    {
        this.platformBridge = platformBridge;
    }


    public final void setGame(final PyramidJumpGame game)
    {
        this.game = game;
    }


    public final ScreenChecker getAdsState()
    {
        return this.adsState;
    }


    public final IndexListener getPlatformBridge()
    {
        return this.platformBridge;
    }


    public final PyramidJumpGame getGame()
    {
        return this.game;
    }


    /**
     * The NO_ADS flag is read only on the first call. Until then hasNoAds reports false, even if
     * ads were removed in an earlier session.
     */
    public final com.badlogic.gdx.Preferences getPrefs()
    {
        if (this.prefs == null)
        {
            this.prefs = com.badlogic.gdx.Gdx.app.getPreferences("PyramidJumpGameData");
            this.noAds = this.prefs.getBoolean("NO_ADS", false);
        }

        return this.prefs;
    }


    /**
     * Reflects stored state only after getPrefs or removeAds has run.
     */
    public final boolean hasNoAds()
    {
        return this.noAds;
    }


    /**
     * Writes the stored flag and the in-memory flag together, so both agree for the rest of the
     * session.
     */
    public final void removeAds()
    {
        final com.badlogic.gdx.Preferences prefs = this.getPrefs ();
        prefs.putBoolean("NO_ADS", true);
        prefs.flush();
        this.noAds = true;
    }


    /**
     * Acts only on Android; on other platforms nothing changes. The platform bridge must have been
     * set first.
     */
    public final void unlockNoAdsOnAndroid()
    {
        if (com.badlogic.gdx.Gdx.app.getType() == ApplicationType.Android)
        {
            this.removeAds ();
            this.platformBridge.onIndexChanged (12);
        }
    }

    public final com.badlogic.gdx.graphics.g2d.SpriteBatch getAtlas()
    {
        if (this.atlas == null)
        {
            this.atlas = new com.badlogic.gdx.graphics.g2d.SpriteBatch ();
        }

        return this.atlas;
    }


    /**
     * The reference stays set, so a later getAtlas returns this same object instead of creating a
     * new one.
     */
    public final void disposeAtlas()
    {
        if (this.atlas != null)
        {
            this.atlas.dispose();
        }
    }


    /**
     * Silences the game before Gdx.app.exit(): looping sounds stop and the current track
     * pauses. Screens, atlas, skin and assets are left to PyramidJumpGame.dispose(), which that exit
     * runs next, so nothing is freed twice.
     */
    public final void dispose()
    {
        if (this.audio != null)
        {
            this.audio.stopSounds();
            this.audio.getMusicPlaylist().pauseTrack();
        }
    }


    /**
     * Called when a death animation has finished, right before the results. It leaves play for
     * state 3, which GameScreen draws but no state query matches, so the back key and the
     * play-only actors stay idle until the results set state 2.
     */
    public final void endRun()
    {
        ((GameScreen) this.getScreen(1)).setState(3);
    }


    public final UiLayout getConfig()
    {
        if (this.config == null)
        {
            this.config = new UiLayout ();
        }

        return this.config;
    }


    /**
     * Reads the prefs field directly, so getPrefs must have run first. Sound and music both
     * default to on.
     */
    public final SoundManager getAudio()
    {
        if (this.audio == null)
        {
            final boolean soundEnabled = prefs.getBoolean ("SoundON", true);
            final boolean musicEnabled = prefs.getBoolean ("MusicON", true);
            this.audio = new SoundManager (soundEnabled, musicEnabled);
        }

        return this.audio;
    }


    /**
     * Requires setGame to have been called.
     */
    public final void showGameScreen()
    {
        this.game.setScreen(this.getScreen(1));
    }


    /**
     * Slots keep their references after disposal, so getScreen later returns the same instances.
     */
    public final void disposeScreens()
    {
        for (int i = 0; i < this.screens.length; ++i)
        {
            if (this.screens[i] != null)
            {
                this.screens[i].dispose();
            }
        }
    }


    /**
     * Passes the atlas field as it stands, so getAtlas must have run first. Level objects are
     * loaded once, at creation.
     */
    public final GameStage getGameStage()
    {
        if (this.gameStage == null)
        {
            final com.badlogic.gdx.utils.viewport.ScalingViewport viewport = new com.badlogic.gdx.utils.viewport.ScalingViewport(com.badlogic.gdx.utils.Scaling.stretch, com.badlogic.gdx.Gdx.app.getGraphics().getWidth(), com.badlogic.gdx.Gdx.app.getGraphics().getHeight(), CameraController.getInstance ().getPixelSize ());
            this.gameStage = new GameStage(viewport, this.atlas);
            this.gameStage.loadLevelObjects();
        }

        return this.gameStage;
    }


    public final UiStage getUiStage()
    {
        if (this.uiStage == null)
        {
            // The UI viewport uses the screen-size object, so it does not follow the game camera's
            // pixel-size object.
            final com.badlogic.gdx.utils.viewport.ScalingViewport viewport = new com.badlogic.gdx.utils.viewport.ScalingViewport(com.badlogic.gdx.utils.Scaling.stretch, com.badlogic.gdx.Gdx.app.getGraphics().getWidth(), com.badlogic.gdx.Gdx.app.getGraphics().getHeight(), CameraController.getInstance ().getScreenSize ());
            this.uiStage = new UiStage(viewport, this.atlas);
        }

        return this.uiStage;
    }


    public final ItemShowcase getScoreBoard()
    {
        if (this.scoreBoard == null)
        {
            this.scoreBoard = new ItemShowcase();
        }

        return this.scoreBoard;
    }


    /**
     * Creating the world also creates the removal queue and contact handler and sets
     * pixelsPerUnit. Until this runs, those getters return null or 0. Reads the config field
     * directly, so getConfig must have run first.
     */
    public final World getWorld()
    {
        if (this.world == null)
        {
            // Gravity pulls at 50 units per second squared along negative y.
            this.world = new World(new com.badlogic.gdx.math.Vector2(0.0f, -50.0f), true);
            this.bodyFactory = new BodyRemovalQueue(this.world);
            this.contactManager = new ContactHandler();
            this.world.setContactListener(this.contactManager);
            this.pixelsPerUnit = (float) this.config.values.get("PIXELS_IN_BOX2D_UNIT");
        }

        return this.world;
    }


    public final BodyRemovalQueue getBodyFactory()
    {
        return this.bodyFactory;
    }


    public final ContactHandler getContactManager()
    {
        return this.contactManager;
    }


    /**
     * Stays 0 until getWorld has run; dividing by it before then gives infinity or NaN.
     */
    public final float getPixelsPerUnit()
    {
        return this.pixelsPerUnit;
    }


    public final StoreInventory getAssets()
    {
        if (this.assets == null)
        {
            this.assets = new StoreInventory();
        }

        return this.assets;
    }


    public final Difficulty getLevelData()
    {
        if (this.levelData == null)
        {
            this.levelData = new Difficulty();
        }

        return this.levelData;
    }


    public final BlockSpawner getPlayerData()
    {
        if (this.playerData == null)
        {
            this.playerData = new BlockSpawner();
        }

        return this.playerData;
    }


    public final PyramidScroller getScroller()
    {
        if (this.scroller == null)
        {
            this.scroller = new PyramidScroller();
        }

        return this.scroller;
    }

}
