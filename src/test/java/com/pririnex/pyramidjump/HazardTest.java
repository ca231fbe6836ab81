package com.pririnex.pyramidjump;

import static org.junit.Assert.*;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Hazards in a run, on Android (a death ends the run, and its game over sends requests). */
@RunWith(RobolectricTestRunner.class)
public class HazardTest {
    final List<String> log = new ArrayList<>();
    GameContext gc;
    GameScreen screen;
    Hero hero;

    /** MainActivity's game, from its splash through the menu's Play into a run. */
    GameHarness run() throws Exception {
        GameHarness h = OnAndroid.launch();
        GameHarness.recordAudio(log, new HashMap<>());
        h.stepUntilTimed(() -> {
            OnAndroid.idle(); // the requests the splash sends on the way
            return ((Game) h.game).getScreen() instanceof GameScreen;
        }, 60);
        gc = GameContext.getInstance();
        screen = (GameScreen) gc.getScreen(1);
        hero = gc.getHero();
        h.step(1);
        GameHarness.tap(OnAndroid.<Actor>field(gc.getUiStage(), "playButton"));
        h.stepUntil(() -> screen.getState() == 0, 3000);
        return h;
    }

    /** Hands a block to the spawner at height y, as its drop does: it falls down its column. */
    Block drop(int column, float y) {
        BlockSpawner spawner = gc.getBlockSpawner();
        Block block = new Block(spawner, column, -1, 2 * (column - 4) + 1, y);
        spawner.blocks.add(block);
        spawner.falling.add(block);
        return block;
    }

    float heroY() {
        return hero.getBody().getPosition().y;
    }

    /** Runs a snake's scheduled check now instead of after its random delay. */
    static void fire(SnakeActor snake) {
        com.badlogic.gdx.utils.Timer.Task check = snake.pendingTask;
        check.cancel();
        check.run();
    }

    void stepUntilLogged(GameHarness h, String entry) {
        h.stepUntilTimed(() -> log.stream().anyMatch(e -> e.startsWith(entry)), 30);
    }

    /** A block falling on the hero crushes him; after the crush the run ends on the results. */
    @Test
    public void aFallingBlockCrushesTheHeroAndTheRunEnds() throws Exception {
        GameHarness h = run();
        drop(4, heroY() + 6);
        h.stepUntil(() -> hero.dying, 300);
        assertTrue(log.contains("crush play"));
        h.stepUntilTimed(() -> screen.getState() == 2, 20);
        OnAndroid.idle();
        UiStage ui = gc.getUiStage();
        assertTrue(ui.getActors().contains(OnAndroid.field(ui, "gameOverImage"), true));
        assertTrue(ui.getActors().contains(OnAndroid.field(ui, "retryButton"), true));
    }

    /**
     * A mummy's eyes follow the hero; its snake rises, strikes (checks run at once here), shoots a
     * fireball at the hero and the fireball burns him, which ends the run.
     */
    @Test
    public void snakesStrikeAndBiteAndTheirFireballBurns() throws Exception {
        GameHarness h = run();
        SwingingStone stone = new SwingingStone(hero.getX() - 200, hero.getY() + 60);
        gc.getScroller().overlay.addActor(stone);
        SnakeActor snake = (SnakeActor) stone.getChildren().get(0);
        h.step(1);
        MummyDefinition mummy = gc.getMummyDefinition();
        assertEquals(mummy.eyesHalfRangeX * Math.min(1, (hero.getX() - stone.centerX) / mummy.eyesLookLength), stone.offsetX, 0.01f);

        h.stepUntil(() -> snake.pendingTask instanceof SnakeStrikeCheck, 60);
        fire(snake);
        assertEquals(1, snake.state);
        h.stepUntil(() -> snake.pendingTask instanceof SnakeBiteCheck, 300);
        fire(snake);
        assertEquals(2, snake.state);
        assertTrue(log.contains("snake_attack play"));
        h.stepUntil(() -> gc.getGameLayer().fireballGroup.getChildren().size == 1, 300);
        assertTrue(log.contains("fireball play"));
        assertEquals(1, snake.state);
        h.stepUntil(() -> hero.dying, 300);
        assertTrue(log.contains("fireburn play"));
        assertEquals(0, gc.getGameLayer().fireballGroup.getChildren().size);
        h.stepUntil(() -> screen.getState() == 2, 600);
    }

