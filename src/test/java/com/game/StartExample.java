/*
 * Runs the steps that CocosApiTest checks as one sequence and prints each result instead of
 * asserting it. Calls whose effects are posted to the main looper are followed by idling it,
 * because in Robolectric's paused looper mode posted tasks run only then. unZipPack reports back
 * asynchronously, so the run polls the log for its completion script before it lists the extracted
 * files.
 */
package com.game;

import static com.game.utils.CocosApiTest.awaitScript;
import static com.game.utils.CocosApiTest.scripts;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.game.utils.CocosApi;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

/**
 * The start (mvn -B -q test -Dtest=StartExample): Robolectric launches AppActivity as Android's
 * launcher would, then this calls CocosApi as the game script would and prints what each call
 * gives and every script that reaches the bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void run() throws Exception {
        // setup() drives the activity through create, start and resume, so onCreate has already
        // handed the activity to SDKWrapper and CocosApi.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        System.out.println("started, splash shown: " + (activity.findViewById(R.id.splash) != null));

        CocosApi.unZipPack("game", null);
        // Waits at most about ten seconds (200 polls of 50 ms) and prints the listing even if
        // completion never arrived.
        awaitScript("cc.game.emit('zip_pack_complete')");
        System.out.println("unZipPack -> files/game: " + Arrays.toString(new File(activity.getFilesDir(), "game").list()));

        CocosApi.trackerName = "organic";
        CocosApi.trackerToken = "abc123";
        System.out.println("getTracker() -> " + CocosApi.getTracker());
        CocosApi.JA_callCocosAdjust(CocosApi.getTracker());

        System.out.println("getInstallReferrerTag() before the broadcast -> '" + CocosApi.getInstallReferrerTag() + "'");
        activity.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source=test&utm_medium=cpc"));
        // The referrer broadcast is delivered on the main looper, so the tag read below reflects
        // it only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("getInstallReferrerTag() -> " + CocosApi.getInstallReferrerTag());
        System.out.println("getDeviceInfo() -> " + CocosApi.getDeviceInfo());

        // Each value is followed by an idle so that the printed orientation is the one just
        // requested: sensor landscape for true and portrait for false, as CocosApiTest expects.
        for (boolean isHoz : new boolean[] {true, false}) {
            CocosApi.changeOrientationH(isHoz);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("changeOrientationH(" + isHoz + ") -> requested orientation " + activity.getRequestedOrientation());
        }

        CocosApi.removeSplashImage();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("removeSplashImage() -> splash shown: " + (activity.findViewById(R.id.splash) != null));
        // Every script logged by the bridge during the run, oldest first, including the unzip
        // progress events.
        System.out.println("scripts that reached the bridge: " + scripts());
    }
}
