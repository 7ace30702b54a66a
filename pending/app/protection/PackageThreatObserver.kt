/*
 * Tracks package installs, updates and removals and forwards them to registered ThreatListener
 * observers. Events arrive through the notify methods and through syncChangedPackages, which asks
 * PackageManager for packages changed since a stored sequence number and sorts each one by
 * comparing the stored known packages with the current installed list. Each single-package event
 * goes through dispatchToListeners, which may evaluate the package and then calls observers while
 * holding the observers set's lock. notifyBatch then hands grouped sets to ThreatEventListener
 * observers. The sequence, known packages and boot count in changedPackagesStore carry state from
 * one sync to the next.
 */
package app.protection

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import antivirus.Antivirus
import antivirus.ApkThreat
import antivirus.ThreatListener
import com.braladex.android.antimalware.EvaluationException
import com.braladex.android.antimalware.callbacks.FeatureFlag
import com.braladex.android.antimalware.internal.threatobserver.PackageReceiver
import com.braladex.android.antimalware.internal.threatobserver.ThreatObserverJobService
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

class PackageThreatObserver(
    val context: Context,
    val packageInfoSource: ThreatEvaluator2,
    private val changedPackagesStore: PackageCacheStore,
    private val installedPackagesQuery: InstalledPackages,
    private val packageCache: EventLogForwarder,
    private val packageBlocklist: ProbeThrottler,
    private val executor: ScheduledTaskRunner
) : ScanCallbacks {

    private val logger = ConfigNode("ThrObs", Antivirus.core)

    /**
     * Insertion order is the order in which listeners are called; dispatch and batch loops lock
     * this set itself while iterating.
     */
    val observers = linkedSetOf<ThreatListener>()

    /**
     * When the LEGACY_APP_OBSERVERS range check fails, the manifest PackageReceiver is disabled
     * without killing the app; when FOREGROUND_APP_OBSERVERS passes, ForegroundPackageReceiver is
     * registered at runtime instead.
     */
    override fun onStart() {
        if (!isInSdkRange(
                FeatureFlag.LEGACY_APP_OBSERVERS
            )
        ) {
            context.packageManager.setComponentEnabledSetting(
                ComponentName(context, PackageReceiver::class.java),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }
        if (isInSdkRange(FeatureFlag.FOREGROUND_APP_OBSERVERS)) {
            context.registerReceiver(
                ForegroundPackageReceiver,
                IntentFilter().apply {
                    addAction(Intent.ACTION_PACKAGE_ADDED)
                    addAction(Intent.ACTION_PACKAGE_REPLACED)
                    addAction(Intent.ACTION_PACKAGE_REMOVED)
                    // Package broadcasts carry a package: URI, so without this data scheme the
                    // filter would match none of them.
                    addDataScheme("package")
                }
            )
        }
    }

    /**
     * Syncing runs only when the THREAT_OBSERVER_JOB_SERVICE flag passes isInSdkRange.
     */
    override fun onScan() {
        if (isInSdkRange(FeatureFlag.THREAT_OBSERVER_JOB_SERVICE)) {
            syncChangedPackages()
        }
    }

    /**
     * Added packages are not evaluated: listeners get a bare ApkThreat(packageName), and
     * ThreatEventListener observers are skipped.
     */
    internal fun notifyAdded(packageName: String) {
        logger.d { "[  0% ] App added: $packageName" }
        packageCache.logMessage(packageName)
        dispatchToListeners(
            packageName,
            { listener, apkThreat -> listener.onAdded(apkThreat) },
            true,
            false
        )
    }

    /**
     * The package is evaluated before dispatch; updated set to true keeps ThreatEventListener
     * observers from being called.
     */
    internal fun notifyReplaced(packageName: String, updated: Boolean) {
        logger.d { "[  0% ] App replaced: $packageName" }
        packageCache.logMessage(packageName)
        dispatchToListeners(
            packageName,
            { listener, apkThreat -> listener.onReplaced(apkThreat) },
            updated,
            true
        )
    }

    /**
     * notifyNonSystem is passed as the skip flag, so true leaves ThreatEventListener observers
     * out; no evaluation is done.
     */
    internal fun notifyChanged(packageName: String, notifyNonSystem: Boolean) {
        logger.d { "[  0% ] App changed: $packageName" }
        packageCache.logMessage(packageName)
        dispatchToListeners(
            packageName,
            { listener, apkThreat -> listener.onChanged(apkThreat) },
            notifyNonSystem,
            false
        )
    }

    /**
     * Only observers that are ThreatEventListener receive the batch, and the sets are handed over
     * as they are, without copying.
     */
    internal fun notifyBatch(
        addedPackages: LinkedHashSet<String>,
        packagesRemovedWithData: LinkedHashSet<String>,
        packagesRemovedWithoutData: LinkedHashSet<String>,
        changedPackages: LinkedHashSet<String>
    ) {
        logger.d {
            "[  0% ] added: ${addedPackages.size} removed with data: ${packagesRemovedWithData.size} removed without data: ${packagesRemovedWithoutData.size} changed: ${changedPackages.size}"
        }
        synchronized(observers) {
            for (obs in observers) {
                if (obs is ThreatEventListener) {
                    obs.onPackagesChanged(
                        addedPackages,
                        packagesRemovedWithData,
                        packagesRemovedWithoutData,
                        changedPackages
                    )
                }
            }
        }
    }

    /**
     * When the last listener is removed on SDK 33 or lower, the pending job 803 that scheduleJob
     * creates is cancelled.
     */
    @Synchronized
    internal fun removeListener(listener: ThreatListener) {
        observers.remove(listener)
        if (observers.isEmpty()) {
            if (Build.VERSION.SDK_INT <= 33 && isJobScheduled()) {
                context.getSystemService(JobScheduler::class.java).cancel(803)
            }
        }
    }

    /**
     * keepData false clears the package from packageBlocklist first; the package is then
     * evaluated, and keepData also decides whether ThreatEventListener observers are skipped.
     */
    internal fun notifyRemoved(
        packageName: String,
        keepData: Boolean
    ) {
        logger.d { "[  0% ] App removed: $packageName" }
        packageCache.logMessage(packageName)
        if (!keepData) {
            packageBlocklist.clearPackage(packageName)
        }
        dispatchToListeners(
            packageName,
            { listener, apkThreat -> listener.onRemoved(apkThreat) },
            keepData,
            true
        )
    }

    private fun isJobScheduled(): Boolean {
        return context.getSystemService(JobScheduler::class.java)
            .getPendingJob(803) != null
    }

    private fun syncChangedPackages() {
        val lastSequence = changedPackagesStore.sequence
        // PackageManager returns null when nothing changed since this sequence number; sequence
        // numbers restart after a reboot.
        val changedPackages = context.packageManager.getChangedPackages(lastSequence)
        logger.d { "[  0% ] sequence: $lastSequence ${changedPackages?.packageNames} ${changedPackages}" }
        if (changedPackages != null) {
            // The new sequence is stored before the packages are processed, so the next sync
            // starts after this batch.
            changedPackagesStore.sequence = changedPackages.sequenceNumber
            val installedPackages = installedPackagesQuery.listPackages(
                EvaluatorContext(
                    excludeSystem = true,
                    excludeRoot = true,
                )
            )
            // With a sequence of 0 no events are sent; only the installed list is saved at the
            // end, which sets a baseline for later comparisons.
            if (lastSequence > 0) {
                val replaced = LinkedHashSet<String>()
                val removed = LinkedHashSet<String>()
                val changed = LinkedHashSet<String>()
                val added = LinkedHashSet<String>()
                val knownPackages = changedPackagesStore.knownPackages
                // Example: known and no longer installed gives changed; known with the same
                // startTime, elapsed and endTime gives nothing; known with startTime 100 stored
                // but 200 installed gives notifyRemoved with keepData true; unknown but installed
                // gives replaced; otherwise added.
                for (packageName in changedPackages.packageNames) {
                    when {
                        packageName in knownPackages -> {
                            val known = knownPackages[packageName]
                            val installed = installedPackages[packageName]
                            when {
                                packageName !in installedPackages -> {
                                    notifyChanged(packageName, true)
                                    changed.add(packageName)
                                }
                                installed?.startTime == known?.startTime &&
                                    installed?.elapsed == known?.elapsed &&
                                    installed?.endTime == known?.endTime -> logger.d {
                                    "[  0% ] $packageName is equal"
                                }
                                else -> {
                                    notifyRemoved(packageName, true)
                                    removed.add(packageName)
                                }
                            }
                        }
                        packageName in installedPackages -> {
                            notifyReplaced(packageName, true)
                            replaced.add(packageName)
                        }
                        else -> {
                            notifyAdded(packageName)
                            added.add(packageName)
                        }
                    }
                }
                notifyBatch(replaced, removed, changed, added)
            }
            // Known packages are replaced with the current list, without system or root packages,
            // after every non-null result, including the first baseline.
            changedPackagesStore.setKnownPackages(installedPackages.values)
        } else {
            val badgeCount = Settings.Global.getInt(context.contentResolver, "boot_count")
            // A count above the stored one means the device has booted since the last sync, so the
            // sequence is reset and the next sync rebuilds the baseline without events; the new
            // count is stored either way.
            if (badgeCount > changedPackagesStore.badgeCount) {
                logger.d { "[  0% ] Full re-sync required" }
                changedPackagesStore.resetSequence()
            } else {
                logger.d { "[  0% ] no packages changed" }
            }
            changedPackagesStore.badgeCount = badgeCount
        }
    }

    /**
     * skipEventListeners leaves ThreatEventListener observers out, and evaluate picks
     * packageInfoSource.evaluatePackage over a bare ApkThreat. For the app's own package, only
     * OwnPackageListener observers are called.
     */
    private fun dispatchToListeners(
        packageName: String,
        function: (ThreatListener, ApkThreat) -> Unit,
        skipEventListeners: Boolean,
        evaluate: Boolean
    ) {
        // Evaluation runs before any observer is called, so an EvaluationException means no
        // observer hears about this package and the failure is only logged.
        try {
            val apkThreat = if (evaluate) {
                packageInfoSource.evaluatePackage(packageName)
            } else {
                ApkThreat(packageName)
            }
            if (packageName == context.packageName) {
                synchronized(observers) {
                    for (observer in observers) {
                        if (observer is OwnPackageListener) {
                            if (skipEventListeners) {
                                if (observer !is ThreatEventListener) {
                                    function(observer, apkThreat)
                                }
                            } else {
                                function(observer, apkThreat)
                            }
                        }
                    }
                }
            } else {
                synchronized(observers) {
                    for (observer in observers) {
                        if (skipEventListeners) {
                            if (observer !is ThreatEventListener) {
                                function(observer, apkThreat)
                            }
                        } else {
                            function(observer, apkThreat)
                        }
                    }
                }
            }
        } catch (e: EvaluationException) {
            logger.e { "[  0% ] notifying on $packageName: $e" }
        }
    }

    /**
     * Runs one sync through executor.runOnMainThread without waiting for it, then schedules job
     * 803 on ThreatObserverJobService every 15 minutes with a 5-minute flex, persisted across
     * reboots and with no network, charging, idle, battery or storage constraints.
     */
    fun scheduleJob() {
        executor.runOnMainThread {
            syncChangedPackages()
        }
        val info = android.app.job.JobInfo.Builder(
            803,
            ComponentName(context, ThreatObserverJobService::class.java)
        )
            .setPeriodic(
                TimeUnit.MINUTES.toMillis(15L),
                TimeUnit.MINUTES.toMillis(5L)
            )
            .setBackoffCriteria(
                TimeUnit.MINUTES.toMillis(5L),
                JobInfo.BACKOFF_POLICY_LINEAR
            )
            .setPersisted(true)
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE)
            .setRequiresCharging(false)
            .setRequiresDeviceIdle(false)
            .setRequiresBatteryNotLow(false)
            .setRequiresStorageNotLow(false)
            .build()
        val scheduler = context.getSystemService(JobScheduler::class.java)
        // An IllegalArgumentException from schedule is logged instead of thrown, so the caller
        // cannot tell that the job was rejected.
        try {
            scheduler.schedule(info)
        } catch (e: IllegalArgumentException) {
            logger.e(e) { "[  0% ] scheduling observer job" }
        }
    }
}
