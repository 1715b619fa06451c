/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxActivity, which no registry serves. It is a plain
 * Activity; runOnGLThread queues each task on a single thread of its own that stands for the
 * engine's GL thread, and returns before the task runs. Nothing is rendered.
 */
package org.cocos2dx.lib;

import android.app.Activity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxActivity extends Activity {

    private final ExecutorService glThread = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "GLThread");
        thread.setDaemon(true);
        return thread;
    });

    public void runOnGLThread(Runnable runnable) {
        glThread.execute(runnable);
    }
}
