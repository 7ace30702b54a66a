/*
 * Chooses how to run the query for changed packages. While ActivityLifecycleTracker2 reports a
 * started activity, it submits runQuery to the ScheduledTaskRunner. With no activities, it
 * enqueues AppQueryWorker through WorkManager instead. runQuery enqueues the same worker if
 * syncChangedPackages throws, so the query is still attempted.
 */
package app.protection;

import android.content.Context;

import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;

import antivirus.Antivirus;
import com.braladex.android.antimalware.internal.threatobserver.AppQueryWorker;

import org.jetbrains.annotations.NotNull;

public final class ThreatQueryScheduler {
    @NotNull
    public final Context context;
    @NotNull
    public final PackageThreatObserver queryRunner;

    @NotNull
    public final ScheduledTaskRunner executor;
    @NotNull
    public final ConfigNode logger;

    public ThreatQueryScheduler(@NotNull Context context, @NotNull PackageThreatObserver queryRunner, @NotNull ScheduledTaskRunner executor) {
        super();
        this.context = context;
        this.queryRunner = queryRunner;
        this.executor = executor;
        this.logger = new ConfigNode("TOM", Antivirus.Companion.getLogConfig());
    }

    public static final void runQuery(@NotNull ThreatQueryScheduler scheduler) {
        try {
            scheduler.queryRunner.syncChangedPackages();
        } catch (Exception e) {
            e.toString();
            // fall back to a background worker when the direct query fails
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(AppQueryWorker.class)
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST).build();
            WorkManager.getInstance(scheduler.context).enqueue(request);
        }
    }

    public final void scheduleQuery() {

        // noActivities starts true, so calls made before any activity has started take the
        // WorkManager path.
        if (!ActivityLifecycleTracker2.noActivities) {
            Runnable task = () -> runQuery(this);
            this.executor.submit(task);

        } else {
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(AppQueryWorker.class)
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST).build();
            WorkManager.getInstance(this.context).enqueue(request);
        }
    }
}
