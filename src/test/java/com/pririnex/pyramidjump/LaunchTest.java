/*
 * Drives MainActivity's start under Robolectric and checks the services it wires up, then the way
 * out through the exit dialog. Each test starts from fresh stored state, either through
 * OnAndroid.launch or by calling GameHarness.fresh and building the activity by hand, and wraps
 * the activity's game in a headless harness to reach the menu. Network state is set before launch
 * where it matters, because the first read is kept. Dialog checks idle the main looper so posted
 * requests run before the latest AlertDialog is read.
 */
package com.pririnex.pyramidjump;

import static com.pririnex.pyramidjump.OnAndroid.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Input;
import com.batch.android.Batch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MainActivity's launch, and leaving through the exit confirmation (request 3). */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Must run before the activity is built to change what onCreate sees; after a first init it no
     * longer changes the answer, as the first test shows.
     */
    private static void goOffline() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void launchSetsUpServicesThenTheGameRuns() throws Exception {
        GameHarness.fresh();
        // Built directly instead of through launch() so the test keeps the activity instance to
        // compare with the locator.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServiceLocator sl = ServiceLocator.getInstance();
        assertSame(activity, sl.getActivity());
        assertTrue(sl.isNetworkAvailable());
        assertSame(sl, GameContext.getInstance().getAdStatus());
        assertTrue(bridge() instanceof GameMessageHandler);
        // the ad controller was made and its first load has already failed
        assertTrue(sl.isAdFailed());
        // With a Class as owner, field reads the static value, so this checks Batch's listener is
        // the locator's handler.
        assertSame(sl.getUnlockHandler(), field(Batch.Unlock.class, "unlockListener"));
        assertTrue(activity.getInput().isCatchKey(Input.Keys.BACK));
        // the network is read once: a later init keeps the first answer
        goOffline();
        sl.init(activity, activity);
        assertTrue(sl.isNetworkAvailable());
        // the same game runs, with the preferences onCreate loaded (the menu's audio reads them)
        GameHarness h = new GameHarness(sl.getGame(), ApplicationType.Android, 480, 800);
        toMenu(h);
        assertTrue(((GameScreen) GameContext.getInstance().getScreen(1)).isInMenu());
        assertNotNull(GameContext.getInstance().getAudio());
    }

    @Test
    public void offlineLaunchHasNoAdControllerAndStillReachesTheMenu() throws Exception {
        goOffline();
        GameHarness h = launch();
        ServiceLocator sl = ServiceLocator.getInstance();
        assertFalse(sl.isNetworkAvailable());
        assertNull(sl.getAdController());
        assertFalse(sl.isAdFailed());
        toMenu(h);
        // Request 0 goes through the bridge and the main looper; exited then runs pending
        // runnables and reads the backend's private running flag.
        send(0);
        assertFalse(exited(h));
    }

    @Test
    public void backKeyAsksBeforeLeaving() throws Exception {
        GameHarness h = launch();
        toMenu(h);
        UiStage ui = GameContext.getInstance().getUiStage();
        ui.keyDown(Input.Keys.BACK);
        idle();
        assertEquals(tr("CONFIRM_EXIT_TITLE"), title());
        assertEquals(tr("CONFIRM_EXIT_MSG"), message());
        AlertDialog asked = dialog();
        // The positive button carries the NO label, so BUTTON_POSITIVE stays in the game and
        // BUTTON_NEGATIVE (YES) leaves.
        assertEquals(tr("CONFIRM_EXIT_NO"), asked.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        click(h, AlertDialog.BUTTON_POSITIVE);
        assertFalse(asked.isShowing());
        // Thirty frames give a deferred exit time to reach the backend before exited checks it.
        h.step(30);
        assertFalse(exited(h));
        ui.keyDown(Input.Keys.BACK);
        idle();
        assertEquals(tr("CONFIRM_EXIT_YES"), dialog().getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        click(h, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(exited(h));
    }

    @Test
    public void backOnTheExitDialogOnlyClosesIt() throws Exception {
        GameHarness h = launch();
        toMenu(h);
        // Request 3 opens the exit confirmation directly, without the back key.
        send(3);
        dialog().onBackPressed();
        idle();
        h.step(1);
        assertFalse(dialog().isShowing());
        assertFalse(exited(h));
    }
}
