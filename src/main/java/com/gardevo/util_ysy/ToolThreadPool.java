package com.gardevo.util_ysy;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's background threads. Every task starts at once: idle threads are reused and new ones
 * made as needed, so a blocking task (an HTTP call, a file copy) never holds up another.
 */
public class ToolThreadPool {

    private static volatile ToolThreadPool instance;

    public static ToolThreadPool getInstance() {
        if (instance == null) {
            synchronized (ToolThreadPool.class) {
                if (instance == null) {
                    instance = new ToolThreadPool();
                }
            }
        }
        return instance;
    }

    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ToolThreadPool() {
    }

    public void exeRunable(Runnable runnable) {
        executor.execute(runnable);
    }
}
