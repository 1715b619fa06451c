/*
 * Unpacks a zip bundled in the app assets. unzip copies the asset into <filesDir>/zip/ and passes
 * that copy, with the target directory and password, to ZipArchive.extract. Progress goes to
 * CocosApi.unZipProgress, and success and every failure end in CocosApi.unZipComplete. unzip must
 * set outputDir before extractAsset runs, since extractAsset builds its paths from it.
 */
package com.game.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ZipUnpacker {

    /**
     * Used both as the asset name and as the copy's file name.
     */
    private String zipFileName = "game.zip";
    /**
     * Must end with a slash, because paths are built by plain concatenation.
     */
    private String outputDir = "";

    /**
     * 将 assets 中的压缩包复制到 outputDir
     */
    private void extractAsset(Context ctx) throws IOException {
        // For example <filesDir>/zip/ plus game.zip gives <filesDir>/zip/game.zip.
        final String zipPath = outputDir + zipFileName;
        File outputDirFile = new File(outputDir);
        if (!outputDirFile.exists()) {
            outputDirFile.mkdirs();
        }

        File outFile = new File(zipPath);
        if (!outFile.exists()) {
            outFile.createNewFile();
        }

        // FileOutputStream truncates any earlier copy; data moves in 1024-byte chunks until read
        // returns -1, and both streams are closed on exit.
        try (InputStream inputStream = ctx.getAssets().open(zipFileName);
             OutputStream outputStream = new FileOutputStream(zipPath)) {
            byte[] buf = new byte[1024];
            int len = 0;
            while ((len = inputStream.read(buf)) > 0) {
                outputStream.write(buf, 0, len);
            }
            outputStream.flush();
        }
    }

    /**
     * The password is passed to ZipArchive.extract, with thread set to false.
     */
    public void unzip(Context ctx, String dir, String password) {
        outputDir = ctx.getFilesDir().getPath() + "/zip/";
        try {
            extractAsset(ctx);
        } catch (IOException e) {
            // A failed copy ends the unpack: the script gets zip_pack_complete, as on an error.
            e.printStackTrace();
            CocosApi.unZipComplete();
            return;
        }

        final String zipPath = outputDir + zipFileName;
        try {
            ZipArchive.extract(zipPath, dir, password, new ZipArchive.UnzipCallback() {
                @Override
                public void onStart() {
                    System.out.println("--onStart--");
                }

                @Override
                public void onProgress(long progress) {
                    CocosApi.unZipProgress(progress);
                }

                @Override
                public void onError(Exception e) {

                    // The exception is dropped; the script gets the same event as on success.
                    CocosApi.unZipComplete();
                }

                @Override
                public void onComplete() {
                    CocosApi.unZipComplete();
                }

            }, false);
        } catch (Exception e) {
            e.printStackTrace();
            CocosApi.unZipComplete();
        }
    }
}
