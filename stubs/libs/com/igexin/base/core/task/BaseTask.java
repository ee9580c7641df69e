// A small stand-in for the Getui push library (BaseTask), written for this app: only the members the app's
// HttpTask and DelayedTask use.
package com.igexin.base.core.task;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * A unit of work of a given type. A task is run by the TaskDispatcher or, once scheduled, on a
 * background thread after its delay: run(), then onEnd() and finish(), unless it was cancelled
 * first.
 */
public abstract class BaseTask {

    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(
            new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "BaseTask");
                    thread.setDaemon(true);
                    return thread;
                }
            });

    /** Set once the task has finished. */
    protected volatile boolean finished;
    private volatile boolean cancelled;
    private final int type;
    private Future<?> future;

    public BaseTask(int type) {
        this.type = type;
    }

    /** The task's work; subclasses call super.run() first. */
    public void run() {
    }

    /** Called after run, whether it completed or threw. */
    protected void onEnd() {
    }

    /** Stops a scheduled task that has not started; a running task sees nothing of it here. */
    public void cancel() {
        cancelled = true;
        if (future != null) {
            future.cancel(false);
        }
    }

    public void finish() {
        finished = true;
    }

    public int getType() {
        return type;
    }

    /** Runs the task on a background thread after the delay, unless it is cancelled before. */
    public void schedule(long delay, TimeUnit unit) {
        future = EXECUTOR.schedule(new Runnable() {
            @Override
            public void run() {
                runTask();
            }
        }, delay, unit);
    }

    /** run, then onEnd and finish; a cancelled task is skipped. Used by the scheduler and TaskDispatcher. */
    public final void runTask() {
        if (cancelled) {
            return;
        }
        try {
            run();
        } finally {
            onEnd();
            finish();
        }
    }
}