    /**
     * The pharaoh opens its eyes while the hero stays, wakes with an earthquake that shakes the
     * camera and dies down during the run, then sleeps; a block resting on a pharaoh locks it.
     */
    @Test
    public void thePharaohWakesWithAnEarthquakeAndSleepsAgain() throws Exception {
        GameHarness h = run();
        for (int i = 0; i < 50; i++) {
            hero.getScoreTracker().addBonus(); // hearts keep the run going under random blocks
        }
        PharaohActor pharaoh = new PharaohActor(0, 0);
        gc.getScroller().overlay.addActor(pharaoh);
        pharaoh.body.setTransform(hero.getBody().getPosition().x, heroY(), 0);
        hero.getBody().setLinearVelocity(0, -1);
        stepUntilLogged(h, "pharaoh_wake play");
        assertTrue(log.contains("earthquake loop"));
        com.badlogic.gdx.math.Vector3 camera = CameraController.getInstance().getPixelCamera().position;
        h.stepUntil(() -> camera.x != 0, 10);
        stepUntilLogged(h, "pharaoh_sleep play");
        stepUntilLogged(h, "earthquake stop");
        assertEquals(0, camera.x, 0);
        assertEquals(0, screen.getState());

        PharaohActor locked = new PharaohActor(0, 0);
        gc.getScroller().overlay.addActor(locked);
        float high = heroY() + 60; // above where the spawner's blocks pass
        locked.body.setTransform(7, high, 0);
        Block block = new Block(gc.getBlockSpawner(), 7, -1, 7, high);
        block.land(0, high);
        h.step(2);
        assertTrue(locked.locked);
        locked.raise();
        assertEquals(0, locked.direction);
        gc.getBodyRemovalQueue().scheduleDestroy(block.body);
        h.step(2);
        assertFalse(locked.locked);
    }

    /**
     * A fireball goes out on the ground, not on a gem (no row pairs them: a harmless contact); a
     * block coming to rest on a snake buries it, so it never rises again.
     */
    @Test
    public void fireballsStopOnTheGroundAndBlocksBurySnakes() throws Exception {
        GameHarness h = run();
        GemActor gem = new GemActor(0, 0);
        gc.getScroller().overlay.addActor(gem);
        gem.body.setTransform(-5, heroY() + 1, 0);
        gc.getGameLayer().launchFireball(new com.badlogic.gdx.math.Vector2(-5, heroY() + 3), new com.badlogic.gdx.math.Vector2(0, -10));
        h.step(1);
        assertEquals(1, gc.getGameLayer().fireballGroup.getChildren().size);
        h.stepUntil(() -> gc.getGameLayer().fireballGroup.getChildren().size == 0, 120);
        assertTrue(log.contains("fireball play"));
        assertTrue(log.stream().anyMatch(e -> e.startsWith("fireball stop")));
        assertEquals(1, gem.body.getFixtureList().size);
        assertEquals(0, hero.getScoreTracker().getCoins());
        assertFalse(hero.dying);

        SwingingStone stone = new SwingingStone(hero.getX() - 200, hero.getY() + 60);
        gc.getScroller().overlay.addActor(stone);
        SnakeActor snake = (SnakeActor) stone.getChildren().get(0);
        Block block = new Block(gc.getBlockSpawner(), 0, -1, snake.bodyPosition.x, snake.bodyPosition.y);
        block.land(0, snake.bodyPosition.y);
        h.step(120);
        assertNull(snake.pendingTask);
        assertEquals(0, snake.state);
    }

    /** A game over with fireballs in flight leaves the next level's gems and pharaohs their bodies. */
    @Test
    public void aGameOverWithFireballsInFlightKeepsTheNextLevelsBodies() throws Exception {
        GameHarness h = run();
        for (int i = 0; i < 3; i++) {
            gc.getGameLayer().launchFireball(new Vector2(i - 3, heroY() + 30), new Vector2());
        }
        h.step(2);
        GameStage.saveRunResults();
        h.step(5);
        Array<Body> bodies = new Array<>();
        gc.getWorld().getBodies(bodies);
        for (Actor actor : gc.getScroller().overlay.getChildren()) {
            Body body = actor instanceof GemActor ? ((GemActor) actor).body
                : actor instanceof PharaohActor ? ((PharaohActor) actor).body : null;
            assertTrue(body == null || bodies.contains(body, true) && body.getUserData() == actor);
        }
    }
}
