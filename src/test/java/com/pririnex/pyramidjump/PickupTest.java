package com.pririnex.pyramidjump;

import static org.junit.Assert.*;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Actor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;

/** Pickups in a run on the desktop: coins carried by blocks, hearts, gems, the magnet, sparkles. */
public class PickupTest {
    final List<String> log = new ArrayList<>();
    GameContext gc;
    Hero hero;
    BlockSpawner spawner;

    /** A run from the desktop start, with the given items (StoreInventory's ids) bought in the backpack. */
    GameHarness run(int... items) throws Exception {
        GameHarness.fresh();
        GameHarness h = GameHarness.desktop();
        GameHarness.recordAudio(log, new HashMap<>());
        h.stepUntilTimed(() -> ((Game) h.game).getScreen() instanceof GameScreen, 60);
        gc = GameContext.getInstance();
        StoreInventory shop = gc.getStoreInventory();
        for (int item : items) {
            shop.selected = shop.shopItems.indexOf(shop.allItems.get(item));
            shop.purchaseSelected();
        }
        UiStage ui = gc.getUiStage();
        ui.showMainMenu(); // where the backpack's menu button returns to
        GameHarness.tap(OnAndroid.<Actor>field(ui, "playButton"));
        GameScreen screen = (GameScreen) gc.getScreen(1);
        h.stepUntil(() -> screen.getState() == 0, 3000);
        hero = gc.getHero();
        spawner = gc.getBlockSpawner();
        return h;
    }

    /** Height in meters of the centre of a block resting in the given row. */
    float restY(int row) {
        return gc.getWall().getTopY() / gc.getPixelsPerUnit() + 2 * row + 1;
    }

    /** Hands a block to the spawner at the given height, as its drop does; it falls and lands. */
    Block drop(int column, int item, float y) {
        Block block = new Block(spawner, column, item, 2 * (column - 4) + 1, y);
        spawner.blocks.add(block);
        spawner.falling.add(block);
        return block;
    }

    /** Moves the hero's body there, falling (a resting body would sleep through the move). */
    void put(float x, float y) {
        hero.getBody().setTransform(x, y, 0);
        hero.getBody().setLinearVelocity(0, -1);
    }

    long count(String entry) {
        return Collections.frequency(log, entry);
    }

    /** With the lucky coin every block carries an item, and the magnet brings coins to a standing hero. */
    @Test
    public void luckyCoinAndMagnetBringCoinsToTheStandingHero() throws Exception {
        GameHarness h = run(2, 6);
        assertTrue(gc.getGameLayer().getChildren().contains(gc.getMagnet(), true));
        h.stepUntil(() -> hero.getScoreTracker().getCoins() > 0, 900);
        assertFalse(hero.dying);
        assertTrue(count("pick_coin play") > 0);
        assertFalse(spawner.blocks.isEmpty());
        for (Block block : spawner.blocks) {
            assertTrue(block.item >= 0);
        }
    }

    /**
     * Landing takes a block's item once (the landing sound again after leaving it); a heart absorbs
     * one crush and the crushing block goes; clearing a grid cell drops the blocks above it.
     */
    @Test
    public void blockItemsHeartsAndTheGrid() throws Exception {
        GameHarness h = run();
        Block coin = drop(7, 0, restY(0));
        h.step(2);
        assertEquals(0, coin.row);
        assertEquals(2, coin.body.getFixtureList().size); // Block and CoinSensor
        put(7, restY(0) + 3);
        h.stepUntil(() -> hero.getScoreTracker().getCoins() == 1, 120);
        h.step(5);
        assertEquals(1, count("landing play"));
        assertEquals(1, count("pick_coin play"));
        assertTrue(coin.itemTaken);
        assertEquals(1, coin.body.getFixtureList().size); // the coin sensor is gone
        put(7, restY(0) + 3);
        h.step(30);
        assertEquals(2, count("landing play"));
        assertEquals(1, hero.getScoreTracker().getCoins());

        Block heart = drop(5, 1, restY(0));
        h.step(2);
        put(3, restY(0) + 3);
        h.stepUntil(() -> hero.getScoreTracker().getBonusCount() == 1, 120);
        Block crusher = drop(5, -1, restY(0) + 8);
        h.stepUntil(() -> hero.getScoreTracker().getBonusCount() == 0, 300);
        h.step(2);
        assertFalse(hero.dying);
        assertFalse(spawner.blocks.contains(crusher));
        assertEquals(0, count("crush play"));
        assertSame(heart, spawner.blockGrid.rows.get(0)[5]);

        // a stack of three in column 0: clearing row 0 drops rows 1 and 2, which land again
        Block[] stack = {drop(0, -1, restY(0)), drop(0, -1, restY(1)), drop(0, -1, restY(2))};
        h.step(2);
        assertEquals(3, spawner.blockGrid.heights[0]);
        // a falling block (row -1) or a free cell is left alone
        spawner.blockGrid.clearCell(0, -1);
        spawner.blockGrid.clearCell(0, 3);
        assertEquals(3, spawner.blockGrid.heights[0]);
        gc.getBodyRemovalQueue().scheduleDestroy(stack[0].body);
        h.step(1);
        assertEquals(0, spawner.blockGrid.heights[0]);
        assertEquals(-1, stack[2].row);
        assertTrue(spawner.falling.contains(stack[1]) && spawner.falling.contains(stack[2]));
        h.stepUntil(() -> spawner.blockGrid.heights[0] == 2, 300);
        assertEquals(0, stack[1].row);
        assertEquals(1, stack[2].row);
        assertEquals(restY(1), stack[2].body.getPosition().y, 0.01f);
    }

    /** A gem counts 5 coins once, leaves the world and shows sparkles for a second. */
    @Test
    public void gemCountsFiveCoinsOnceWithSparkles() throws Exception {
        GameHarness h = run();
        GemActor gem = null;
        for (Actor actor : gc.getScroller().overlay.getChildren()) {
            gem = actor instanceof GemActor ? (GemActor) actor : gem;
        }
        assertNotNull(gem);
        com.badlogic.gdx.math.Vector2 at = gem.body.getPosition();
        put(at.x, at.y);
        h.step(3); // Box2D finds a moved body's new contacts in the step after the move
        assertEquals(5, hero.getScoreTracker().getCoins());
        assertEquals(1, count("pick_gems play"));
        assertEquals(0, gem.body.getFixtureList().size);
        SparkleEffect sparkles = gc.getGameLayer().sparkle;
        assertTrue(gc.getGameLayer().getChildren().contains(sparkles, true));
        put(at.x, at.y);
        h.step(70);
        assertEquals(5, hero.getScoreTracker().getCoins());
        assertFalse(gc.getGameLayer().getChildren().contains(sparkles, true));
    }
}
