package com.pririnex.pyramidjump;

import android.content.Context;
import android.content.Intent;

/**
 * Intents that invite by mail.
 */
final class MailIntents
{
    private MailIntents()
    {
    }

    /**
     * A mail that invites to the game with a link to its store page, offered through a chooser so
     * starting it needs no particular mail app.
     */
    static Intent buildInvite(final Context context)
    {
        final Localization loc = Localization.getInstance();
        final Intent mail = new Intent(Intent.ACTION_SEND);
        mail.setType("message/rfc822");
        mail.putExtra(Intent.EXTRA_SUBJECT, loc.get("SHARE_APP_EMAIL_SUBJECT"));
        mail.putExtra(Intent.EXTRA_TEXT, loc.get("SHARE_APP_EMAIL_TEXT") + StoreLinks.getAppUri(context).toString());
        return Intent.createChooser(mail, loc.get("SHARE_APP_DIALOG_TITLE"));
    }
}
