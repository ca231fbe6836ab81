/*
 * Runs on the desktop backend without Robolectric, checking the main menu's music and sound
 * toggles and the Backpack round trip. start resets the GameContext and CameraController
 * singletons and builds a new desktop game on whatever preferences are stored, so calling it twice
 * acts as a restart. The audio recorder logs each sound request in log and tracks music state in
 * tracks, which the assertions read.
 */
package com.pririnex.pyramidjump;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** On the desktop: the main menu's Backpack and its music and sound toggles, kept over a restart. */
public class MenuTest {
    /**
     * Entries such as "button_click play"; counted with Collections.frequency.
     */
    private final List<String> log = new ArrayList<>();
    /**
     * Keyed by track name; the playing flag shows whether "loop_1" is sounding.
     */
    private final Map<String, GameHarness.Track> tracks = new HashMap<>();

    /** A desktop start on the stored preferences, to its main menu. */
    private UiStage start() {
        // Only the singletons are reset, not the preferences, so a second call starts on what the
        // first run stored.
        GameContext.resetInstance();
        CameraController.resetInstance();
        GameHarness h = GameHarness.desktop();
        // Hooked up before toMenu so the menu's music start is recorded.
        GameHarness.recordAudio(log, tracks);
        h.toMenu();
        return GameContext.getInstance().getUiStage();
    }

    @Test
    public void togglesAreKeptInThePrefsAndReachSoundManagerAlsoAfterARestart() throws Exception {
        GameHarness.fresh();
        UiStage ui = start();
        GameContext gc = GameContext.getInstance();
        assertTrue(tracks.get("loop_1").playing);

        GameHarness.tap(OnAndroid.<Actor>field(ui, "musicToggle"));
        // The default true means false here can only come from a stored false.
        assertFalse(gc.getPrefs().getBoolean("MusicON", true));
        assertFalse(gc.getAudio().isMusicEnabled());
        assertFalse(tracks.get("loop_1").playing);
        // Baseline before the sound toggle, so the next check can show its click added nothing.
        int clicks = Collections.frequency(log, "button_click play");
        GameHarness.tap(OnAndroid.<Actor>field(ui, "soundToggle"));
        assertFalse(gc.getPrefs().getBoolean("SoundON", true));
        assertFalse(gc.getAudio().isSoundEnabled());
        // the toggle's click sound is asked for with sound now off, and SoundManager skips it
        assertEquals(clicks, Collections.frequency(log, "button_click play"));

        GameHarness.tap(OnAndroid.<Actor>field(ui, "backpackButton"));
        // The assertions expect state 5 with the backpack's showcase on stage, and state 2 after
        // its menu button.
        assertEquals(5, ((GameScreen) gc.getScreen(1)).getState());
        assertTrue(ui.getActors().contains(gc.getItemShowcase(), true));
        GameHarness.tap(OnAndroid.<Actor>field(ui, "backpackMenuButton"));
        assertEquals(2, ((GameScreen) gc.getScreen(1)).getState());
        assertFalse(OnAndroid.<ToggleButton>field(ui, "musicToggle").isChecked());

        // Second start: everything below must come from the preferences saved above.
        ui = start();
        gc = GameContext.getInstance();
        assertFalse(gc.getAudio().isMusicEnabled());
        assertFalse(gc.getAudio().isSoundEnabled());
        assertFalse(tracks.get("loop_1").playing);
        assertFalse(OnAndroid.<ToggleButton>field(ui, "musicToggle").isChecked());
        assertFalse(OnAndroid.<ToggleButton>field(ui, "soundToggle").isChecked());
        GameHarness.tap(OnAndroid.<Actor>field(ui, "soundToggle"));
        assertTrue(gc.getAudio().isSoundEnabled());
        // Turning sound back on makes this toggle's own click audible, so the count rises by
        // exactly one.
        assertEquals(clicks + 1, Collections.frequency(log, "button_click play"));
        GameHarness.tap(OnAndroid.<Actor>field(ui, "musicToggle"));
        // Default false here, so true proves the toggle wrote MusicON.
        assertTrue(gc.getPrefs().getBoolean("MusicON", false));
        assertTrue(tracks.get("loop_1").playing);
    }
}
