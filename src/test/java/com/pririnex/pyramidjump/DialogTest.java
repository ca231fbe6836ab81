/*
 * Checks under Robolectric that requests 4, 11, 12 and 13 each open an AlertDialog with the
 * translated texts, and that its buttons change the store selection or the coins. It also checks
 * that requests the handler ignores open neither a dialog nor an activity.
 */
package com.pririnex.pyramidjump;

import static com.pririnex.pyramidjump.OnAndroid.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The dialogs DialogManager builds for requests 4, 11, 12 and 13, and their buttons. */
@RunWith(RobolectricTestRunner.class)
public class DialogTest {
    @Test
    public void eachRequestShowsItsDialogAndItsButtonActs() throws Exception {
        GameHarness h = launch();
        toMenu(h);
        StoreInventory shop = GameContext.getInstance().getStoreInventory();
        // more coins (11): no changes nothing, yes opens the social tasks
        send(11);
        assertEquals(tr("MORE_COINS_MSG"), message());
        // The positive button carries the "no" text, so the positive click is the refusal and
        // leaves ELEVATOR RIDE selected.
        assertEquals(tr("MORE_COINS_NO"), dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        click(h, AlertDialog.BUTTON_POSITIVE);
        assertEquals("ELEVATOR RIDE", shop.getSelectedName());
        send(11);
        click(h, AlertDialog.BUTTON_NEGATIVE);
        // The negative button is the yes: it moves the selection to the Rate us task.
        assertEquals("Rate us", shop.getSelectedName());
        // reward (13): its button claims the selected task's coins
        bridge().request(13, 500);
        idle();
        assertEquals(tr("REWARD_DIALOG_TITLE"), title());
        assertEquals("500" + tr("REWARD_DIALOG_MSG"), message());
        click(h, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(500, coins());
        // no network (4) and no more ads (12) only inform
        send(4);
        assertEquals(tr("NO_NETWORK_TITLE"), title());
        assertEquals(tr("NO_NETWORK_MSG"), message());
        // The information dialogs cannot be cancelled with Back, so their button is the only way
        // to close them.
        assertFalse(shadowOf(dialog()).isCancelable());
        click(h, AlertDialog.BUTTON_NEGATIVE);
        send(12);
        assertEquals(tr("NO_MORE_ADS_TITLE"), title());
        assertEquals(tr("NO_MORE_ADS_MSG"), message());
        click(h, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        assertEquals(500, coins());
        // Coins still at 500 show that the information dialogs paid nothing. Meanwhile the
        // selection has moved on from Rate us to Like us.
        assertEquals("Like us", shop.getSelectedName());
    }

    @Test
    public void requestsTheHandlerIgnoresShowNothing() throws Exception {
        GameHarness h = launch();
        toMenu(h);
        // Request 10 with a value and request 16 both reach the bridge, yet after a frame neither
        // a dialog nor a started activity exists.
        bridge().request(10, 120);
        send(16);
        h.step(1);
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertNull(shadowOf(ServiceLocator.getInstance().getActivity()).getNextStartedActivity());
    }
}
