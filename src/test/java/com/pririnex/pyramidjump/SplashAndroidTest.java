package com.pririnex.pyramidjump;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Stage;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The splash on Android (MainActivity): the promo button (request 15), the interstitial wait (0) and the hand-over (14). */
@RunWith(RobolectricTestRunner.class)
public class SplashAndroidTest {
    private final List<Integer> sent = new ArrayList<>();

    /** MainActivity's game with its splash, the requests it sends recorded on their way to GameMessageHandler. */
    private GameHarness launch() {
        GameHarness h = OnAndroid.launch();
        PlatformBridge handler = OnAndroid.bridge();
        GameContext.getInstance().setPlatformBridge(new PlatformBridge() {
            public void request(int request) {
                sent.add(request);
                handler.request(request);
            }

            public void request(int type, int value) {
                handler.request(type, value);
            }
        });
        OnAndroid.idle();
        h.step(1);
        // the files load on other threads in real time; done now, the splash's own clock decides
        GameContext.getInstance().getConfig().assets.finishLoading();
        return h;
    }

    /** Frames until GameScreen shows, with the main looper handling the requests. */
    private static int framesToMenu(GameHarness h) {
        int frames = 0;
        while (!(((Game) h.game).getScreen() instanceof GameScreen)) {
            h.step(1);
            OnAndroid.idle();
            assertTrue(++frames < 2000);
        }
        return frames;
    }

    @Test
    public void promoButtonOpensTheCodeDialogAndWithNoAdTheSplashEndsAt15sWithRequest14() throws Exception {
        GameHarness h = launch();
        PromoSplashScreen splash = (PromoSplashScreen) GameContext.getInstance().getScreen(0);
        Stage stage = OnAndroid.field(splash, "stage");
        GameHarness.tap(stage.getActors().get(2));
        OnAndroid.idle();
        assertEquals(OnAndroid.tr("INPUT_PROMOCODE_DIALOG_TITLE"), OnAndroid.title());
        assertTrue(OnAndroid.dialog().isShowing());
        // a second tap while the dialog is up sends nothing more
        GameHarness.tap(stage.getActors().get(2));
        OnAndroid.idle();
        assertEquals(List.of(15), sent);

        OnAndroid.click(h, DialogInterface.BUTTON_POSITIVE);
        assertFalse(OnAndroid.dialog().isShowing());
        int frames = 2 + framesToMenu(h);
        assertEquals(15f, frames * GameHarness.FRAME, 3 * GameHarness.FRAME);
        assertEquals(List.of(15, 14), sent);
        assertEquals(2, ((GameScreen) GameContext.getInstance().getScreen(1)).getState());
    }

    /** With an interstitial loaded (the SDK's callback, called here) the splash ends at 10 s, asks for it, and moves on once it closes. */
    @Test
    public void aLoadedInterstitialEndsTheSplashAt10sAndItsCloseHandsOver() throws Exception {
        GameHarness h = launch();
        InterstitialListener pacer = ServiceLocator.getInstance().getAdController().pacer;
        pacer.onAdLoaded();
        int frames = 1;
        while (!sent.contains(0)) {
            h.step(1);
            assertTrue(++frames < 900);
        }
        assertEquals(10f, frames * GameHarness.FRAME, 3 * GameHarness.FRAME);
        h.step(60);
        OnAndroid.idle();
        assertTrue(GameContext.getInstance().getGame().getScreen() instanceof PromoSplashScreen);
        assertFalse(sent.contains(14));

        pacer.onAdClosed();
        h.step(1);
        OnAndroid.idle();
        assertTrue(GameContext.getInstance().getGame().getScreen() instanceof GameScreen);
        assertEquals(Integer.valueOf(14), sent.get(sent.size() - 1));
    }
}
