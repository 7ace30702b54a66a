/*
 * Supplies RxJava's shared I/O scheduler, returned by Schedulers.io() on each call.
 */
package app.text8;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class IoSchedulerProvider implements SchedulerProvider {
    @Override
    public final Scheduler getScheduler() {
        return Schedulers.io();
    }
}
