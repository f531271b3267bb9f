// Stand-in for the outside library com.digipolitan.libraries (foundation): a task whose doInBackground runs on a serial background thread.
package com.digipolitan.libraries.foundation.classes.tasks;

import com.digipolitan.libraries.foundation.classes.loggers.LogManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

/**
 * All tasks share one background thread and run one after the other, in the order of execute.
 * A task cancelled before it starts never runs.
 */
public abstract class AsyncTask<Params, Progress, Result> {

    private static final ExecutorService SERIAL_EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable aRunnable) {
            Thread thread = new Thread(aRunnable, "DGAsyncTask");
            thread.setDaemon(true);
            return thread;
        }
    });

    private volatile boolean cancelled;

    private Future<?> future;

    protected abstract Result doInBackground(Params... aParams);

    /**
     * Queues doInBackground with the given parameters on the background thread.
     * @throws IllegalStateException when the task was already executed
     */
    @SafeVarargs
    public final synchronized AsyncTask<Params, Progress, Result> execute(final Params... aParams) {
        if (this.future != null) {
            throw new IllegalStateException("The task has already been executed");
        }
        this.future = SERIAL_EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                if (AsyncTask.this.cancelled) {
                    return;
                }
                try {
                    AsyncTask.this.doInBackground(aParams);
                } catch (RuntimeException e) {
                    LogManager.e(e);
                }
            }
        });
        return this;
    }

    /**
     * Cancels the task: a task not started yet never runs; a running one is interrupted when asked.
     * @return false when the task had already finished or been cancelled
     */
    public final synchronized boolean cancel(boolean mayInterruptIfRunning) {
        if (this.cancelled) {
            return false;
        }
        if (this.future != null && this.future.isDone()) {
            return false;
        }
        this.cancelled = true;
        if (this.future != null) {
            this.future.cancel(mayInterruptIfRunning);
        }
        return true;
    }

    public final boolean isCancelled() {
        return this.cancelled;
    }
}
