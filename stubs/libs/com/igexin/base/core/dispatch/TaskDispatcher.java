// A small stand-in for the Getui push library (TaskDispatcher), written for this app: only the members the
// app's HttpTask uses.
package com.igexin.base.core.dispatch;

import com.igexin.base.core.task.BaseTask;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Queue of tasks: add queues a task, process runs the queued tasks in order on the calling thread.
 */
public class TaskDispatcher {

    private static final TaskDispatcher INSTANCE = new TaskDispatcher();

    private final ConcurrentLinkedQueue<BaseTask> queue = new ConcurrentLinkedQueue<>();

    private TaskDispatcher() {
    }

    public static TaskDispatcher getInstance() {
        return INSTANCE;
    }

    public void add(BaseTask task) {
        queue.add(task);
    }

    public void process() {
        BaseTask task;
        while ((task = queue.poll()) != null) {
            task.runTask();
        }
    }
}
