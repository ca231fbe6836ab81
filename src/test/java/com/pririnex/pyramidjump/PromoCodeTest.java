/*
 * Robolectric tests of promo-code redemption. Each test starts the game with launch() and then
 * either taps the splash's promo label or calls the redeemer's callbacks directly. It runs the
 * looper with idle() and checks the titles and messages of the dialogs shown against tr() strings.
 * ShadowDialog's list of shown dialogs only grows, so a test takes its size before an action to
 * tell whether that action opened anything.
 */
package com.pririnex.pyramidjump;

import static com.pririnex.pyramidjump.OnAndroid.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.batch.android.CodeErrorInfo;
import com.batch.android.FailReason;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Promo codes through PromoCodeRedeemer, from the splash's button (request 15) on. */
@RunWith(RobolectricTestRunner.class)
public class PromoCodeTest {
    /**
     * The cast assumes the unlock handler is a PromoCodeRedeemer. Tests use it to feed success and
     * failure results straight into its callbacks.
     */
    private static PromoCodeRedeemer redeemer() {
        return (PromoCodeRedeemer) ServiceLocator.getInstance().getUnlockHandler();
    }

    @Test
    public void typedCodeIsRedeemedAndTheStandInFailureShowsItsDialog() throws Exception {
        GameHarness h = launch();
        // The splash is screen 0, and its private stage is read through the field helper.
        Stage splash = field(GameContext.getInstance().getScreen(0), "stage");
        // Every PromoLabelActor on the splash is tapped. If there is none, nothing opens and the
        // title check below fails.
        for (Actor actor : splash.getActors()) {
            if (actor instanceof PromoLabelActor) {
                GameHarness.tap(actor);
            }
        }
        idle();
        assertEquals(tr("INPUT_PROMOCODE_DIALOG_TITLE"), title());
        // a second request while the dialog is open shows nothing more
        int shown = ShadowDialog.getShownDialogs().size();
        send(15);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        // In this input dialog the negative button submits the typed code, which is why a progress
        // dialog follows.
        ServiceLocator.getInstance().getDialogManager().promoInput.setText("PYRAMID");
        click(h, AlertDialog.BUTTON_NEGATIVE);
        // The first dialog shown after the count is the progress dialog. It is already closed once
        // the failure dialog's title is current.
        Dialog progress = ShadowDialog.getShownDialogs().get(shown);
        assertTrue(progress instanceof ProgressDialog);
        assertFalse(progress.isShowing());
        assertEquals(tr("NO_NETWORK_TITLE"), title());
        // the splash holds while the promo code is pending, however long it takes
        untilLoaded(h);
        h.step(1000);
        assertTrue(((Game) h.game).getScreen() instanceof PromoSplashScreen);
        // closing the failure asks for a code again; cancelling that lets the splash go on
        click(h, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(tr("INPUT_PROMOCODE_DIALOG_TITLE"), title());
        click(h, AlertDialog.BUTTON_POSITIVE);
        toMenu(h);
    }

    @Test
    public void otherFailuresShowTheErrorDialogWithTheirDetails() throws Exception {
        launch();
        // With null error info the message is the bare text. With info it gains the reason name
        // and the info in parentheses, e.g. PROMOCODE_ERROR_MSG + "UNEXPECTED_ERROR(" + info +
        // ")".
        redeemer().onRedeemCodeFailed("PYRAMID", FailReason.UNEXPECTED_ERROR, null);
        idle();
        assertEquals(tr("ERROR_DIALOG_TITLE"), title());
        assertEquals(tr("PROMOCODE_ERROR_MSG"), message());
        CodeErrorInfo info = new CodeErrorInfo();
        redeemer().onRedeemCodeFailed("PYRAMID", FailReason.UNEXPECTED_ERROR, info);
        idle();
        assertEquals(tr("PROMOCODE_ERROR_MSG") + "UNEXPECTED_ERROR(" + info + ")", message());
    }

    @Test
    public void successRemovesAdsAndItsGoldIsClaimed() throws Exception {
        GameHarness h = launch();
        // Per the checks below, the offer removes ads, carries 300 gold and the text "Enjoy!". The
        // current message joins amount and text as "300Enjoy!".
        redeemer().onRedeemCodeSuccess("PYRAMID", offer(true, 300, "Enjoy!"));
        idle();
        assertEquals("300Enjoy!", message());
        // The no-ads flag and its NO_ADS preference are checked only after one game frame.
        h.step(1);
        assertTrue(GameContext.getInstance().hasNoAds());
        assertTrue(GameContext.getInstance().getPrefs().getBoolean("NO_ADS", false));
        toMenu(h);
        // Negative on the dialog shown at the menu claims the gold, so the coins read 300.
        click(h, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(300, coins());
        // the first dialog told of the removed ads
        ShadowAlertDialog first = shadowOf((AlertDialog) ShadowDialog.getShownDialogs().get(0));
        assertEquals(tr("NO_MORE_ADS_TITLE"), String.valueOf(first.getTitle()));
        assertEquals("Enjoy!", String.valueOf(first.getMessage()));
    }

    @Test
    public void automaticOfferWaitsForRequest14AndAppliesOnce() throws Exception {
        GameHarness h = launch();
        // Ads go after one frame, but no dialog shows until the menu is reached. Sending 14
        // afterwards adds no dialog, so the offer is not applied twice.
        redeemer().onRedeemAutomaticOffer(offer(true, 200, "Welcome"));
        h.step(1);
        idle();
        // ads go at once, the rest waits for the splash to hand over
        assertTrue(GameContext.getInstance().hasNoAds());
        assertNull(ShadowAlertDialog.getLatestDialog());
        toMenu(h);
        assertEquals("200Welcome", message());
        click(h, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(200, coins());
        int shown = ShadowDialog.getShownDialogs().size();
        send(14);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
