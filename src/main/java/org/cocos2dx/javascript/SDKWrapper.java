/*
 * Process-wide singleton that keeps the Context given to init; getContext returns null until init
 * has run.
 */
package org.cocos2dx.javascript;

import android.content.Context;

public class SDKWrapper {
    private static final SDKWrapper mInstance = new SDKWrapper();
    private Context mContext;

    public static SDKWrapper getInstance() {
        return mInstance;
    }

    public void init(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
