package com.game.utils;

public class InstallReferrerStore {
    private static String TAG = "InstallReferrerUtil";
    /**
     * Nothing in this class assigns referrer, so getReferrer returns "" and never null.
     */
    private static String referrer = "";

    public static String getReferrer() {
        return referrer;
    }
}
