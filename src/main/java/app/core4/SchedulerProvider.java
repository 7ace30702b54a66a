package app.core4;

import io.reactivex.Scheduler;

/**
 * Callers get their main and I/O RxJava schedulers through this interface rather than naming them
 * directly.
 */
public interface SchedulerProvider
{
    Scheduler mainScheduler();

    Scheduler ioScheduler();
}
