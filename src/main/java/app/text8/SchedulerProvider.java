/*
 * Exposes one RxJava Scheduler through a single getter that implementers supply.
 */
package app.text8;

import io.reactivex.Scheduler;

public interface SchedulerProvider {
    Scheduler getScheduler();
}
