package com.sl.network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background pool for blocking work and a hand-off to the main thread.
 */
public class AppExecutors {

    /**
     * At most three tasks run at once; the rest wait in the queue.
     */
    private static final ExecutorService NETWORK_IO = Executors.newFixedThreadPool(3);

    public static void runNetworkIO(Runnable runnable) {
        NETWORK_IO.execute(runnable);
    }

    public static void runOnUi(Runnable runnable) {
        // Always posts, so even on the main thread the runnable runs later, not inline.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
