/*
 * A single desktop test plays a run. Owning the headstart item, it taps Play, checks that the item
 * is used up, and that the elevator lifts hero and camera by 10 block heights. It then moves the
 * hero with the keys. Next, a per-frame loop holds the on-screen controls through touch(). Each
 * frame it picks a lone landed block with an empty neighbouring column, steers clear of columns
 * with falling blocks, and jumps onto the block. The loop ends once the hero stands at floor 11 or
 * higher. column, center and width convert between metres and the 8 block columns.
 */
package com.pririnex.pyramidjump;

import static org.junit.Assert.*;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;

/** On the desktop: Play with the elevator ride, keys and on-screen controls, falling blocks climbed, height and camera. */
public class RunTest {

    /** Holds (down) or lets go of an on-screen control, as a finger would. */
    static void touch(Actor control, int pointer, boolean down) {
        // The control's centre goes from local to stage coordinates. stageToScreenCoordinates then
        // rewrites the same vector in place, and Stage.touchDown expects screen coordinates.
        Vector2 p = control.localToStageCoordinates(new Vector2(control.getWidth() / 2, control.getHeight() / 2));
        control.getStage().stageToScreenCoordinates(p);
        if (down) {
            // The pointer tells fingers apart: the loop uses 0 for left/right and 1 for jump, so a
            // move and a jump can be held together.
            control.getStage().touchDown((int) p.x, (int) p.y, pointer, 0);
        } else {
            control.getStage().touchUp((int) p.x, (int) p.y, pointer, 0);
        }
    }

