/*
 * Holds the game's shared objects in one lazily built registry: most getters create their object
 * on the first call and return that same one afterwards, until resetInstance drops the registry.
 * Some getters read fields that another call must fill first: getAudio needs getPrefs, getWorld
 * needs getConfig, and both stages need getBatch. getWorld builds the physics world together with
 * its removal queue, contact handler and pixel scale, which stay null or zero until then. It also
 * keeps the stored no-ads flag and caches two screens by index.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.physics.box2d.World;

public final class GameContext
{
    private static GameContext instance = null;
    /**
     * adStatus, platformBridge and game are never created here; they stay null until their setters
     * run.
     */
    private AdStatus adStatus = null;
    private PlatformBridge platformBridge;
    private PyramidJumpGame game = null;
    private com.badlogic.gdx.Preferences prefs = null;
    /**
     * Mirrors the stored NO_ADS preference; only getPrefs and removeAds set it.
     */
    private boolean noAds = false;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch = null;
    private UiLayout config = null;
    private SoundManager audio = null;
    /**
     * Slot 0 holds the promo splash screen and slot 1 the game screen, both filled by getScreen on
     * demand.
     */
    private com.badlogic.gdx.Screen[] screens = new com.badlogic.gdx.Screen[2];
    private GameStage gameStage = null;
    private UiStage uiStage = null;
    private ItemShowcase itemShowcase = null;
    private World world = null;
    private BodyRemovalQueue bodyRemovalQueue = null;
    private ContactHandler contactHandler = null;
    /**
     * Set from the config by getWorld; it reads 0.0 until then.
     */
    private float pixelsPerUnit = 0.0f;
    private StoreInventory storeInventory = null;
    private Difficulty difficulty = null;
    private BlockSpawner blockSpawner = null;
    private PyramidScroller scroller = null;
    private WallBodies wallBodies = null;
    private Wall wall = null;
    private Hero hero = null;
    private GameLayer gameLayer = null;
    private MagnetActor magnet = null;
    private TileTextures tileTextures = null;
    private BlockDefinition blockDefinition = null;
    private CoinDefinition coinDefinition = null;
    private FireballDefinition fireballDefinition = null;
    private GemDefinition gemDefinition = null;
    private MummyDefinition mummyDefinition = null;
    private PharaohDefinition pharaohDefinition = null;
    private SnakeDefinition snakeDefinition = null;
    private SparkleDefinition sparkleDefinition = null;


    /**
     * Private, so the only way to get the registry is getInstance.
     */
    private GameContext()
    {
        ;
    }


    /**
     * After resetInstance, the next call starts an empty registry whose objects are all rebuilt on
     * demand.
     */
    public static GameContext getInstance()
    {
        if (GameContext.instance == null)
        {
            GameContext.instance = new GameContext();
        }

        return GameContext.instance;
    }


    /**
     * Only drops the registry; nothing held is disposed here. disposeScreens and disposeBatch are
     * separate calls.
     */
    public static void resetInstance()
    {
        GameContext.instance = null;
    }


    public final WallBodies getWallBodies()
    {
        // Built on the first call; the same object comes back until resetInstance drops the
        // registry.
        if (this.wallBodies == null)
        {
            this.wallBodies = new WallBodies();
        }

        return this.wallBodies;
    }


    public final Wall getWall()
    {
        if (this.wall == null)
        {
            this.wall = new Wall();
        }

        return this.wall;
    }


    public final Hero getHero()
    {
        if (this.hero == null)
        {
            this.hero = new Hero();
        }

        return this.hero;
    }


    public final GameLayer getGameLayer()
    {
        if (this.gameLayer == null)
        {
            this.gameLayer = new GameLayer();
        }

        return this.gameLayer;
    }


    public final MagnetActor getMagnet()
    {
        if (this.magnet == null)
        {
            this.magnet = new MagnetActor();
        }

        return this.magnet;
    }


    public final TileTextures getTileTextures()
    {
        if (this.tileTextures == null)
        {
            this.tileTextures = new TileTextures();
        }

        return this.tileTextures;
    }


    public final BlockDefinition getBlockDefinition()
    {
        if (this.blockDefinition == null)
        {
            this.blockDefinition = new BlockDefinition();
        }

        return this.blockDefinition;
    }


    public final CoinDefinition getCoinDefinition()
    {
        if (this.coinDefinition == null)
        {
            this.coinDefinition = new CoinDefinition();
        }

        return this.coinDefinition;
    }


    public final FireballDefinition getFireballDefinition()
    {
        if (this.fireballDefinition == null)
        {
            this.fireballDefinition = new FireballDefinition();
        }

        return this.fireballDefinition;
    }


    public final GemDefinition getGemDefinition()
    {
        if (this.gemDefinition == null)
        {
            this.gemDefinition = new GemDefinition();
        }

        return this.gemDefinition;
    }


    public final MummyDefinition getMummyDefinition()
    {
        if (this.mummyDefinition == null)
        {
            this.mummyDefinition = new MummyDefinition();
        }

        return this.mummyDefinition;
    }


    public final PharaohDefinition getPharaohDefinition()
    {
        if (this.pharaohDefinition == null)
        {
            this.pharaohDefinition = new PharaohDefinition();
        }

        return this.pharaohDefinition;
    }


    public final SnakeDefinition getSnakeDefinition()
    {
        if (this.snakeDefinition == null)
        {
            this.snakeDefinition = new SnakeDefinition();
        }

        return this.snakeDefinition;
    }


    public final SparkleDefinition getSparkleDefinition()
    {
        if (this.sparkleDefinition == null)
        {
            this.sparkleDefinition = new SparkleDefinition();
        }

        return this.sparkleDefinition;
    }


    public final com.badlogic.gdx.Screen getScreen(final int n)
    {
        // Only indices 0 and 1 exist; any other index throws ArrayIndexOutOfBoundsException on
        // this access, before the switch is reached.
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
                    // The game screen is initialized once, right after construction and before it
                    // is cached and handed out.
                    this.screens[n] = new GameScreen();
                    ((GameScreen) this.screens[n]).initialize();
                    break;
                }
            }
        }

        return this.screens[n];
    }


    public final void setAdStatus(final AdStatus adStatus)
    {
        this.adStatus = adStatus;
    }


    public final void setPlatformBridge(final PlatformBridge platformBridge)
    {
        this.platformBridge = platformBridge;
    }


    public final void setGame(final PyramidJumpGame game)
    {
        this.game = game;
    }


    public final AdStatus getAdStatus()
    {
        return this.adStatus;
    }


    public final PlatformBridge getPlatformBridge()
    {
        return this.platformBridge;
    }


    public final PyramidJumpGame getGame()
    {
        return this.game;
    }


    public final com.badlogic.gdx.Preferences getPrefs()
    {
        // The NO_ADS flag is read only with the first preferences load, so hasNoAds reports false
        // until getPrefs or removeAds has run.
        if (this.prefs == null)
        {
            this.prefs = com.badlogic.gdx.Gdx.app.getPreferences("PyramidJumpGameData");
            this.noAds = this.prefs.getBoolean("NO_ADS", false);
        }

        return this.prefs;
    }


    public final boolean hasNoAds()
    {
        return this.noAds;
    }


    public final void removeAds()
    {
        final com.badlogic.gdx.Preferences prefs = this.getPrefs ();
        // Flushing writes the flag to storage at once, so it holds across restarts.
        prefs.putBoolean("NO_ADS", true);
        prefs.flush();
        this.noAds = true;
    }


    public final void unlockNoAdsOnAndroid()
    {
        // On other platforms nothing happens at all; on Android the platform bridge must already
        // be set, and it receives request code 12 after the flag is stored.
        if (com.badlogic.gdx.Gdx.app.getType() == ApplicationType.Android)
        {
            this.removeAds ();
            this.platformBridge.request (12);
        }
    }

    public final com.badlogic.gdx.graphics.g2d.SpriteBatch getBatch()
    {
        if (this.batch == null)
        {
            this.batch = new com.badlogic.gdx.graphics.g2d.SpriteBatch ();
        }

        return this.batch;
    }


    /**
     * The reference stays set, so a later getBatch returns this same object instead of creating a
     * new one.
     */
    public final void disposeBatch()
    {
        if (this.batch != null)
        {
            this.batch.dispose();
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
            // Only the playlist track is paused and its index is kept, so resumeTrack later picks
            // the same track again.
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


    public final SoundManager getAudio()
    {
        if (this.audio == null)
        {
            // Reads the prefs field directly, so getPrefs must have run first; both switches
            // default to on.
            final boolean soundEnabled = prefs.getBoolean ("SoundON", true);
            final boolean musicEnabled = prefs.getBoolean ("MusicON", true);
            this.audio = new SoundManager (soundEnabled, musicEnabled);
        }

        return this.audio;
    }


    public final void showGameScreen()
    {
        // setGame must have run first; the game screen is created and initialized here if it does
        // not exist yet.
        this.game.setScreen(this.getScreen(1));
    }


    public final void disposeScreens()
    {
        // Each created screen is disposed but stays cached, so getScreen afterwards returns the
        // disposed object.
        for (int i = 0; i < this.screens.length; ++i)
        {
            if (this.screens[i] != null)
            {
                this.screens[i].dispose();
            }
        }
    }


    /**
     * Passes the batch field as it stands, so getBatch must have run first. Level objects are
     * loaded once, at creation.
     */
    public final GameStage getGameStage()
    {
        if (this.gameStage == null)
        {
            // The stretch viewport spans the window size and uses the pixel camera that
            // CameraController moves and shakes.
            final com.badlogic.gdx.utils.viewport.ScalingViewport viewport = new com.badlogic.gdx.utils.viewport.ScalingViewport(com.badlogic.gdx.utils.Scaling.stretch, com.badlogic.gdx.Gdx.app.getGraphics().getWidth(), com.badlogic.gdx.Gdx.app.getGraphics().getHeight(), CameraController.getInstance ().getPixelCamera ());
            this.gameStage = new GameStage(viewport, this.batch);
            this.gameStage.loadLevelObjects();
        }

        return this.gameStage;
    }


    public final UiStage getUiStage()
    {
        if (this.uiStage == null)
        {
            // Uses the separate screen camera, so the UI stays put while the game camera scrolls
            // or shakes; like getGameStage, it passes the batch field as it stands.
            final com.badlogic.gdx.utils.viewport.ScalingViewport viewport = new com.badlogic.gdx.utils.viewport.ScalingViewport(com.badlogic.gdx.utils.Scaling.stretch, com.badlogic.gdx.Gdx.app.getGraphics().getWidth(), com.badlogic.gdx.Gdx.app.getGraphics().getHeight(), CameraController.getInstance ().getScreenCamera ());
            this.uiStage = new UiStage(viewport, this.batch);
        }

        return this.uiStage;
    }


    public final ItemShowcase getItemShowcase()
    {
        if (this.itemShowcase == null)
        {
            this.itemShowcase = new ItemShowcase();
        }

        return this.itemShowcase;
    }


    public final World getWorld()
    {
        if (this.world == null)
        {
            // Gravity pulls down at 50 units per second squared, and sleeping bodies are allowed.
            this.world = new World(new com.badlogic.gdx.math.Vector2(0.0f, -50.0f), true);
            // The removal queue and contact handler exist only from here on; their getters return
            // null before the first getWorld.
            this.bodyRemovalQueue = new BodyRemovalQueue(this.world);
            this.contactHandler = new ContactHandler();
            this.world.setContactListener(this.contactHandler);
            // Reads config.values directly, so getConfig must have run first.
            this.pixelsPerUnit = (float) this.config.values.get("PIXELS_IN_BOX2D_UNIT");
        }

        return this.world;
    }


    public final BodyRemovalQueue getBodyRemovalQueue()
    {
        return this.bodyRemovalQueue;
    }


    public final ContactHandler getContactHandler()
    {
        return this.contactHandler;
    }


    /**
     * 0.0 until getWorld has run; CameraController multiplies Box2D heights by this value to get
     * pixel heights.
     */
    public final float getPixelsPerUnit()
    {
        return this.pixelsPerUnit;
    }


    public final StoreInventory getStoreInventory()
    {
        if (this.storeInventory == null)
        {
            this.storeInventory = new StoreInventory();
        }

        return this.storeInventory;
    }


    public final Difficulty getDifficulty()
    {
        if (this.difficulty == null)
        {
            this.difficulty = new Difficulty();
        }

        return this.difficulty;
    }


    public final BlockSpawner getBlockSpawner()
    {
        if (this.blockSpawner == null)
        {
            this.blockSpawner = new BlockSpawner();
        }

        return this.blockSpawner;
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
