package com.pririnex.pyramidjump;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.Test;

/** The rules the splash, the menu and a run rest on: Difficulty, the resolution choice, layout margins, the headstart items, the block columns. */
public class RunRulesTest {
    private GameHarness h;
    private GameContext gc;

    private void toMenu() {
        GameHarness.fresh();
        h = GameHarness.desktop();
        h.toMenu();
        gc = GameContext.getInstance();
    }

    private GameScreen screen() {
        return (GameScreen) gc.getScreen(1);
    }

    @Test
    public void difficultyStepsAndItsMusicTrackEveryTenMetresOfARun() {
        toMenu();
        Difficulty d = gc.getDifficulty();
        MusicPlaylist playlist = gc.getAudio().getMusicPlaylist();
        // the hero waits high above the (not yet placed) elevator: the menu counts no height
        h.step(60);
        assertEquals(0, gc.getHero().getScoreTracker().getBestHeight());
        assertEquals(5, d.getSlotCount());
        assertEquals(1, d.getSpawnCount());
        assertEquals(15f, d.getMaxFallSpeed(), 0f);

        d.setScore(8);
        assertEquals(5, d.getSlotCount());
        d.setScore(9);
        assertEquals(6, d.getSlotCount());
        assertEquals(2, d.getSpawnCount());
        d.setScore(90);
        assertEquals(32.5f, d.getMaxFallSpeed(), 0f);

        d.reset();
        d.setScore(10); // a milestone outside a run: no new track
        assertEquals(-1, playlist.pendingIndex);
        screen().setState(0);
        d.setScore(19);
        assertEquals(-1, playlist.pendingIndex);
        d.setScore(20);
        assertEquals(playlist.currentIndex + 1, playlist.pendingIndex);
        d.setScore(60);
        playlist.playTrack(playlist.pendingIndex); // the queued track starts as the current one ends
        d.setScore(70); // six tens at most: no more tracks
        d.setScore(71);
        assertEquals(-1, playlist.pendingIndex);
    }

    @Test
    public void resolutionFolderAndScale() {
        toMenu();
        Graphics real = Gdx.graphics;
        int[][] devices = {{480, 800}, {320, 480}, {1080, 1800}, {720, 1280}, {1080, 1920}, {1920, 1080}, {1600, 2560}};
        String[] folders = {"1024", "1024", "1024", "1024", "2048", "2048", "2048"};
        try {
            for (int i = 0; i < devices.length; i++) {
                int[] size = devices[i];
                Gdx.graphics = new MockGraphics() {
                    public int getWidth() {
                        return size[0];
                    }

                    public int getHeight() {
                        return size[1];
                    }
                };
                ResolutionSelector selector = new ResolutionSelector();
                // the display is read once, here 480 x 800: the scale is its width over 2460 in both folders
                assertEquals(480 / 2460f, selector.computeScale(), 0.0001f);
                assertEquals(size[0] + "x" + size[1], folders[i] + "/logo.png", selector.buildPath("logo.png"));
            }
        } finally {
            Gdx.graphics = real;
        }
        assertEquals(480 / 2460f, gc.getConfig().scale, 0.0001f);
    }

    @Test
    public void layoutRectMarginsAndShadows() {
        toMenu();
        UiLayout layout = gc.getConfig();
        layout.values.put("T1_WIDTH", 100f);
        layout.values.put("T1_HEIGHT", 50f);
        assertRect(-50, -25, layout.getLayoutRect("T1"));
        layout.values.put("T1_SHADOW_X", 10f);
        layout.values.put("T1_SHADOW_Y", 6f);
        assertRect(-45, -22, layout.getLayoutRect("T1"));
        layout.values.put("T1_LEFT", 20f);
        layout.values.put("T1_TOP", 40f);
        assertRect(-220, 310, layout.getLayoutRect("T1"));
        layout.values.put("T1_RIGHT", 30f);
        layout.values.put("T1_BOTTOM", 15f);
        assertRect(110, -385, layout.getLayoutRect("T1"));
        // ui.xml's COIN_COUNTER: w 360, h 360, top 120, scaled
        float s = layout.scale;
        assertRect(-180 * s, 400 - 480 * s, layout.getLayoutRect("COIN_COUNTER"));
    }

