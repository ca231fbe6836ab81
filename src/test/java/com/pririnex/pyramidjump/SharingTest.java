/*
 * Robolectric tests of the Android-side actions: rating, invite, share, more games and the rating
 * prompt. install registers a ResolveInfo with the shadow package manager so an intent resolves to
 * a named package. started() takes the next activity the game launched. Tests trigger requests
 * with send(n) or with UI taps, then check each intent's action, data and extras, and the dialogs
 * shown. The rating test also reads the "RatingDialog" preferences, where GameOvers counts game
 * overs and LaterTime holds the time of a "later" answer.
 */
package com.pririnex.pyramidjump;

import static com.pririnex.pyramidjump.OnAndroid.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Sharing, inviting, more games, rating (requests 5 to 9), and the rating prompt. */
@RunWith(RobolectricTestRunner.class)
public class SharingTest {
    /**
     * The rate intent's data is this page, and the invite and share texts end with it.
     */
    private static final String STORE_PAGE = "market://details?id=com.pririnex.pyramidjump";

    /** An app that handles the intent, as the package manager lists it. */
    private static void install(Intent intent, String packageName) {
        // The package, activity name and label are filled in so that code building a chooser can
        // read the entry.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Send";
        info.nonLocalizedLabel = packageName;
        shadowOf(ServiceLocator.getInstance().getContext().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    private static Intent started() {
        // Each call removes the intent it returns. null means nothing was started.
        return shadowOf(ServiceLocator.getInstance().getActivity()).getNextStartedActivity();
    }

    @Test
    public void rateInviteAndShareStartTheirApps() throws Exception {
        GameHarness h = launch();
        toMenu(h);
        // Two text/plain handlers: the share chooser targets the mail package, and the SMS package
        // gets the extra entry.
        install(new Intent(Intent.ACTION_SEND).setType("text/plain"), "com.android.email");
        install(new Intent(Intent.ACTION_SEND).setType("text/plain"), "com.android.mms");
        // rate (6) from the store's first social task: its rate button opens the store page
        UiStage ui = GameContext.getInstance().getUiStage();
        // Backpack, then inventory switch, then item panel reaches the dialog of the first social
        // task.
        GameHarness.tap(OnAndroid.<Actor>field(ui, "backpackButton"));
        GameHarness.tap(OnAndroid.<Actor>field(ui.backpackDialog, "inventorySwitch"));
        GameHarness.tap(ui.backpackDialog.itemPanel);
        idle();
        assertEquals("Rate My Game Template", title());
        // Positive opens the store page and is followed by the reward dialog.
        click(h, AlertDialog.BUTTON_POSITIVE);
        Intent rate = started();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_PAGE, rate.getDataString());
        assertEquals(tr("REWARD_DIALOG_TITLE"), title());
        // invite (7): a mail through a chooser
        send(7);
        Intent invite = started();
        // The chooser carries the mail intent in EXTRA_INTENT.
        Intent mail = invite.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, invite.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertEquals(tr("SHARE_APP_EMAIL_TEXT") + STORE_PAGE, mail.getStringExtra(Intent.EXTRA_TEXT));
        // share (8): the chooser's mail goes to the mail app, and the SMS app gets its own entry
        send(8);
        Intent share = started();
        assertEquals("com.android.email", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
        // The SMS package's intent arrives as the chooser's single initial intent.
        Parcelable[] sms = share.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals(1, sms.length);
        assertEquals("com.android.mms", ((Intent) sms[0]).getComponent().getPackageName());
        assertEquals(tr("SHARE_APP_SMS_TEXT") + STORE_PAGE, ((Intent) sms[0]).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreGamesOpensTheMarketOnlyWhenSomethingResolvesIt() throws Exception {
        GameHarness h = launch();
        toMenu(h);
        UiStage ui = GameContext.getInstance().getUiStage();
        ui.showGameOver();
        Actor more = field(ui, "moreButton");
        GameHarness.tap(more);
        idle();
        // With nothing resolving the search, the tap starts no activity. After install, the same
        // tap starts the market search.
        assertNull(started());
        Intent search = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:\"Example Games\""));
        install(search, "com.android.vending");
        GameHarness.tap(more);
        idle();
        assertEquals(search.getData(), started().getData());
    }

    @Test
    public void ratingPromptCountsGameOversAndKeepsTheAnswer() throws Exception {
        GameHarness h = launch();
        toMenu(h);
        SharedPreferences rating = ServiceLocator.getInstance().getContext().getSharedPreferences("RatingDialog", 0);
        // with ads removed every game over on Android sends request 5
        GameContext.getInstance().removeAds();
        // Nine game overs show no prompt yet. The send(5) that follows shows it.
        for (int i = 0; i < 9; i++) {
            GameContext.getInstance().getUiStage().showGameOver();
            idle();
        }
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        send(5);
        assertEquals("Rate My Game Template", title());
        click(h, AlertDialog.BUTTON_NEUTRAL);
        // "Later" resets the count to 0.
        assertEquals(0, rating.getInt("GameOvers", -1));
        // later: ten more game overs within the day ask nothing
        for (int i = 0; i < 10; i++) {
            send(5);
        }
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Moving LaterTime back 24 hours has the same effect as a day passing, so the next request
        // prompts again.
        rating.edit().putLong("LaterTime", rating.getLong("LaterTime", 0) - 24 * 3600 * 1000L).commit();
        send(5);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        // never: nothing is counted or asked any more
        click(h, AlertDialog.BUTTON_NEGATIVE);
        for (int i = 0; i < 10; i++) {
            send(5);
        }
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        // The 10 sends after "later" plus the one that prompted make 11. After "never" the count
        // stays there.
        assertEquals(11, rating.getInt("GameOvers", -1));
        assertNull(started());
        // the store's rate item asks at once; its cancel restarts the count
        send(6);
        click(h, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(0, rating.getInt("GameOvers", -1));
        assertNull(started());
    }
}
