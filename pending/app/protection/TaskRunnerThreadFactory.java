/*
 * Thread factory that names each thread it creates "TaskRunner #n", numbering upward from 1.
 */
package app.protection;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskRunnerThreadFactory implements ThreadFactory {
    public final ScheduledTaskRunner taskRunner;
    public final AtomicInteger threadCounter2 = new AtomicInteger(1);

    public TaskRunnerThreadFactory(ScheduledTaskRunner scheduledTaskRunner) {
        this.taskRunner = scheduledTaskRunner;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        // getAndIncrement hands out each number once, even when newThread runs concurrently. The
        // first thread is #1 and the second #2.
        String name = "TaskRunner #" + this.threadCounter2.getAndIncrement();
        ScheduledTaskRunner.getConfig(this.taskRunner);
        return new Thread(runnable, name);
    }
}
