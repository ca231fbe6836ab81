package com.pririnex.pyramidjump;

import static org.junit.Assert.*;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Actor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.junit.Test;

/** Sound effects and the music playlist LOOP_1..LOOP_6 with its fades, on the desktop. */
public class AudioTest {
    final List<String> log = new ArrayList<>();
    final Map<String, GameHarness.Track> tracks = new ConcurrentHashMap<>();
    GameContext gc;

    GameHarness menu() {
        GameHarness.fresh();
        GameHarness h = GameHarness.desktop();
        GameHarness.recordAudio(log, tracks);
        h.stepUntilTimed(() -> ((Game) h.game).getScreen() instanceof GameScreen, 60);
        gc = GameContext.getInstance();
        return h;
    }

    GameHarness.Track track(int n) {
        return tracks.get("loop_" + n);
    }

    /** Waits (frames, while the timer runs the fade) until the playlist's fade is over. */
    void fadeEnds(GameHarness h) {
        MusicPlaylist playlist = gc.getAudio().getMusicPlaylist();
        h.stepUntilTimed(() -> playlist.fadeTask == null, 10);
    }

    /**
     * The menu plays LOOP_1; a run queues LOOP_2, which follows when LOOP_1 ends; the Play click
     * sounds at full volume; pausing fades the music to half and resuming back to full.
     */
    @Test
    public void playlistAndFadesThroughMenuRunAndPause() throws Exception {
        GameHarness h = menu();
        assertTrue(track(1).playing && track(1).looping);
        assertEquals(1, track(1).volume, 0);
        UiStage ui = gc.getUiStage();
        GameHarness.tap(OnAndroid.<Actor>field(ui, "playButton"));
        assertTrue(log.contains("button_click setVolume [" + (log.indexOf("button_click play") + 1) + ", 1.0]"));
        GameScreen screen = (GameScreen) gc.getScreen(1);
        h.stepUntil(() -> screen.getState() == 0, 3000);
        assertFalse(track(1).looping);
        assertFalse(track(2).playing);
        track(1).finish();
        assertTrue(track(2).playing && track(2).looping);
        assertFalse(track(1).playing);

        ui.keyDown(4);
        assertEquals(4, screen.getState());
        fadeEnds(h);
        assertEquals(0.5f, track(2).volume, 0);
        ui.keyDown(4);
        assertEquals(0, screen.getState());
        fadeEnds(h);
        assertEquals(1, track(2).volume, 0);
    }

    /**
     * One volume for effects: 1 with music on, 0.5 with music off, 0 with sound off, reapplied to
     * looping sounds only; sound off plays nothing; stops reach tracked loops; a fade-out stops.
     */
    @Test
    public void soundManagerVolumesLoopsAndStops() {
        GameHarness h = menu();
        SoundManager audio = gc.getAudio();
        long quake = audio.loopSound("EARTHQUAKE");
        long crush = audio.playSound("CRUSH");
        assertTrue(log.contains("earthquake setVolume [" + quake + ", 1.0]"));
        assertTrue(log.contains("crush setVolume [" + crush + ", 1.0]"));

        audio.setMusicEnabled(false);
        assertFalse(track(1).playing);
        assertTrue(log.contains("earthquake setVolume [" + quake + ", 0.5]"));
        assertFalse(log.contains("crush setVolume [" + crush + ", 0.5]"));
        audio.setSoundEnabled(false);
        assertTrue(log.contains("earthquake setVolume [" + quake + ", 0.0]"));
        audio.setMusicEnabled(true); // sound is still off, so the loop stays silent
        assertEquals("earthquake setVolume [" + quake + ", 0.0]", log.get(log.size() - 1));
        audio.setMusicEnabled(false);
        int before = log.size();
        assertEquals(-1, audio.playSound("CRUSH"));
        assertEquals(-1, audio.loopSound("EARTHQUAKE"));
        assertEquals(before, log.size());
        audio.setSoundEnabled(true);
        long landing = audio.playSound("LANDING");
        assertTrue(log.contains("landing setVolume [" + landing + ", 0.5]"));
        audio.setMusicEnabled(true);
        assertTrue(track(1).playing);
        assertEquals("earthquake setVolume [" + quake + ", 1.0]", log.get(log.size() - 1));

        long second = audio.loopSound("EARTHQUAKE");
        audio.stopSound("EARTHQUAKE", quake);
        audio.stopSounds();
        assertEquals("earthquake stop [" + second + "]", log.get(log.size() - 1));
        assertEquals(1, log.stream().filter(e -> e.equals("earthquake stop [" + quake + "]")).count());

        long fading = audio.loopSound("EARTHQUAKE");
        audio.fadeOutSound("EARTHQUAKE", fading);
        h.stepUntilTimed(() -> log.contains("earthquake stop [" + fading + "]"), 10);
        // 1.0 down to 0 in steps of 0.1, then the stop
        assertEquals(11, log.stream().filter(e -> e.startsWith("earthquake setVolume [" + fading + ",")).count());
        assertTrue(log.indexOf("earthquake setVolume [" + fading + ", 0.0]") < log.indexOf("earthquake stop [" + fading + "]"));
        before = log.size();
        audio.stopSounds(); // the faded loop is no longer tracked
        assertEquals(before, log.size());
    }

    /**
     * With music off a track change only moves the index (nothing starts) and turning music on
     * plays that track; the playlist stops advancing at LOOP_6; a new fade cancels the running one.
     */
    @Test
    public void playlistAdvancesToTheLastTrackAndFadesOneAtATime() {
        GameHarness h = menu();
        SoundManager audio = gc.getAudio();
        MusicPlaylist playlist = audio.getMusicPlaylist();
        audio.setMusicEnabled(false);
        playlist.advanceTrack();
        playlist.playTrack(9);
        assertEquals(1, playlist.getCurrentIndex());
        assertFalse(track(2).playing);
        audio.setMusicEnabled(true);
        assertTrue(track(2).playing && !track(1).playing);

        for (int n = 2; n < 6; n++) {
            playlist.advanceTrack();
            track(n).finish();
        }
        assertTrue(track(6).playing);
        playlist.advanceTrack();
        assertTrue(track(6).looping);
        assertEquals(-1, playlist.pendingIndex);

        audio.lowerMusicVolume();
        MusicFadeTask first = (MusicFadeTask) playlist.fadeTask;
        audio.raiseMusicVolume();
        MusicFadeTask second = (MusicFadeTask) playlist.fadeTask;
        assertFalse(first.isScheduled());
        fadeEnds(h);
        // runs the timer had posted before the cancels arrive late and change nothing
        first.run();
        second.run();
        assertEquals(1, track(6).volume, 0);
        assertTrue(track(6).playing);
    }
}