    private static void assertRect(float x, float y, Rectangle rect) {
        assertEquals(x, rect.x, 0.01f);
        assertEquals(y, rect.y, 0.01f);
    }

    /** prepareRun: the lasting elevator (item 1) wins and keeps the one-time ride (item 0); with neither there is no ride. */
    @Test
    public void headstartItemsDecideTheRide() throws Exception {
        toMenu();
        UiStage ui = gc.getUiStage();
        Wall elevator = gc.getWall();
        gc.getPrefs().putBoolean("INVENTORY_ITEM_HEADSTART", true);
        gc.getPrefs().putBoolean("INVENTORY_ITEM_PERM_HEADSTART", true);
        gc.getStoreInventory().refreshOwned();
        GameHarness.tap(OnAndroid.<Actor>field(ui, "playButton"));
        h.stepUntil(() -> screen().getState() == 0, 1000);
        assertEquals(30, elevator.getFloor());
        assertTrue(gc.getStoreInventory().isItemOwned(0));
        assertTrue(gc.getPrefs().getBoolean("INVENTORY_ITEM_HEADSTART", false));

        ui.showMainMenu();
        gc.getPrefs().putBoolean("INVENTORY_ITEM_HEADSTART", false);
        gc.getPrefs().putBoolean("INVENTORY_ITEM_PERM_HEADSTART", false);
        gc.getStoreInventory().refreshOwned();
        GameHarness.tap(OnAndroid.<Actor>field(ui, "playButton"));
        h.stepUntil(() -> {
            assertFalse(elevator.mover.isActive());
            return screen().getState() == 0;
        }, 300);
        assertEquals(0, elevator.getFloor());
    }

    /** BlockSpawner and BlockGrid: busy columns within the slot count, blocks resting row on row, a cleared cell lets the ones above fall again. */
    @Test
    public void blocksStackInTheirColumnsAndFallAgainWhenACellClears() throws Exception {
        toMenu();
        GameHarness.tap(OnAndroid.<Actor>field(gc.getUiStage(), "playButton"));
        h.stepUntil(() -> screen().getState() == 0, 1000);
        Hero hero = gc.getHero();
        hero.getBody().setActive(false); // out of the blocks' way
        BlockSpawner spawner = gc.getBlockSpawner();
        BlockGrid grid = spawner.blockGrid;
        float h2 = gc.getBlockDefinition().physicsHeight;
        float floor = gc.getWall().getTopY() / gc.getPixelsPerUnit();
        int column = -1;
        for (int frame = 0; column < 0; frame++) {
            assertTrue(frame < 5000);
            h.step(1);
            boolean[] busy = new boolean[8];
            int count = spawner.getWarningPositions().length / 2;
            for (Block b : spawner.falling) {
                count += busy[b.column] ? 0 : 1;
                busy[b.column] = true;
            }
            assertTrue(count <= gc.getDifficulty().getSlotCount());
            for (Block b : spawner.blocks) {
                if (b.row >= 0) {
                    assertSame(b, grid.rows.get(b.row)[b.column]);
                    assertEquals(floor + (b.row + 0.5f) * h2, b.body.getPosition().y, 0.01f);
                }
            }
            for (int c = 0; c < 8 && column < 0; c++) {
                column = grid.heights[c] >= 2 && !busy[c] ? c : -1;
            }
        }
        Block lower = grid.rows.get(0)[column];
        Block upper = grid.rows.get(1)[column];
        int height = grid.heights[column];
        // clearing a free cell, or the row of a falling block, changes nothing
        grid.clearCell(column, height);
        grid.clearCell(column, -1);
        assertEquals(height, grid.heights[column]);

        // a heart spent under the lower block (ProtagonistBody.collectPickups) takes it away
        hero.movement.addBlockOnHead(lower.body);
        hero.movement.destroyBlocksOnHead();
        assertEquals(0, grid.heights[column]);
        assertEquals(-1, upper.row);
        assertTrue(spawner.falling.contains(upper));
        h.stepUntil(() -> upper.row == 0, 120);
        assertEquals(floor + 0.5f * h2, upper.body.getPosition().y, 0.01f);
        assertFalse(spawner.blocks.contains(lower));
    }
}
