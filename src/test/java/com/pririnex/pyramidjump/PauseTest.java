/*
 * Checks pausing and resuming a run on Android under Robolectric. One test walks from the menu,
 * where back opens the exit dialog, into a run, jumps so the hero is airborne, pauses with the HUD
 * button, checks halved volume and frozen physics, resumes, pauses again with back and leaves
 * through the pause menu. GameOverTest.toMenu is used for its generous frame bound, since assets
 * load in real time.
 */
package com.pririnex.pyramidjump;

import static org.junit.Assert.*;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pause and resume, on Android (the menu from pause ends in a game over). */
@RunWith(RobolectricTestRunner.class)
public class PauseTest {

    @Test
    public void pauseButtonAndBackKeyPauseResumeAndMenuSavesTheRun() throws Exception {
        GameHarness h = OnAndroid.launch();
        GameOverTest.toMenu(h);
        GameContext gc = GameContext.getInstance();
        GameScreen screen = (GameScreen) gc.getScreen(1);
        UiStage ui = gc.getUiStage();
        // back on the main menu asks to exit (request 3) instead of pausing
        ui.keyDown(Input.Keys.BACK);
        OnAndroid.idle();
        // Still state 2: back on the menu only opens the dialog.
        assertEquals(2, screen.getState());
        assertEquals(OnAndroid.tr("CONFIRM_EXIT_TITLE"), OnAndroid.title());

        GameHarness.tap(OnAndroid.<Actor>field(ui, "playButton"));
        h.stepUntil(() -> screen.getState() == 0, 600);
        Hero hero = gc.getHero();
        // One coin gives the pause labels and the saved total a known value.
        hero.getScoreTracker().addCoin();
        float ground = hero.getBody().getPosition().y;
        ui.keyDown(Input.Keys.W);
        // Holding W until the body is half a unit up leaves the hero mid-air, so the freeze check
        // after pausing is meaningful.
        h.stepUntil(() -> hero.getBody().getPosition().y > ground + 0.5f, 60);
        ui.keyUp(Input.Keys.W);
        Actor pauseButton = null;
        // The pause button is found by type in hudGroup; the loop keeps the last ImageButton it
        // meets.
        for (Actor a : OnAndroid.<Group>field(ui, "hudGroup").getChildren()) {
            if (a instanceof com.badlogic.gdx.scenes.scene2d.ui.ImageButton) {
                pauseButton = a;
            }
        }
        GameHarness.tap(pauseButton);

        assertEquals(4, screen.getState());
        // Both the sound volume and the music fade target are read by reflection and must be
        // halved while paused.
        assertEquals(0.5f, OnAndroid.<Float>field(gc.getAudio(), "volume"), 0f);
        assertEquals(0.5f, OnAndroid.<Float>field(gc.getAudio().getMusicPlaylist().fadeTask, "targetVolume"), 0f);
        for (String name : new String[] {"pauseMenuButton", "resumeButton", "musicPauseToggle", "soundPauseToggle", "pauseScoreLabels"}) {
            assertTrue(name, ui.getActors().contains(OnAndroid.field(ui, name), true));
        }
        ScoreLines labels = OnAndroid.field(ui, "pauseScoreLabels");
        assertEquals("LEVEL " + hero.getScoreTracker().getBestHeight() + "\nCOINS 1", labels.text);
        // the jump stands still while paused, and goes on after resume
        float y = hero.getBody().getPosition().y;
        h.step(30);
        // A zero tolerance: thirty paused frames must not move the body at all.
        assertEquals(y, hero.getBody().getPosition().y, 0f);

        GameHarness.tap(OnAndroid.<Actor>field(ui, "resumeButton"));
        assertEquals(0, screen.getState());
        assertEquals(1f, OnAndroid.<Float>field(gc.getAudio(), "volume"), 0f);
        assertTrue(ui.getActors().contains(OnAndroid.field(ui, "hudGroup"), true));
        h.step(10);
        // Ten frames after resume the airborne body moves again.
        assertNotEquals(y, hero.getBody().getPosition().y, 0f);

        // During a run back pauses at once; the state is checked before any looper idle.
        ui.keyDown(Input.Keys.BACK);
        assertEquals(4, screen.getState());
        GameHarness.tap(OnAndroid.<Actor>field(ui, "pauseMenuButton"));
        // Idle lets the main looper run what the game over posts.
        OnAndroid.idle();
        assertEquals(2, screen.getState());
        // The stored coin total matching the run's count shows the pause menu saved the run.
        assertEquals(hero.getScoreTracker().getCoins(), OnAndroid.coins());
        assertTrue(ui.getActors().contains(OnAndroid.field(ui, "gameOverLabels"), true));
        assertTrue(ui.getActors().contains(OnAndroid.field(ui, "retryButton"), true));
    }
}
