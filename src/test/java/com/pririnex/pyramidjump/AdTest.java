/*
 * Drives interstitial ads under Robolectric with ad sources that never fill. The game keeps
 * running from launch to the menu, each load failure schedules a retry on libGDX's Timer, and
 * closing an ad acts by the request that showed it. A stored NO_ADS flag leaves no controller at
 * all. Two helpers reach into the Timer's private queue and clock through reflection so that these
 * retries can be counted and brought due.
 */
package com.pririnex.pyramidjump;

import static com.pririnex.pyramidjump.OnAndroid.*;
import static org.junit.Assert.*;

import com.amazon.device.ads.AdError;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Interstitials through AdController and InterstitialListener, with ad stand-ins that never fill. */
@RunWith(RobolectricTestRunner.class)
public class AdTest {
    /** Delays in whole seconds of the retries (DeferredAction) waiting on the timer. */
    private static List<Long> retries(Timer timer) throws Exception {
        List<Long> s = new ArrayList<>();
        for (Timer.Task t : OnAndroid.<Array<Timer.Task>>field(timer, "tasks")) {
            if (t instanceof DeferredAction) {
                // Execute times use the same nanoTime-based milliseconds, so this is the delay
                // from now; for example a task due 15,200 ms ahead gives 15.2, which rounds to 15.
                s.add(Math.round((t.getExecuteTimeMillis() - System.nanoTime() / 1e6) / 1000));
            }
        }
        Collections.sort(s);
        return s;
    }

    /** Runs the timer as if the given seconds had passed: due tasks go to the game's thread. */
    private static void passSeconds(Timer timer, int seconds) throws Exception {
        Method update = Timer.class.getDeclaredMethod("update", long.class, long.class);
        update.setAccessible(true);
        // update is private in Timer. Calling it with a clock some seconds ahead takes every task
        // due by then off the queue and posts it, while retries() still measures from the real
        // clock.
        update.invoke(timer, System.nanoTime() / 1000000 + seconds * 1000L, Long.MAX_VALUE);
    }

    @Test
    public void nothingFillsRetriesWaitAndTheGameGoesOn() throws Exception {
        GameHarness.fresh();
        Robolectric.buildActivity(MainActivity.class).setup();
        Timer launchTimer = Timer.instance();
        ServiceLocator sl = ServiceLocator.getInstance();
        GameHarness h = new GameHarness(sl.getGame(), ApplicationType.Android, 480, 800);
        // Since no ad ever fills, launch ends failed and not loaded, with two retries waiting on
        // the timer.
        assertTrue(sl.isAdFailed());
        assertFalse(sl.isAdLoaded());
        assertEquals(2, retries(launchTimer).size());
        toMenu(h);
        for (int request = 0; request <= 2; request++) {
            send(request);
        }
        h.step(30);
        // Thirty frames after requests 0 to 2, no dialog has shown, the game has not exited and it
        // is still in the menu.
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertFalse(exited(h));
        assertTrue(((GameScreen) GameContext.getInstance().getScreen(1)).isInMenu());
        assertFalse(sl.getAdController().showIfAllowed(1));
    }

    @Test
    public void failuresRetryThroughTheTimerOnceEach() throws Exception {
        GameHarness h = launch();
        InterstitialListener pacer = ServiceLocator.getInstance().getAdController().pacer;
        Timer timer = Timer.instance();
        // Both failure callbacks are fed: the integer codes 0 to 3 and every AdError code.
        for (int code = 0; code <= 3; code++) {
            pacer.onAdFailedToLoad(code);
        }
        for (AdError.ErrorCode code : AdError.ErrorCode.values()) {
            pacer.onAdFailedToLoad(null, new AdError(code, ""));
        }
        assertEquals("[15, 15, 45, 45, 90, 90]", retries(timer).toString());
        assertTrue(pacer.isFailed());
        // Forty-four seconds make the 15 s retries due but not the 45 s ones. The remaining ones
        // still read 45 and 90 because retries() uses the real clock.
        passSeconds(timer, 44);
        assertEquals("[45, 45, 90, 90]", retries(timer).toString());
        // both due retries run, but a source already loading is left alone: one new round
        h.app.executeRunnables();
        idle();
        assertEquals("[45, 45, 45, 45, 90, 90]", retries(timer).toString());
    }

    @Test
    public void closingAnAdActsOnTheRequestThatAskedForIt() throws Exception {
        GameHarness h = launch();
        toMenu(h);
        ServiceLocator sl = ServiceLocator.getInstance();
        InterstitialListener pacer = sl.getAdController().pacer;
        // after a game over (request 2) the closed ad is only reloaded
        send(2);
        // The reload after dismissal only reports its failure once idle() has run, hence false
        // before it and true after.
        pacer.onAdDismissed(null);
        assertFalse(sl.isAdFailed());
        idle();
        assertTrue(sl.isAdFailed());
        h.step(1);
        assertFalse(exited(h));
        // on exit (request 1) the game leaves once the ad closes
        send(1);
        // After request 1, onAdClosed makes the next frame exit.
        pacer.onAdClosed();
        h.step(1);
        assertTrue(exited(h));
    }

    @Test
    public void adsRemovedAtLaunchMeansNoControllerAndRequestsDoNothing() throws Exception {
        // NO_ADS is written to the game's preferences before launch, so it is already set when the
        // controller would be built.
        RuntimeEnvironment.getApplication().getSharedPreferences("PyramidJumpGameData", 0).edit()
            .putBoolean("NO_ADS", true).commit();
        GameHarness h = launch();
        assertNull(ServiceLocator.getInstance().getAdController());
        send(1);
        assertFalse(exited(h));
    }
}
