/*
 * Connects the game script runtime with Android through static methods, sharing one activity set
 * by init, which the unpack, progress, completion and splash methods need. unZipPack drives
 * ZipUnpacker, whose progress and completion come back here and are sent into the script as
 * cc.game events on the GL thread. Other methods report device details, the stored install
 * referrer and tracker values, or change orientation and views on the UI thread.
 */
package com.game.utils;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.game.R;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class CocosApi {


    /**
     * Assigned only by init; the methods that use it throw a NullPointerException if they run
     * before init.
     */
    private static Cocos2dxActivity m_Instance;
    /**
     * Public and writable from anywhere; getTracker joins it with trackerToken only when both are
     * non-empty.
     */
    public static String trackerName = "";
    public static String trackerToken = "";

    public static void init(Cocos2dxActivity activity) {
        m_Instance = activity;
    }

    /**
     * Backslashes are doubled before quotes are escaped, so the backslashes added for quotes are
     * not doubled again: it's becomes saveTracker('it\'s'). A null tracker yields
     * saveTracker('null'). evalString runs on the calling thread here, not through runOnGLThread.
     */
    public static void JA_callCocosAdjust(String tracker) {
        // Escape so the value cannot break out of the JS string literal
        String escaped = tracker == null ? null
                : tracker.replace("\\", "\\\\").replace("'", "\\'");
        String script = "adjustSDK.saveTracker('" + escaped + "')";
        Cocos2dxJavascriptJavaBridge.evalString(script);
    }

    /**
     * For name "res" the target is <filesDir>/res; the copy and extraction run on the calling
     * thread.
     */
    public static void unZipPack(String name, String password) {
        String dir = m_Instance.getFilesDir().getAbsolutePath() + "/" + name;
        ZipUnpacker unpacker = new ZipUnpacker();
        unpacker.unzip(m_Instance, dir, password);
    }

    /**
     * Progress is a percentage, sent quoted: 42 gives cc.game.emit('zip_pack_progress', '42').
     */
    public static void unZipProgress(final long progress) {
        m_Instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.game.emit('zip_pack_progress', '" + progress + "')");
            }
        });
    }

    /**
     * ZipUnpacker calls this on success and on every failure, so the script sees one event name
     * for both.
     */
    public static void unZipComplete() {
        m_Instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.game.emit('zip_pack_complete')");
            }
        });
    }

    public static void removeSplashImage() {
        m_Instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null check makes a second call a no-op once the splash view is gone.
                View splash = m_Instance.findViewById(R.id.splash);
                if (splash != null) {
                    ((ViewGroup) splash.getParent()).removeView(splash);
                }
            }
        });
    }

    public static void changeOrientationH(boolean isHoz) {
        // The activity comes from SDKWrapper, not m_Instance, so this does not depend on init; the
        // cast needs that context to be an AppActivity.
        AppActivity appActivity = (AppActivity) SDKWrapper.getInstance().getContext();
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isHoz) {
                    appActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                } else {
                    appActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
    }

    public static String getInstallReferrerTag() {
        return InstallReferrerStore.getReferrer();
    }

    public static String getDeviceInfo(){
        String json = "";
        try {
            json = new JSONObject()
                    .put("brand", Build.BRAND)
                    .put("model", Build.MODEL)
                    .put("osVersion", Build.VERSION.RELEASE)
                    .put("sdkInt", Build.VERSION.SDK_INT)
                    .toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns "" if building the JSON fails.
        return json;
    }

    public static String getTracker() {
        // A name "organic" and token "abc" give "organic_abc"; either value empty gives null.
        if( !"".equals(trackerName) && !"".equals(trackerToken) ){
            return trackerName + "_" + trackerToken;
        }else{
            return null;
        }

    }
}
