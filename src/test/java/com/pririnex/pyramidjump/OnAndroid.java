package com.pririnex.pyramidjump;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.batch.android.Feature;
import com.batch.android.Offer;
import com.batch.android.Resource;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Steps shared by the Android-side tests: MainActivity on Robolectric, its game on GameHarness. */
final class OnAndroid {
    private OnAndroid() {
    }

    /** MainActivity.onCreate, then its game on the headless backend (splash created). */
    static GameHarness launch() {
        GameHarness.fresh();
        Robolectric.buildActivity(MainActivity.class).setup();
        return new GameHarness(ServiceLocator.getInstance().getGame(), ApplicationType.Android, 480, 800);
    }

    /** Steps frames, handling the requests they send, until the condition holds. */
    static void until(GameHarness h, BooleanSupplier condition) {
        for (int i = 0; i < 6000 && !condition.getAsBoolean(); i++) {
            h.step(1);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Runs the splash's first frame, which starts loading its assets, and waits for them: they
     * load on libGDX's own thread in real time, so the splash's clock alone then decides.
     */
    static void untilLoaded(GameHarness h) {
        h.step(1);
        GameContext.getInstance().getConfig().assets.finishLoading();
    }

    /** Runs the splash until the game screen's menu shows. */
    static void toMenu(GameHarness h) {
        untilLoaded(h);
        until(h, () -> ((Game) h.game).getScreen() instanceof GameScreen);
        h.step(1);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static PlatformBridge bridge() {
        return GameContext.getInstance().getPlatformBridge();
    }

    /** Sends a request the way the game does, and lets the main looper handle it. */
    static void send(int request) {
        bridge().request(request);
        idle();
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    static String title() {
        return String.valueOf(shadowOf(dialog()).getTitle());
    }

    static String message() {
        return String.valueOf(shadowOf(dialog()).getMessage());
    }

    /** Clicks a button of the latest dialog, then runs what it posted to both threads. */
    static void click(GameHarness h, int which) {
        dialog().getButton(which).performClick();
        idle();
        h.step(1);
        idle();
    }

    static String tr(String key) {
        return Localization.getInstance().translate(key);
    }

    static int coins() {
        return GameContext.getInstance().getPrefs().getInteger("AMOUNT_COINS");
    }

    /** True once the game called exit on the backend. */
    static boolean exited(GameHarness h) throws Exception {
        h.app.executeRunnables();
        Field running = HeadlessApplication.class.getDeclaredField("running");
        running.setAccessible(true);
        return !running.getBoolean(h.app);
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        Class<?> c = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner instanceof Class ? null : owner);
    }

    /** An offer as Batch would hand it over: the NO_ADS feature and/or gold, with a message. */
    static Offer offer(boolean noAds, int gold, String message) {
        Feature feature = new Feature() {
            public String getReference() { return "NO_ADS"; }
            public String getValue() { return "true"; }
        };
        Resource resource = new Resource() {
            public String getReference() { return "GOLD_AMOUNT"; }
            public int getQuantity() { return gold; }
        };
        return new Offer() {
            public Map<String, String> getOfferAdditionalParameters() { return Map.of("RedeemMessage", message); }
            public List<Feature> getFeatures() { return noAds ? List.of(feature) : List.of(); }
            public List<Resource> getResources() { return gold > 0 ? List.of(resource) : List.of(); }
            public boolean containsFeature(String reference) { return noAds && reference.equals("NO_ADS"); }
        };
    }
}
