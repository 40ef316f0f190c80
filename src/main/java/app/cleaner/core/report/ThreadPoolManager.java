/*
 * Holds one single-thread executor, created when the class loads; every getInstance caller gets
 * that same instance.
 */
package app.cleaner.core.report;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one executor of the process on which ad show and click work runs. It has a single thread, so
 * that work runs in the order it is handed in.
 */
public class ThreadPoolManager {
    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

    /**
     * With one worker thread, tasks run one at a time in submission order. That is what lets a
     * caller wait for all earlier work by queuing an empty task.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
