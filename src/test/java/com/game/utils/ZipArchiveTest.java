/*
 * Tests ZipArchive.extract directly on archives built in a temporary folder. The callback records
 * each event name in calls, and onComplete also counts down the latch, so a test can wait for an
 * extraction that may finish after extract returns before it reads the output.
 */
package com.game.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ZipArchiveTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Written by the callback and read by the test only after the latch or a thrown exception.
     */
    private final List<String> calls = new ArrayList<>();
    private final CountDownLatch complete = new CountDownLatch(1);

    private final ZipArchive.UnzipCallback callback = new ZipArchive.UnzipCallback() {
        public void onStart() { calls.add("start"); }
        public void onProgress(long progress) { calls.add("progress"); }
        public void onError(Exception e) { calls.add("error"); }
        public void onComplete() { calls.add("complete"); complete.countDown(); }
    };

    @Test
    public void invalidArchiveThrowsBeforeAnyCallback() throws Exception {
        File notZip = tmp.newFile("game.zip");
        Files.write(notZip.toPath(), "not a zip".getBytes());
        // A file that is not a zip must make extract throw ZipException with this message before
        // onStart, so callers see that failure as an exception and not through onError.
        ZipException e = assertThrows(ZipException.class, () -> ZipArchive.extract(
                notZip.getPath(), tmp.newFolder("out").getPath(), "pw", callback, false));
        assertEquals("exception!", e.getMessage());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void encryptedArchiveExtractsWithPassword() throws Exception {
        File content = tmp.newFile("level.txt");
        Files.write(content.toPath(), "level 1".getBytes());
        ZipParameters parameters = new ZipParameters();
        // The entry is AES-encrypted with the password given to ZipFile, and extract must be given
        // the same password to read it back.
        parameters.setEncryptFiles(true);
        parameters.setEncryptionMethod(EncryptionMethod.AES);
        File zip = new File(tmp.getRoot(), "secret.zip");
        new ZipFile(zip, "s3cret".toCharArray()).addFile(content, parameters);

        File out = tmp.newFolder("out");
        ZipArchive.extract(zip.getPath(), out.getPath(), "s3cret", callback, false);

        // Waits at most ten seconds for onComplete; a false result fails the test instead of
        // hanging it.
        assertTrue(complete.await(10, TimeUnit.SECONDS));
        assertEquals("level 1", new String(Files.readAllBytes(new File(out, "level.txt").toPath())));
        // onStart must be the first event recorded.
        assertEquals("start", calls.get(0));
    }
}
