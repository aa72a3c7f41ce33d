package com.fenvidex.paulwashersermons;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import bucket.BucketServer;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/** Starts the bucket stand-in for the tests, and waits for the app's answers from it. */
final class Bucket {
    private static HttpServer server;

    static synchronized void start() throws IOException {
        if (server == null) {
            server = BucketServer.start(BucketServer.PORT, Paths.get("stubs/server/bucket/sermons.tsv"));
        }
    }

    static synchronized void stop() {
        server.stop(0);
        server = null;
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
