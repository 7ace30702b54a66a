/*
 * Acts on the lifecycle stop event: it checks whether enough whole days have passed since the last
 * logged event to send the pending report. The day threshold depends on the highest severity
 * recorded, and higher severities report sooner. The send itself is posted to the main thread
 * through the ScheduledTaskRunner.
 */
package app.protection;

import com.braladex.android.antimalware.callbacks.LogSeverity;
import com.braladex.android.appprotection.AppProtection;

import app.common.kotlin.PairFactory;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.collections.MapsKt;

public final class ThreatReporter implements Lifecycle2 {
    public static EventStore instance;
    public static final Logger log = new Logger("LogM", AppProtection.Companion.getTag());
    // Days that may pass since the last event of a severity before a report is sent
    public static final Map threatMap = MapsKt.mapOf(
            PairFactory.pair(LogSeverity.FATAL, 2L),
            PairFactory.pair(LogSeverity.ERROR, 4L),
            PairFactory.pair(LogSeverity.WARNING, 7L),
            PairFactory.pair(LogSeverity.INFO, 14L));
    public final ScheduledTaskRunner scheduler;
    public final ReportBuilder pendingReport;

    public ThreatReporter(EventStore instance, ScheduledTaskRunner scheduler, ReportBuilder pendingReport) {
        this.scheduler = scheduler;
        this.pendingReport = pendingReport;
        // Each construction overwrites the static instance, so the EventStore of the most recently
        // built reporter is the one held there.
        ThreatReporter.instance = instance;
    }

    @Override
    public void onStart() {}

    @Override
    public void onStop() {
        reportIfDue();
    }

    public static final void dispatchStop(ThreatReporter reporter) {
        reporter.pendingReport.sendReport();
    }

    public final void reportIfDue() {
        long lastEventTime = ServiceLocator.getCurrent().getLastEventTime();
        LogSeverity maxSeverity = ServiceLocator.getCurrent().getMaxSeverity();
        // With no recorded severity there is nothing to report.
        if (maxSeverity == null) {
            log.getClass();
            return;
        }
        long elapsed = System.currentTimeMillis() - lastEventTime;
        // A last-event time later than now gives a negative elapsed time, and reporting is
        // skipped.
        if (elapsed < 0) {
            log.getClass();
            return;
        }
        // toDays truncates, and a severity missing from threatMap gets threshold 0, so it is due
        // at once. Example: WARNING with 7.9 days elapsed gives 7 days, and 7 <= 7 sends the
        // report.
        long days = TimeUnit.MILLISECONDS.toDays(elapsed);
        Long threshold = (Long) threatMap.get(maxSeverity);
        if ((threshold != null ? threshold : 0L) <= days) {
            scheduler.runOnMainThread(() -> dispatchStop(this));
        }
    }
}
