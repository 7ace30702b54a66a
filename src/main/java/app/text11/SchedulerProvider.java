/*
 * Interface with a single method that returns an RxJava Scheduler.
 */
package app.text11;

import io.reactivex.Scheduler;

public interface SchedulerProvider
{
    Scheduler getScheduler();
}
