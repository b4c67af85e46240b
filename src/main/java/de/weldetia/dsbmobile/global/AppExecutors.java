/*
 * Holds one shared executor object for the whole process. getInstance builds it lazily with a
 * single-thread executor as the serial executor, so tasks passed to getSerialExecutor run one at a
 * time, in the order they were submitted. MainThreadExecutor runs each Runnable on the main thread
 * by posting it to a Handler bound to the main Looper.
 */
package de.weldetia.dsbmobile.global;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {

    private final Executor serialExecutor;

    private static final Object lock = new Object();
    private static AppExecutors instance;

    public AppExecutors(Executor serialExecutor, Executor networkIO, Executor mainThread) {
        this.serialExecutor = serialExecutor;
    }

    /**
     * The method is synchronized on the class, so two first calls made at once still create just
     * one instance, and every later call returns that same object.
     */
    public static synchronized AppExecutors getInstance() {
        if (instance == null) {
            synchronized (lock) {
                instance = new AppExecutors(Executors.newSingleThreadExecutor(),
                        Executors.newFixedThreadPool(3),
                        new MainThreadExecutor());
            }
        }
        return instance;
    }

    public Executor getSerialExecutor() {
        return serialExecutor;
    }

    /**
     * Posted commands run later on the main thread's message queue, never inside execute itself.
     */
    public static class MainThreadExecutor implements Executor {
        private Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            mainThreadHandler.post(command);
        }
    }
}
