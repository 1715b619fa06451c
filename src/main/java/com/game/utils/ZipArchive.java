package com.game.utils;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.progress.ProgressMonitor;

import java.io.File;

public class ZipArchive {

    public interface UnzipCallback {
        void onStart();

        void onProgress(long progress);

        void onError(Exception e);

        void onComplete();
    }

    /**
     * A failed isValidZipFile() check throws before any callback runs.
     */
    public static void extract(final String file, final String dir, final String pw, final UnzipCallback callback, final boolean thread)
            throws ZipException {
        final ZipFile zipFile = new ZipFile(file);

        if (!zipFile.isValidZipFile()) {
            throw new ZipException("exception!");
        }

        File destDir = new File(dir);
        if (!destDir.exists()) {
            destDir.mkdir();
        }

        if (zipFile.isEncrypted()) {
            zipFile.setPassword(pw.toCharArray());
        }

        final ProgressMonitor progressMonitor = zipFile.getProgressMonitor();
        // The poller samples getPercentDone() every 50 ms. It stops when isCancelAllTasks() turns
        // true or getPercentDone() reaches 100,
        // then calls onComplete.
        final Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // With a null callback the thread ends at once, and no progress is reported.
                    if (callback != null) {
                        callback.onStart();

                        while (!progressMonitor.isCancelAllTasks()) {
                            Thread.sleep(50);
                            final long progress = progressMonitor.getPercentDone();
                            callback.onProgress(progress);

                            if (progress >= 100) {
                                break;
                            }
                        }

                        callback.onComplete();
                    }

                } catch (InterruptedException e) {
                    callback.onError(e);
                }
            }
        });

        // The poller starts before extractAll(dir) runs on the calling thread, so progress is reported
        // while that call blocks.
        t.start();

        zipFile.setRunInThread(true);

        try {
            zipFile.extractAll(dir);
        } catch (Exception e) {
            // Exceptions from extractAll(dir) reach onError and are not rethrown.
            callback.onError(e);
        }

    }

}
