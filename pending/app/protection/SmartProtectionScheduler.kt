/*
 * Turns a periodic background job (id 904) and a package-batch observer on or off from the
 * smart-protection config. initialize registers the observer with the antivirus once it is fully
 * initialized, schedules the job if none is pending, and on a start call may run a one-time status
 * check off the main thread. stopProtection removes the observer and cancels the job. An
 * initialized flag, guarded by this instance's monitor, makes every call after the first do
 * nothing until stopProtection clears the flag. onStart runs initialize(true), and onStop does
 * nothing.
 */
package app.protection

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.Looper
import com.braladex.android.antimalware.callbacks.ForegroundFlushAction
import com.braladex.android.antimalware.callbacks.ForegroundStopAction
import com.braladex.android.antimalware.internal.smartprotection.SmartProtectionJobService
import com.braladex.android.appprotection.AppProtection
import antivirus.Antivirus
import antivirus.AntivirusConfig
import java.util.concurrent.TimeUnit

internal class SmartProtectionScheduler(
    private val context: Context,
    private val config: AntivirusConfig,
    private val prefsHolder: ThreatIndexStore,
): BlikService {

    private val log = ConfigNode("SmPrMgr", Antivirus.getLogLevel())
    private var initialized = false
    private var observer: PackageBatchObserver? = null

    private companion object {
        private val statusChecker = StatusChecker()
    }
    override fun onStop() {
    }

    @Synchronized
    fun stopProtection() {
        // Cleared first so the next initialize call creates a new observer and checks again for a
        // pending job.
        initialized = false
        observer?.let {
            AppProtection.getInstance().runWithAntivirus(AppProtection.AntivirusInitializationRequirement.FULLY_INITIALIZED, ForegroundStopAction(it))
        }
        observer = null

        (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).cancel(904)
    }

    override fun onStart() {
        initialize(true)
    }

    private fun scheduleJob() {
        val smartProtectionJobServiceComponent = ComponentName(context, SmartProtectionJobService::class.java)
        val builder = JobInfo.Builder(904, smartProtectionJobServiceComponent)
            .setPersisted(true)
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .setRequiresCharging(false)
            .setRequiresDeviceIdle(false)
            .setBackoffCriteria(TimeUnit.HOURS.toMillis(1), JobInfo.BACKOFF_POLICY_LINEAR)
        // The period is the configured interval in hours, with a one-hour flex window; for
        // example, an interval of 24 gives a period of 86,400,000 ms and a flex of 3,600,000 ms.
        builder.setPeriodic(TimeUnit.HOURS.toMillis(config.getSmartProtection().getIntervalHours()), TimeUnit.HOURS.toMillis(1))
        builder.setRequiresBatteryNotLow(false).setRequiresStorageNotLow(false)
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // setEstimatedNetworkBytes requires API 28
            builder.setEstimatedNetworkBytes(5_000, 30_000)
        }

        val job = builder.build()
        val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        try {
            // Scheduling with an id that is already in use replaces that job, which is why
            // initialize schedules only when getPendingJob(904) returns null.
            jobScheduler.schedule(job)
        } catch (e: IllegalArgumentException) {
            // a rejected job is ignored
        }
    }

    fun initialize(fromStart: Boolean) {
        if (config.getSmartProtection().isEnabled()) {
            // The config check runs outside the lock, while the initialized test and the observer
            // setup run inside it. stopProtection locks the same monitor, so the two never
            // interleave.
            synchronized(this) {
                if (!initialized) {
                    observer = PackageBatchObserver()
                    AppProtection.getInstance().runWithAntivirus(AppProtection.AntivirusInitializationRequirement.FULLY_INITIALIZED, ForegroundFlushAction(observer!!))


                    val sjs = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                    if (sjs.getPendingJob(904) == null) {
                        scheduleJob()
                    }
                    if (fromStart && config.getSmartProtection().isInitialCheckEnabled()) {
                        // The flag is written only after a successful check, so a check that
                        // fails, or one skipped on the main thread, is tried again on a later
                        // start.
                        if (!prefsHolder.preferences.preferences.getBoolean("pref-sp-init-uh", false)) {
                            // the status check must not run on the main thread
                            if (Looper.getMainLooper().thread != Thread.currentThread()) {
                                val hiddenDetected = statusChecker.checkStatus(log, true).isSuccessful()
                                if (hiddenDetected) {
                                    prefsHolder.preferences.sharedPreferences().edit().putBoolean("pref-sp-init-uh", true).apply()
                                }
                            }
                        }
                    }
                }
                // Set even when the status check was skipped or failed, so later calls do not
                // repeat the observer and job setup.
                initialized = true
            }
        } else {
            // A disabled config removes any observer and cancels job 904, even if nothing was ever
            // started.
            stopProtection()
        }
    }
}
