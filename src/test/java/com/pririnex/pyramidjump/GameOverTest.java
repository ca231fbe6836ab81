package com.pririnex.pyramidjump;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The end of a run, on Android (a game over sends request 2 or 5). */
@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

    /** A death ends the run: coins and best height are stored, the results show, More sends 9. */
    @Test
    public void deathSavesTheRunAndShowsTheResults() throws Exception {
        GameHarness h = OnAndroid.launch();
        com.badlogic.gdx.Preferences prefs = GameContext.getInstance().getPrefs();
        prefs.putInteger("AMOUNT_COINS", 500);
        // the elevator ride lifts the run 10 M, so it has a height to keep
        prefs.putBoolean("INVENTORY_ITEM_HEADSTART", true);
        prefs.flush();
        toMenu(h);
        GameScreen screen = (GameScreen) GameContext.getInstance().getScreen(1);
        UiStage ui = GameContext.getInstance().getUiStage();
        GameHarness.tap(OnAndroid.<Actor>field(ui, "playButton"));
        h.stepUntil(() -> screen.getState() == 0, 3000);
        Hero hero = GameContext.getInstance().getHero();
        ScoreTracker run = hero.getScoreTracker();
        run.addCoin();
        run.addCoin();
        hero.die(1);
        h.stepUntil(() -> screen.getState() == 2, 600);
        OnAndroid.idle();

        int height = run.getBestHeight();
        assertTrue("height " + height, height >= 10);
        assertTrue(run.getCoins() >= 2);
        assertEquals(500 + run.getCoins(), OnAndroid.coins());
        assertEquals(height, prefs.getInteger("BEST_RESULT"));
        ScoreLines labels = OnAndroid.field(ui, "gameOverLabels");
        assertEquals("LEVEL " + height + "\nCOINS " + run.getCoins() + "\nBEST " + height, labels.text);
        for (String name : new String[] {"gameOverImage", "gameOverLabels", "retryButton", "backpackButton", "moreButton"}) {
            assertTrue(name, ui.getActors().contains(OnAndroid.field(ui, name), true));
        }

        // More: request 9 opens the publisher's page in the market
        MainActivity activity = ServiceLocator.getInstance().getActivity();
        Intent search = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:\"Example Games\""));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(search, new ResolveInfo());
        shadowOf(activity).clearNextStartedActivities();
        GameHarness.tap(OnAndroid.<Actor>field(ui, "moreButton"));
        OnAndroid.idle();
        assertEquals(search.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    /** Like OnAndroid.toMenu, bounded generously: the assets load on other threads, in real time. */
    static void toMenu(GameHarness h) {
        h.stepUntil(() -> {
            OnAndroid.idle();
            return GameContext.getInstance().getGame().getScreen() instanceof GameScreen;
        }, 100000);
        h.step(1);
        OnAndroid.idle();
    }

    /** saveRunResults: the double-coin item doubles the run's coins (gems too); a lower run keeps the best. */
    @Test
    public void saveRunResultsDoublesCoinsAndKeepsTheBest() throws Exception {
        GameHarness h = OnAndroid.launch();
        com.badlogic.gdx.Preferences prefs = GameContext.getInstance().getPrefs();
        prefs.putInteger("AMOUNT_COINS", 100);
        prefs.putInteger("BEST_RESULT", 50);
        prefs.putBoolean("INVENTORY_ITEM_DOUBLE_COIN", true);
        prefs.flush();
        toMenu(h);
        ScoreTracker run = GameContext.getInstance().getHero().getScoreTracker();
        run.addCoin();
        run.addGems();

        GameStage.saveRunResults();
        OnAndroid.idle();

        assertEquals(100 + 2 * 6, OnAndroid.coins());
        assertEquals(50, prefs.getInteger("BEST_RESULT"));
        ScoreLines labels = OnAndroid.field(GameContext.getInstance().getUiStage(), "gameOverLabels");
        assertEquals("LEVEL 0\nCOINS 12\nBEST 50", labels.text);
    }
}
