/*
 * Runs the RaspCallStateMonitor's pollRunnable on the given looper's thread whenever a message's
 * what equals RaspCallStateMonitor.refreshMessage. Messages with any other what are ignored.
 */
package app.protection;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.jetbrains.annotations.NotNull;

public final class ScheduleHandler extends Handler {
    @NotNull
    public final RaspCallStateMonitor scheduler;

    public ScheduleHandler(@NotNull RaspCallStateMonitor scheduler, Looper looper) {
        super(looper);
        this.scheduler = scheduler;
    }

    @Override
    public void handleMessage(@NotNull Message msg) {
        if (msg.what == RaspCallStateMonitor.refreshMessage) {
            this.scheduler.pollRunnable.run();
        }

    }
}
