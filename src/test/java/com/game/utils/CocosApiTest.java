/*
 * Robolectric tests that launch a fresh AppActivity before each case and then call CocosApi's
 * static methods as the game script would. Results are read back from the activity's views and
 * requested orientation, from files under getFilesDir(), and from the scripts the bridge stub
 * writes to the log, which scripts() collects in order. Work posted to the main looper runs only
 * when a test idles it, while unzip results are polled for with awaitScript.
 */
package com.game.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import com.game.R;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CocosApiTest {
    private AppActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Reads the log entries under the bridge's tag, so each element is one script that was given
     * to evalString, oldest first.
     */
    public static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    /** Waits until the GL thread has handed the given script to the bridge. */
    public static List<String> awaitScript(String script) throws InterruptedException {
        // Polls at most 200 times at 50 ms, about ten seconds, and then returns the scripts even
        // if the one sought never arrived, so callers must still check the result.
        for (int i = 0; i < 200 && !scripts().contains(script); i++) {
            Thread.sleep(50);
        }
        return scripts();
    }

    @Test
    public void launchHandsActivityOnAndShowsSplash() {
        // onCreate must have given SDKWrapper the activity itself, not some other Context.
        assertSame(activity, SDKWrapper.getInstance().getContext());
        assertNotNull(activity.findViewById(R.id.splash));
    }

    @Test
    public void removeSplashImageRemovesTheSplash() {
        CocosApi.removeSplashImage();
        // The splash is looked up only after the main looper is idled, because work posted there
        // runs only then under Robolectric.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.findViewById(R.id.splash));
    }

    @Test
    public void changeOrientationHTurnsTheScreen() {
        CocosApi.changeOrientationH(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        CocosApi.changeOrientationH(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void callCocosAdjustEscapesQuoteAndBackslash() {
        // The argument is it's\x: the quote and the backslash must each gain a backslash so that
        // the value stays one single-quoted JavaScript string literal.
        CocosApi.JA_callCocosAdjust("it's\\x");
        assertEquals("adjustSDK.saveTracker('it\\'s\\\\x')", scripts().get(0));
    }

    @Test
    public void getTrackerNeedsNameAndToken() {
        CocosApi.trackerName = "organic";
        CocosApi.trackerToken = "abc123";
        assertEquals("organic_abc123", CocosApi.getTracker());
        // A new String object, so an empty token must be rejected by its content, not by identity
        // with the literal.
        CocosApi.trackerToken = new String("");
        assertNull(CocosApi.getTracker());
        // Either part being empty gives null rather than a half-built name.
        CocosApi.trackerName = "";
        CocosApi.trackerToken = "abc123";
        assertNull(CocosApi.getTracker());
    }

    @Test
    public void getDeviceInfoDescribesTheDevice() throws Exception {
        ShadowBuild.setBrand("TestBrand");
        ShadowBuild.setModel("TestModel");
        JSONObject info = new JSONObject(CocosApi.getDeviceInfo());
        assertEquals("TestBrand", info.getString("brand"));
        assertEquals("TestModel", info.getString("model"));
        assertEquals(35, info.getInt("sdkInt"));
    }

    @Test
    public void installReferrerBroadcastIsStored() {
        // The receiver stores the referrer extra as the tag once the looper is idled below.
        activity.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source=test&utm_medium=cpc"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("utm_source=test&utm_medium=cpc", CocosApi.getInstallReferrerTag());
    }

    @Test
    public void unZipPackExtractsTheGameAndReportsProgress() throws Exception {
        CocosApi.unZipPack("game", null);
        List<String> scripts = awaitScript("cc.game.emit('zip_pack_complete')");

        // Completion must be the last script, and the first must be a progress event that carries
        // only digits.
        assertEquals("cc.game.emit('zip_pack_complete')", scripts.get(scripts.size() - 1));
        assertTrue(scripts.get(0).matches("cc\\.game\\.emit\\('zip_pack_progress', '\\d+'\\)"));
        File dir = new File(activity.getFilesDir(), "game");
        // files/game holds the extracted tree, and the archive itself stays at zip/game.zip.
        assertEquals("cc.log('game started');\n", new String(Files.readAllBytes(new File(dir, "main.js").toPath())));
        assertTrue(new File(dir, "res/config.json").isFile());
        assertTrue(new File(activity.getFilesDir(), "zip/game.zip").isFile());
    }

    @Test
    public void unZipPackReportsCompletionWhenTheArchiveCannotBeRead() throws Exception {
        // A directory sits where the archive would be, so it cannot be read; completion must still
        // be reported, or awaitScript would time out.
        new File(activity.getFilesDir(), "zip/game.zip").mkdirs();
        CocosApi.unZipPack("game", null);
        assertTrue(awaitScript("cc.game.emit('zip_pack_complete')").contains("cc.game.emit('zip_pack_complete')"));
    }
}
