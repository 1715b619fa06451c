/*
 * Keeps the "referrer" extra of each received broadcast in a static field, overwriting the
 * previous one; getReferrer returns it, as CocosApi.getInstallReferrerTag does.
 */
package com.game.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class InstallReferrerStore extends BroadcastReceiver {
    private static String TAG = "InstallReferrerUtil";
    /**
     * Assigned by onReceive from the installing store's broadcast; "" until one arrives.
     */
    private static String referrer = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        // getStringExtra yields null when the extra is absent, so getReferrer can return null.
        referrer = intent.getStringExtra("referrer");
        Log.i(TAG, "referrer: " + referrer);
    }

    public static String getReferrer() {
        return referrer;
    }
}
