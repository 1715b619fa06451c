package com.game.utils;

import java.io.File;

public class ZipArchive {

    public interface UnzipCallback {
        void onStart();

        void onProgress(long progress);

        void onError(Exception e);

        void onComplete();
    }

    /**
     * A failed b() check throws before any callback runs.
     */
    public static void extract(final String file, final String dir, final String pw, final UnzipCallback callback, final boolean thread)
            throws net.a.a.b.a_2 {
        File zipFile = new File(file);
        final net.a.a.a_2 zipFile2 = new net.a.a.a_2(zipFile);

        if (!zipFile2.b()) {
            throw new net.a.a.b.a_2("exception!");
        }

        File destDir = new File(dir);
        if (destDir.isDirectory() && !destDir.exists()) {
            destDir.mkdir();
        }

        if (zipFile2.a()) {
            zipFile2.a(pw.toCharArray());
        }

        final net.a.a.f.a_2 progressMonitor = zipFile2.d();
        // The poller samples d() every 50 ms. It stops when e() turns true or d() reaches 100,
        // then calls onComplete.
        final Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // With a null callback the thread ends at once, and no progress is reported.
                    if (callback != null) {
                        callback.onStart();

                        while (!progressMonitor.e()) {
                            Thread.sleep(50);
                            final long progress = progressMonitor.d();
                            callback.onProgress(progress);

                            if (progress >= 100) {
                                break;
                            }
                        }

                        callback.onComplete();
                    }

                } catch (InterruptedException e) {
                    callback.onError(e);
                } finally {
                    if (thread) {

                    }
                }
            }
        });

        // The poller starts before a(dir) runs on the calling thread, so progress is reported
        // while that call blocks.
        t.start();

        zipFile2.a(true);

        try {
            zipFile2.a(dir);
        } catch (Exception e) {
            // Exceptions from a(dir) reach onError and are not rethrown.
            callback.onError(e);
        }

    }

}
