/*
 * Exercises the backpack shop on Android and on the desktop. It covers stepping through items,
 * buying, the swing and dialog for too few coins, the social-task tab and its rewards, and the
 * offline tab switch. Coins live in prefs under AMOUNT_COINS. Dialogs are answered through
 * OnAndroid, with the main looper idled so that queued requests reach the handler. The last test
 * drives StoreInventory directly, without the bag's buttons.
 */
package com.pririnex.pyramidjump;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store (Backpack), on Android (its requests go to GameMessageHandler). */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * Goes to the main menu, taps the backpack button and steps one frame so that the showcase is
     * built before it is returned.
     */
    private static ItemShowcase openBag(GameHarness h) throws Exception {
        GameOverTest.toMenu(h);
        UiStage ui = GameContext.getInstance().getUiStage();
        GameHarness.tap(OnAndroid.<Actor>field(ui, "backpackButton"));
        h.step(1);
        return GameContext.getInstance().getItemShowcase();
    }

    /** The bag steps through the shop, buys with enough coins, and with too few offers the tasks. */
    @Test
    public void backpackStepsBuysAndOffersTheSocialTasks() throws Exception {
        GameHarness h = OnAndroid.launch();
        // 5099 is enough for the ride, which costs 100, but leaves too few for the Elevator after
        // it; flushed so the store reads it.
        GameContext.getInstance().getPrefs().putInteger("AMOUNT_COINS", 5099);
        GameContext.getInstance().getPrefs().flush();
        ItemShowcase bag = openBag(h);
        UiStage ui = GameContext.getInstance().getUiStage();
        StoreInventory shop = GameContext.getInstance().getStoreInventory();
        // State 5 is the screen's state while the backpack is open.
        assertEquals(5, ((GameScreen) GameContext.getInstance().getScreen(1)).getState());
        for (String name : new String[] {"backpackDialog", "backpackMenuButton", "coinCounter"}) {
            assertTrue(name, ui.getActors().contains(OnAndroid.field(ui, name), true));
        }
        assertEquals("ELEVATOR RIDE", shop.getSelectedName());
        assertEquals("START NEXT GAME 10M HIGHER", shop.getSelectedDescription());
        // Children 1 and 2 of the showcase are its previous and next arrows.
        Actor prev = bag.getChildren().get(1);
        Actor next = bag.getChildren().get(2);
        // Stepping back from the first item wraps to the last one.
        GameHarness.tap(prev);
        assertEquals("Remove Ads", shop.getSelectedName());
        GameHarness.tap(next);
        assertEquals("ELEVATOR RIDE", shop.getSelectedName());

        // a touch that slides off the button buys nothing
        Vector2 p = bag.itemPanel.localToStageCoordinates(new Vector2(10, 10));
        ui.stageToScreenCoordinates(p);
        ui.touchDown((int) p.x, (int) p.y, 0, 0);
        // The release is at screen y 0 in the same column, away from where the press began.
        ui.touchUp((int) p.x, 0, 0, 0);
        assertEquals(5099, OnAndroid.coins());
        GameHarness.tap(bag.itemPanel);
        // 5099 − 100 = 4999.
        assertEquals(4999, OnAndroid.coins());
        assertTrue(GameContext.getInstance().getPrefs().getBoolean("INVENTORY_ITEM_HEADSTART", false));
        assertTrue(shop.isItemOwned(0));
        // an owned item is not bought twice
        GameHarness.tap(bag.itemPanel);
        assertEquals(4999, OnAndroid.coins());

        // too few coins for the Elevator: error swing and request 11 (more coins)
        GameHarness.tap(next);
        // Next from the ride is the Elevator, which costs more than 4999.
        GameHarness.tap(bag.itemPanel);
        OnAndroid.idle();
        assertEquals(4999, OnAndroid.coins());
        assertFalse(shop.isItemOwned(1));
        // The refused buy starts the error swing at the full horizontal radius, with phase π.
        assertEquals(bag.ellipseRadiusX, bag.amplitude, 0f);
        assertEquals(Math.PI, bag.phase, 1e-6);
        assertEquals(OnAndroid.tr("MORE_COINS_MSG"), OnAndroid.message());
        // yes: the social tasks tab
        OnAndroid.click(h, DialogInterface.BUTTON_NEGATIVE);
        // The tab opens on its first task.
        assertEquals("Rate us", shop.getSelectedName());

        // rate (6), like (7), invite (8): each pays 500 coins through the reward dialog (13)
        MainActivity activity = ServiceLocator.getInstance().getActivity();
        // Clears earlier intents so that the next check sees only the intent this tap starts.
        shadowOf(activity).clearNextStartedActivities();
        GameHarness.tap(bag.itemPanel);
        OnAndroid.idle();
        // The positive button on the rate dialog opens a view intent; after that the reward dialog
        // shows the amount in front of its translated text.
        OnAndroid.click(h, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals("500" + OnAndroid.tr("REWARD_DIALOG_MSG"), OnAndroid.message());
        OnAndroid.click(h, DialogInterface.BUTTON_NEGATIVE);
        // 4999 + 500 = 5499; the like and invite tasks each open a share chooser and pay 500 more.
        assertEquals(5499, OnAndroid.coins());
        for (String task : new String[] {"Like us", "Invite friends"}) {
            assertEquals(task, shop.getSelectedName());
            GameHarness.tap(bag.itemPanel);
            OnAndroid.idle();
            assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
            OnAndroid.click(h, DialogInterface.BUTTON_NEGATIVE);
        }
        // 5499 + 500 + 500 = 6499.
        assertEquals(6499, OnAndroid.coins());
        // With every task redeemed, the tab is gone: selection is back on the ride and the tab
        // switch has left the showcase.
        assertFalse(shop.hasSocialTasks());
        assertEquals("ELEVATOR RIDE", shop.getSelectedName());
        assertFalse(bag.getChildren().contains(OnAndroid.field(bag, "inventorySwitch"), true));
    }

    /** On the desktop type, built as DesktopLauncher builds it: the requests are only logged, and the game runs on. */
    @Test
    public void desktopBuyWithTooFewCoinsAndTasksKeepTheGameRunning() throws Exception {
        GameHarness.fresh();
        GameHarness h = GameHarness.desktop();
        List<String> log = new ArrayList<>();
        // Sounds are logged as text, so the failed buy shows up as "pay_error play".
        GameHarness.recordAudio(log, new HashMap<>());
        h.toMenu();
        GameHarness.tap(OnAndroid.<Actor>field(GameContext.getInstance().getUiStage(), "backpackButton"));
        h.step(1);
        ItemShowcase bag = GameContext.getInstance().getItemShowcase();
        // A fresh desktop start has 0 coins, so this buy fails and the coins stay at 0.
        GameHarness.tap(bag.itemPanel);
        assertTrue(log.contains("pay_error play"));
        assertEquals(0, GameContext.getInstance().getPrefs().getInteger("AMOUNT_COINS"));
        GameHarness.tap(OnAndroid.<Actor>field(bag, "inventorySwitch"));
        // Sixty frames after the tab switch, the selection and the backpack state are unchanged.
        h.step(60);
        assertEquals("ELEVATOR RIDE", GameContext.getInstance().getStoreInventory().getSelectedName());
        assertEquals(5, ((GameScreen) GameContext.getInstance().getScreen(1)).getState());
    }

    /** Offline, the tab switch to the social tasks shows request 4 (no network) and stays. */
    @Test
    public void offlineTabSwitchAsksForNetwork() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        GameHarness h = OnAndroid.launch();
        ItemShowcase bag = openBag(h);
        GameHarness.tap(OnAndroid.<Actor>field(bag, "inventorySwitch"));
        OnAndroid.idle();
        assertEquals(OnAndroid.tr("NO_NETWORK_TITLE"), OnAndroid.title());
        // The switch is refused, so the selection stays in the shop.
        assertEquals("ELEVATOR RIDE", GameContext.getInstance().getStoreInventory().getSelectedName());
    }

    /**
     * StoreInventory: stepping wraps both ways; the permanent Elevator drops the one-time ride and
     * stays selected; no-ads then still removes ads (request 12); redeeming pays, steps back, and the
     * last task returns to the shop.
     */
    @Test
    public void inventoryWrapsBuysAndRedeems() throws Exception {
        GameHarness h = OnAndroid.launch();
        GameOverTest.toMenu(h);
        StoreInventory shop = GameContext.getInstance().getStoreInventory();
        shop.scroll(-1);
        assertEquals("Remove Ads", shop.getSelectedName());
        shop.scroll(1);
        assertEquals("ELEVATOR RIDE", shop.getSelectedName());

        // Steps from the ride to the Elevator and buys it.
        shop.scroll(1);
        shop.purchaseSelected();
        assertEquals("Elevator", shop.getSelectedName());
        // Owning the Elevator removes the one-time ride from the shop list.
        assertFalse(shop.shopItems.contains(shop.headstartItem));
        // With the ride gone the Elevator is first, so stepping back wraps to Remove Ads.
        shop.scroll(-1);
        assertEquals("Remove Ads", shop.getSelectedName());
        shop.purchaseSelected();
        OnAndroid.idle();
        assertTrue(GameContext.getInstance().hasNoAds());
        assertTrue(GameContext.getInstance().getPrefs().getBoolean("NO_ADS", false));
        assertEquals(OnAndroid.tr("NO_MORE_ADS_TITLE"), OnAndroid.title());

        // Coins before redeeming, so that the three rewards can be checked as 1500.
        int coins = OnAndroid.coins();
        shop.toggleTab();
        shop.scroll(-1);
        // Back from the first task, Rate us, wraps to the last one.
        assertEquals("Invite friends", shop.getSelectedName());
        // Redeeming removes the task and selects the one before it.
        shop.redeemSelected();
        assertEquals("Like us", shop.getSelectedName());
        // Only Rate us and Like us remain, so stepping forward from Like us wraps to Rate us.
        shop.scroll(1);
        assertEquals("Rate us", shop.getSelectedName());
        shop.redeemSelected();
        assertEquals("Like us", shop.getSelectedName());
        // Redeeming the last task sends the selection back to the shop, onto the owned Elevator.
        shop.redeemSelected();
        assertEquals(coins + 1500, OnAndroid.coins());
        assertTrue(GameContext.getInstance().getPrefs().getBoolean("RATE_US", false));
        assertEquals("Elevator", shop.getSelectedName());
        assertEquals(0, shop.getSelectedCoins());
    }
}
