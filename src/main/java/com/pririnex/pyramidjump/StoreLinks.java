package com.pririnex.pyramidjump;

import android.content.Context;
import android.net.Uri;

/**
 * Links to this app in the store.
 */
final class StoreLinks
{
    private StoreLinks()
    {
    }

    /**
     * The app's store page, named by the package.
     */
    static Uri getAppUri(final Context context)
    {
        return Uri.parse("market://details?id=" + context.getPackageName());
    }
}
