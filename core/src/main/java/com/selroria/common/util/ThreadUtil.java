/*
 * Keeps one cached pool of daemon threads for background tasks, so pending work never keeps the
 * JVM alive.
 */
package com.selroria.common.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * One shared pool of daemon threads for background work.
 */
public class ThreadUtil {

    /**
     * A cached pool reuses idle threads and starts new ones on demand; every thread gets the same
     * name.
     */
    private static final ExecutorService myPool = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "selroria-pool");
        thread.setDaemon(true);
        return thread;
    });

    public static Future<?> submitToThreadPool(Runnable runnable) {
        return myPool.submit(runnable);
    }
}
