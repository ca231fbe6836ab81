/*
 * Queues integer-coded platform requests as Handler messages and, on this Handler's looper thread,
 * maps each code to an ad, dialog, rating, invite, share, store-search, reward or promo action
 * reached through ServiceLocator. Callers such as ItemShowcase send codes through the
 * PlatformBridge interface. arg1 selects the case, and only code 13 reads arg2. Codes 7 and 8 end
 * by calling ItemShowcase.showDetails, which sends code 13 back through the bridge, so a reward
 * message is queued behind each invite or share.
 */
package com.pririnex.pyramidjump;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns platform requests into Handler messages, so handleMessage runs on this Handler's
 * looper thread. arg1 carries the type and arg2 the value.
 */
public final class GameMessageHandler extends Handler implements PlatformBridge {
    @Override
    public final void request(final int type) {
        // A fresh Message leaves arg2 at 0, so this overload suits codes whose case ignores arg2.
        Message msg = new Message();
        msg.arg1 = type;
        sendMessage(msg);
    }

    @Override
    public final void request(final int type, final int value) {
        Message msg = new Message();
        msg.arg1 = type;
        msg.arg2 = value;
        sendMessage(msg);
    }

    @Override
    public final void handleMessage(final Message message) {
        // The switch has no default branch, so codes without a case, 10 among them, do nothing.
        switch (message.arg1) {
            case 0:
                {
                    AdController adController = ServiceLocator.getInstance().getAdController();
                    // The ad controller may be absent, and then codes 0 to 2 do nothing. Code 1
                    // passes 2 and code 2 passes 1.
                    if (adController != null) {
                        adController.showIfAllowed(0);
                    }
                }
                break;
            case 1:
                {
                    AdController adController = ServiceLocator.getInstance().getAdController();
                    if (adController != null) {
                        adController.showIfAllowed(2);
                    }
                }
                break;
            case 2:
                {
                    AdController adController = ServiceLocator.getInstance().getAdController();
                    if (adController != null) {
                        adController.showIfAllowed(1);
                    }
                }
                break;
            case 3:
                ServiceLocator.getInstance().getDialogManager().showDialog(0);
                break;
            case 4:
                ServiceLocator.getInstance().getDialogManager().showDialog(3);
                break;
            case 5:
                ServiceLocator.getInstance().getRatingDialog().onGameOver();
                break;
            case 6:
                ServiceLocator.getInstance().getRatingDialog().askFromStore();
                break;
            case 7:
                {
                    Context context = ServiceLocator.getInstance().getContext();
                    // After the invite activity starts, showDetails queues code 13 with the
                    // selected item's coins.
                    context.startActivity(MailIntents.buildInvite(context));
                    GameContext.getInstance().getItemShowcase().showDetails();
                }
                break;
            case 8:
                {
                    Localization loc = Localization.getInstance();
                    Context context = ServiceLocator.getInstance().getContext();
                    // The same store link is appended to both the email text and the SMS text.
                    final String uri = StoreLinks.getAppUri(context).toString();
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, loc.get("SHARE_APP_EMAIL_TEXT") + uri);
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, loc.get("SHARE_APP_EMAIL_SUBJECT"));
                    // The message/rfc822 type narrows the chooser's main target to email-capable
                    // apps.
                    sendIntent.setType("message/rfc822");
                    PackageManager pm = context.getPackageManager();
                    Intent sendIntentBasic = new Intent(Intent.ACTION_SEND);
                    // This plain-text send intent is used only to discover candidate apps and is
                    // never launched itself.
                    sendIntentBasic.setType("text/plain");
                    Intent openInChooser = Intent.createChooser(sendIntent,
                            loc.get("SHARE_APP_DIALOG_TITLE"));
                    List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntentBasic, 0);
                    List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
                    for (int i = 0; i < resInfo.size(); i++) {
                        ResolveInfo ri = resInfo.get(i);
                        String packageName = ri.activityInfo.packageName;
                        // Package names are matched by substring. An email app pins the main
                        // intent to its package, while each messaging app gets its own plain-text
                        // intent with the SMS text, aimed at its exact activity.
                        if (packageName.contains("android.email")) {
                            sendIntent.setPackage(packageName);
                        } else if (packageName.contains("mms")) {
                            Intent smsIntent = new Intent();
                            smsIntent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                            smsIntent.setAction(Intent.ACTION_SEND);
                            smsIntent.setType("text/plain");
                            smsIntent.putExtra(Intent.EXTRA_TEXT, loc.get("SHARE_APP_SMS_TEXT") + uri);
                            intentList.add(new LabeledIntent(smsIntent, packageName,
                                    ri.loadLabel(pm), ri.icon));
                        }
                    }
                    // EXTRA_INITIAL_INTENTS adds the SMS entries to the chooser beside the email
                    // targets. An empty list still sets an empty array.
                    openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                            intentList.toArray(new LabeledIntent[intentList.size()]));
                    context.startActivity(openInChooser);
                    GameContext.getInstance().getItemShowcase().showDetails();
                }
                break;
            case 9:
                {
                    Context context = ServiceLocator.getInstance().getContext();
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://search?q=pub:\"Example Games\""));
                    // startActivity throws when no activity can handle the intent, so the store
                    // search opens only if at least one activity resolves it.
                    if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                        context.startActivity(intent);
                    }
                }
                break;
            case 11:
                ServiceLocator.getInstance().getDialogManager().showDialog(1);
                break;
            case 12:
                ServiceLocator.getInstance().getDialogManager().showDialog(2);
                break;
            case 13:
                // arg2 is the coin amount that ItemShowcase.showDetails sent with code 13.
                ServiceLocator.getInstance().getDialogManager().showReward(message.arg2);
                break;
            case 14:
                ServiceLocator.getInstance().getGame().onPromo();
                break;
            case 15:
                ServiceLocator.getInstance().getDialogManager().showDialog(7);
                break;
        }
    }
}
