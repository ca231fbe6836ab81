package com.pririnex.pyramidjump;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.badlogic.gdx.Application.ApplicationType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AndroidProbeTest {
    @Test
    public void gameOnAndroid() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameHarness h = new GameHarness(ServiceLocator.getInstance().getGame(), ApplicationType.Android, 480, 800);
        h.stepUntil(() -> ((com.badlogic.gdx.Game) h.game).getScreen() instanceof GameScreen, 1200);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("dialog " + ShadowAlertDialog.getLatestDialog());
        h.step(60);
    }
}
