/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxJavascriptJavaBridge, which no registry serves. No
 * JavaScript engine runs here: evalString writes the script it is given to the Android log under
 * the tag TAG.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
