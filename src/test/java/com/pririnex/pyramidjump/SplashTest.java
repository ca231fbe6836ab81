/*
 * Drives the desktop start frame by frame. It checks the splash's logo, progress bar and promo
 * label, then watches the bar until the screen changes. Finally it checks that the assets are
 * loaded and the main-menu actors are in place. The bar must never fall, and once past 9 it must
 * follow elapsed time up to a cap of 15.
 */
package com.pririnex.pyramidjump;

import static org.junit.Assert.*;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import org.junit.Test;

/** The splash on the desktop (DesktopLauncher's start): logo and loading bar, then GameScreen's main menu. */
public class SplashTest {

    @Test
    public void logoAndLoadingBarThenTheMainMenuOnceTheBarReaches15() throws Exception {
        GameHarness.fresh();
        GameHarness h = GameHarness.desktop();
        Game game = (Game) h.game;
        UiLayout layout = GameContext.getInstance().getConfig();
        PromoSplashScreen splash = (PromoSplashScreen) game.getScreen();
        Stage stage = OnAndroid.field(splash, "stage");
        ProgressBar bar = OnAndroid.field(splash, "progressBar");
        Actor logo = stage.getActors().get(0);
        assertTrue(logo instanceof Image);
        // The logo is laid out at 1000 units times the layout's scale, checked to within 0.01.
        assertEquals(1000f * layout.scale, logo.getWidth(), 0.01f);
        assertTrue(stage.getActors().contains(bar, true));
        assertTrue(stage.getActors().get(2) instanceof PromoLabelActor);

        int frames = 0;
        float last = 0;
        while (game.getScreen() == splash) {
            h.step(1);
            frames++;
            assertTrue("the bar never goes back", bar.getValue() >= last);
            last = bar.getValue();
            // while ui.xml's files load the bar shows 9 × the loaded part; it passes 9 only with the time
            if (bar.getValue() > 9) {
                assertTrue(layout.assets.isFinished());
                // Past 9 the bar reads the elapsed seconds capped at 15: after frames worth 12 s
                // it reads 12, and from 15 s on it stays at 15.
                assertEquals(Math.min(frames * GameHarness.FRAME, 15f), bar.getValue(), 0.02f);
            }
            // Bounds the loop so that a splash which never hands over fails the test instead of
            // hanging.
            assertTrue(frames < 100000);
        }
        assertEquals(15f, last, 0f);
        // The hand-over waits for the full 15 s on the bar, not only for loading to finish.
        assertTrue("15 s on the bar", frames * GameHarness.FRAME > 14.99f);
        for (String file : new String[] {"1024/atlas1.png", "1024/atlas2.png", "audio/sound/button_click.ogg", "audio/music/loop_6.ogg"}) {
            assertTrue(file, layout.assets.isLoaded(file));
        }
        assertNotNull(layout.buildElement("INFOBOX_STR").font);

        GameScreen screen = (GameScreen) game.getScreen();
        assertSame(GameContext.getInstance().getScreen(1), screen);
        // GameScreen must arrive in state 2, with the menu's five actors on the UI stage.
        assertEquals(2, screen.getState());
        UiStage ui = GameContext.getInstance().getUiStage();
        for (String name : new String[] {"titleImage", "playButton", "backpackButton", "musicToggle", "soundToggle"}) {
            assertTrue(name, ui.getActors().contains(OnAndroid.field(ui, name), true));
        }
    }
}