    @Test
    public void playRidesTheElevatorThenTheHeroDodgesAndClimbsTheFallingBlocks() throws Exception {
        GameHarness.fresh();
        GameHarness h = GameHarness.desktop();
        h.toMenu();
        GameContext gc = GameContext.getInstance();
        GameScreen screen = (GameScreen) gc.getScreen(1);
        UiStage ui = gc.getUiStage();
        Hero hero = gc.getHero();
        Wall elevator = gc.getWall();
        BlockSpawner spawner = gc.getBlockSpawner();
        // The one-time headstart is owned before Play. After the tap the preference reads false
        // even with a default of true, so it was written false.
        gc.getPrefs().putBoolean("INVENTORY_ITEM_HEADSTART", true);
        gc.getStoreInventory().refreshOwned();

        Actor play = OnAndroid.field(ui, "playButton");
        // Play's screen position is saved before the tap, because the menu is taken down
        // afterwards.
        Vector2 where = ui.stageToScreenCoordinates(play.localToStageCoordinates(new Vector2(play.getWidth() / 2, play.getHeight() / 2)));
        GameHarness.tap(play);
        assertEquals(1, screen.getState());
        assertFalse(gc.getStoreInventory().isItemOwned(0));
        assertFalse(gc.getPrefs().getBoolean("INVENTORY_ITEM_HEADSTART", true));
        // a second tap where Play was finds the menu gone, so the ride keeps its 10 M
        GameHarness.tap(ui, where.x, where.y);
        assertEquals(0, ui.getActors().size);

        WallMover ride = elevator.mover;
        // Start heights are taken only once the ride is moving, so the rise measures the ride
        // alone.
        h.stepUntil(ride::isActive, 300);
        float heroStart = hero.getBody().getPosition().y;
        float cameraStart = CameraController.getInstance().getBox2dCamera().position.y;
        h.stepUntil(() -> screen.getState() == 0, 1000);
        float rise = hero.getBody().getPosition().y - heroStart;
        assertEquals(10, elevator.getFloor());
        // The rise must be 10 block heights within 0.3 m, and the camera must rise by the same
        // amount.
        assertEquals(10 * gc.getBlockDefinition().physicsHeight, rise, 0.3f);
        assertEquals("the camera rode along", rise, CameraController.getInstance().getBox2dCamera().position.y - cameraStart, 0.3f);
        assertEquals(10, hero.getScoreTracker().getBestHeight());
        Group hud = OnAndroid.field(ui, "hudGroup");
        LevelBanner banner = null;
        List<Actor> controls = new ArrayList<>();
        for (Actor a : hud.getChildren()) {
            // The last LevelBanner found is kept. Controls keep HUD order and are used below as
            // left, right and jump.
            banner = a instanceof LevelBanner ? (LevelBanner) a : banner;
            if (a instanceof ControlButton) {
                controls.add(a);
            }
        }
        assertEquals("LEVEL 10", OnAndroid.field(banner, "text"));

        // Five bonuses act as spare hearts, so a hit during the loop does not end the run. The
        // final check is that the hero is not dying.
        for (int i = 0; i < 5; i++) {
            hero.getScoreTracker().addBonus(); // hearts: a block or a snake that gets the hero costs one
        }
        float x = hero.getBody().getPosition().x;
        // Each key is held for 15 frames and must move the hero more than 1 m.
        ui.keyDown(Keys.D);
        h.step(15);
        ui.keyUp(Keys.D);
        assertTrue(hero.getBody().getPosition().x > x + 1);
        x = hero.getBody().getPosition().x;
        ui.keyDown(Keys.A);
        h.step(15);
        ui.keyUp(Keys.A);
        assertTrue(hero.getBody().getPosition().x < x - 1);
        float ground = hero.getBody().getPosition().y;
        ui.keyDown(Keys.W);
        h.stepUntil(() -> hero.getBody().getPosition().y > ground + 1, 60);
        ui.keyUp(Keys.W);

        // on-screen controls: step beside the nearest landed block and jump onto it, out of the way of falling ones
        Actor left = controls.get(0), right = controls.get(1), jump = controls.get(2);
        Actor held = null;
        boolean jumping = false;
        // Holds, per column, the frame an unbroken warning began. The -100000 start means a
        // warning already present on frame 0 keeps -100000 through min and counts as old enough.
        int[] warnedAt = new int[8];
        java.util.Arrays.fill(warnedAt, -100000);
        Set<Block> seen = new HashSet<>(spawner.blocks);
        // The loop stops when the hero is grounded and the elevator has reached floor 11, with a
        // 3000-frame limit.
        for (int frame = 0; !(hero.movement.hasGroundContact() && elevator.getFloor() >= 11); frame++) {
            assertTrue("climbed in time", frame < 3000);
            float hx = hero.getBody().getPosition().x;
            float hy = hero.getBody().getPosition().y;
            boolean[] danger = new boolean[8];
            for (Block b : spawner.falling) {
                // A column is dangerous only while the hero is grounded and a falling block in it
                // is less than 10 m above the hero.
                danger[b.column] |= hero.movement.hasGroundContact() && b.body.getPosition().y - hy < 10;
            }
            // a lone landed block with an empty column beside it
            Block target = null;
            int side = -1;
            int[] heights = spawner.blockGrid.heights;
            for (Block b : spawner.blocks) {
                // The inner loop runs only for a block at row 0 that is alone in its column. c
                // then takes the two neighbours, e.g. column 3 gives c = 2 and c = 4.
                for (int c = b.column - 1; b.row == 0 && heights[b.column] == 1 && c <= b.column + 1; c += 2) {
                    // The neighbour must be in range and empty, and the one nearest the hero wins.
                    // center(side) is never read while target is null.
                    if (c >= 0 && c < 8 && heights[c] == 0 && (target == null || Math.abs(center(c) - hx) < Math.abs(center(side) - hx))) {
                        target = b;
                        side = c;
                    }
                }
            }
            float goal = hx;
            boolean up = false;
            // The hero's edges, 0.8 m to each side, are tested. 99 is a far-off start, so the
            // nearest safe column centre replaces it.
            if (danger[column(hx - 0.8f)] || danger[column(hx + 0.8f)]) {
                goal = 99;
                for (int c = 0; c < 8; c++) {
                    goal = !danger[c] && Math.abs(center(c) - hx) < Math.abs(goal - hx) ? center(c) : goal;
                }
            } else if (target != null && Math.abs(center(side) - hx) > 0.3f) {
                // If the next column toward the target is dangerous, the hero waits at the centre
                // of its own column instead.
                goal = danger[column(hx + Math.signum(center(side) - hx))] ? center(column(hx)) : center(side);
            } else if (target != null) {
                // straight up first, then over the block once clear of its corner
                goal = hy > target.body.getPosition().y + 2.1f ? target.body.getPosition().x : hx;
                up = true;
            }
            // Within 0.25 m of the goal no direction is held, which stops back-and-forth
            // twitching.
            Actor want = Math.abs(goal - hx) > 0.25f ? (goal > hx ? right : left) : null;
            // Touches are sent only on a change, so a held control stays down across frames
            // without repeated touchDown.
            if (want != held) {
                if (held != null) {
                    touch(held, 0, false);
                }
                if (want != null) {
                    touch(want, 0, true);
                }
                held = want;
            }
            if (up != jumping) {
                touch(jump, 1, up);
                jumping = up;
            }
            // Warnings are read before the step. Their even entries are x positions in the units
            // of columnOffsets, matched exactly against each column's centre (offset plus half a
            // block width).
            float[] warnings = spawner.getWarningPositions();
            h.step(1);
            for (int c = 0; c < 8; c++) {
                boolean warned = false;
                for (int i = 0; i < warnings.length; i += 2) {
                    warned |= warnings[i] == gc.getBlockDefinition().columnOffsets[c] + gc.getBlockDefinition().blockWidth / 2f;
                }
                // min keeps the first frame of an ongoing warning. A frame without a warning
                // resets the column to MAX_VALUE, so a block arriving then fails the check.
                warnedAt[c] = warned ? Math.min(warnedAt[c], frame) : Integer.MAX_VALUE;
            }
            for (Block b : spawner.blocks) {
                if (seen.add(b)) {
                    // Each block that is new to the spawner's list must have been warned at least
                    // 30 frames earlier.
                    assertTrue("a warning first", frame - warnedAt[b.column] >= 30);
                }
            }
        }
        int best = hero.getScoreTracker().getBestHeight();
        assertTrue(best >= 11);
        assertEquals("LEVEL " + best, OnAndroid.field(banner, "text"));
        assertEquals(best, (int) OnAndroid.<Integer>field(gc.getDifficulty(), "score"));
        // After the climb, the playlist has queued track index 1.
        assertEquals("the run queued the next track", 1, gc.getAudio().getMusicPlaylist().pendingIndex);
        assertFalse(hero.dying);
    }

    /** Block column under the x (meters): 8 columns a block wide, centred on 0. */
    private static int column(float x) {
        // Example with width 1: x = -0.2 gives floor(-0.2) + 4 = 3. The result is clamped to 0..7.
        return Math.max(0, Math.min(7, (int) Math.floor(x / width()) + 4));
    }

    private static float center(int column) {
        // Column 3 is centred at -0.5 widths and column 4 at +0.5.
        return (column - 3.5f) * width();
    }

    private static float width() {
        // Block width in pixels divided by pixels per unit gives metres.
        return GameContext.getInstance().getBlockDefinition().blockWidth / GameContext.getInstance().getPixelsPerUnit();
    }
}
