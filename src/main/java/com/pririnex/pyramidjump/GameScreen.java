/*
 * Drives one game screen. render adds frame time, capped at 1/30 s, to an accumulator and spends
 * it in fixed 1/45 s steps. Each step updates the best height while running, steps the Box2D
 * world, runs and clears the pending actions, then advances the game stage. An integer state, set
 * through setState, decides whether time advances and which stages are drawn; state 4 freezes both
 * the accumulator and the stage. initialize must run before render or dispose, because it fetches
 * the world, the removal queue and both stages from GameContext; the constructor only sets state 2
 * and the camera.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;

/**
 * States are 0 running, 1 loading, 2 in a menu (main or game over), 4 paused and 5 in the backpack;
 * 3 has no query method.
 */
public final class GameScreen extends com.badlogic.gdx.ScreenAdapter {

    /**
     * One physics step, 1/45 s. BlockSpawner slows a falling block so that the next step cannot
     * take it past its landing height or into the block below it.
     */
    static final float STEP = 0.022222223f;
   
    private UiLayout layout;
    
    private int state;
    
    private World physicsWorld;
    private BodyRemovalQueue bodyRemovalQueue;
    private com.badlogic.gdx.physics.box2d.c contactListener;
 
    private GameStage stage;
    private UiStage overlay;
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    
    /**
     * Frame time not yet spent; after the step loop it stays below STEP.
     */
    private float timeAccumulator = 0.0f;

    public GameScreen() {
        layout = GameContext.getInstance().getConfig();
        
        state = 2;
        camera = CameraController.getInstance().getBox2dCamera();
        com.badlogic.gdx.Gdx.input.setCatchKey(com.badlogic.gdx.Input.Keys.BACK, true); 
    }

    @Override
    public void dispose() {
        GameContext.getInstance().getBlockDefinition().dispose();
    	GameContext.getInstance().getCoinDefinition().dispose();
        GameContext.getInstance().getFireballDefinition().dispose();
        GameContext.getInstance().getGemDefinition().shape.dispose();
        GameContext.getInstance().getPharaohDefinition().shape.dispose();
        

        SnakeDefinition snakeDefinition = GameContext.getInstance().getSnakeDefinition();
        
        snakeDefinition.bodyShape.dispose();
        snakeDefinition.dwellerShape.dispose();
        
        physicsWorld.dispose();
        overlay.dispose();
        stage.dispose();
    }

    @Override
    public void render(float delta) {
        if (state != 4) {
            // The cap bounds the work after a long frame: with a delta of 0.1 only 0.0333 s is
            // added, which gives one step of 0.0222 and leaves 0.0111.
            timeAccumulator += (delta > 1 / 30f) ? (1 / 30f) : delta;
        }
        
        // fixed physics steps of 1/45 s
        if (timeAccumulator >= STEP && state != 4) {
            while (timeAccumulator >= STEP) {
                if (isRunning() && GameContext.getInstance().getHero() != null) {
                    GameContext.getInstance().getHero().scoreTracker.updateBestHeight();
                }

                physicsWorld.step(STEP, 6, 2);
                // The pending actions run only after step returns, and the list is then cleared so
                // that no action runs again in a later step.
                for (PendingAction action : (ArrayList<PendingAction>) bodyRemovalQueue.pendingActions) {
                    action.run();
                }
                bodyRemovalQueue.pendingActions.clear();
                stage.act(STEP);
                timeAccumulator -= STEP;
            }
        }

        if (state != 4) {
            // The leftover below STEP is passed to stage.act here and also stays in the
            // accumulator, where it counts toward the next fixed step.
            stage.act(timeAccumulator);
        }

        overlay.act();

        com.badlogic.gdx.Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        // Only the colour buffer is cleared.
        com.badlogic.gdx.Gdx.gl.glClear(com.badlogic.gdx.graphics.GL20.GL_COLOR_BUFFER_BIT);

        // States 0 to 4 draw the game stage under the overlay, state 5 draws only the overlay, and
        // any other value leaves just the cleared screen.
        if (state == 0 || state == 1) {
            stage.draw();
            overlay.draw();
        }
        else if (state == 2 || state == 3 || state == 4) {
            stage.draw();
            overlay.draw();
        }
        else if (state == 5) {
            overlay.draw();
        }
    }
    
    /**
     * Accepts any int without checks; only the values listed on the class change what render does.
     */
    public void setState(int mode) {
        state = mode;
    }

    /**
     * Must run once before the first render; it also shows the main menu and starts the music,
     * which matches the constructor's initial state 2.
     */
    public void initialize() {
        CameraController.getInstance();
        physicsWorld = GameContext.getInstance().getWorld();
        bodyRemovalQueue = GameContext.getInstance().getBodyRemovalQueue();
        contactListener = new com.badlogic.gdx.physics.box2d.c();

        stage = GameContext.getInstance().getGameStage();
        overlay = GameContext.getInstance().getUiStage();
        overlay.showMainMenu();

        GameContext.getInstance().getAudio().startMusic();
    }
    
    public int getState() {
        return state;
    }
    
    public boolean isRunning() {
    	return state == 0;
    }

    public boolean isInMenu() {
    	return state == 2;
    }
    
    public boolean isInBackpack() {
    	return state == 5;
    }
    
    public boolean isPaused() {
    	return state == 4;
    }
    
    public boolean isLoading() {
    	return state == 1;
    }
}
