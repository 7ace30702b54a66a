/*
 * Keeps a set of installed package names that can draw over other apps and blocks touches on
 * activities while that set is non-empty. The set is built either from the antivirus
 * overlay-permission threat list or from a SYSTEM_ALERT_WINDOW package query, then filtered by the
 * tapjacking config. start() runs once: it registers lifecycle and antivirus observers, queues the
 * tracked activities and emits an initial detected or clear event. Later updateApp calls add or
 * remove single packages, and updateState turns each change between an empty and a non-empty set
 * into per-activity work plus a listener event on the executor.
 */
package app.protection

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import antivirus.Antivirus
import antivirus.ApkThreat
import app.rasp.detection.RaspConfig
import app.rasp.detection.RaspManager
import app.rasp.detection.TapjackingDetection
import com.braladex.android.antimalware.ThreatReason
import com.braladex.android.antimalware.callbacks.ActivitySetProperty
import com.braladex.android.antimalware.callbacks.BlockTapjackingFunction
import com.braladex.android.antimalware.callbacks.CurrentlyBlockingProperty
import com.braladex.android.antimalware.callbacks.EnableTapjackingFunction
import com.braladex.android.antimalware.callbacks.ScanMode
import com.braladex.android.antimalware.callbacks.TapjackingActivityFunction
import com.braladex.android.antimalware.callbacks.TapjackingBlocker
import com.braladex.android.appprotection.AppProtection

/**
 * Detects installed apps that can draw over other apps and blocks touches on activities
 * while such an app is present.
 */
class OverlayDetector internal constructor(
    private val context: Context,
    private val config: RaspConfig,
    private val appChecker: PackageScanner,
    private val executor: ThreadManager
) {

    private val logger = ConfigNode("TpJc", RaspManager.tag)
    private val listeners = mutableSetOf<ThreatEventHandler>()
    /**
     * Activities collected by initMonitor; blocking and clearing work is applied to each of them
     * through forEachActivity.
     */
    private val jobQueue = ActivityRefSet()
    private val lifecycleCallbacks = ActivityLifecycleObserver(this)
    /**
     * Set once inside start's lock, so repeated start calls, including ones queued by
     * startIfEnabled, do nothing.
     */
    private var started = false
    /**
     * True from the time a detected event is scheduled until the package set empties; updateState
     * compares it with the set so it acts only on changes.
     */
    private var active = false
    /**
     * Current qualifying package names; every write replaces or edits it under its own lock, and
     * notifyDetected sends a copy.
     */
    private val packageNames = mutableSetOf<String>()

    /**
     * Flag indicating that at least first list with packages was obtained.
     */
    private var listReady = false

    /**
     * Registered with ActivityLifecycleTracker at the end of start; each property and function
     * object passed here is built with this detector.
     */
    private val monitor = ScanCallbacks2(logger, ScanMode.EXISTING, CurrentlyBlockingProperty(this), ActivitySetProperty(this), BlockTapjackingFunction(this), EnableTapjackingFunction(this))

    private val threatTask = ScanResultListener(this)

    private val touchCallback = ScanCompletionListener(this)

    /**
     * Recomputed on every access, so it is null whenever AppProtection is not yet initialized or
     * its antivirus is disabled.
     */
    private val protection: Antivirus?
        get() {
            val protection = AppProtection.getInstance()
            return if (protection.isInitialized() && protection.isAntivirusEnabled()) protection.getAntivirus() else null
        }

    /**
     * Adds a listener to Tapjacking events. Listener is called for tapjacking events after the
     * detector has been started.
     *
     * @param listener Security event listener included in notifications.
     */
    @Synchronized
    fun addListener(listener: ThreatEventHandler) {
        listeners.add(listener)
    }

    /**
     * Starts the Tapjacking detector, if enabled.
     */
    fun startIfEnabled() {
        // The flag is checked only here; start itself runs unconditionally, and on this path it
        // runs on the executor.
        if (config.tapjacking.enabled) {
            executor.run {
                start()
            }
        }
    }

    /**
     * Starts the Tapjacking detector. In case the detector is already started no other start action will be performed.
     */
    fun start() {
        // Uses the same lock as addListener and dispatch, so listeners added during start wait
        // until it finishes, and the dispatch below re-enters the lock.
        synchronized(this) {
            if (!started) {
                logger.d("Listening to registered apps with overlay permission.")

                // Register app state listener
                (context as? Application)?.registerActivityLifecycleCallbacks(lifecycleCallbacks)

                // Collect currently tracked activities
                initMonitor()
                started = true

                // An empty initial list dispatches a clear event synchronously on this thread; a
                // non-empty one marks the detector active and goes through scheduleNotify.
                val initList = collectThreats()
                if (initList.isNotEmpty()) {
                    active = true
                    scheduleNotify()
                } else {
                    // Nothing found, notify listeners
                    dispatch(TapjackingDetection(false))
                }

                // Register SAW callback
                protection?.addThreatObserver(threatTask)
                // As with addThreatObserver above, nothing is registered if protection is null at
                // this point, and a later start call does not try again.
                protection?.reportGenerator?.observe(touchCallback)

                ActivityLifecycleTracker.addListener(monitor)
            }
        }
    }

    /**
     * With antivirus enabled, packages come from its overlay-permission list, which is empty if
     * protection is not yet initialized; otherwise they come from a SYSTEM_ALERT_WINDOW package
     * query. Either filter replaces packageNames, and a copy is returned.
     */
    private fun collectThreats(): List<String> {
        if (AppProtection.getInstance().isAntivirusEnabled()) {
            val protection = protection?.overlayPermissionApps?: emptyList()
            filterThreats(protection)
        } else {
            val packages = getPackagesWithPermission(context, Manifest.permission.SYSTEM_ALERT_WINDOW)
            filterPackages(packages)
        }
        return packageNames.toList()
    }

    /**
     * The package-query path drops only system apps, and only when ignoreSystemApps is set.
     */
    private fun filterPackages(list: ArrayList<PackageInfo>) {
        logger.d("Received ${list.size} packages with ${Manifest.permission.SYSTEM_ALERT_WINDOW}.")
        val filtered = list.filterNot {
            config.tapjacking.ignoreSystemApps && it.isSystemApp
        }.map {
            it.packageName
        }
        logger.d("Filtered out packages, ${filtered.size} packages remain.")
        synchronized(packageNames) {
            packageNames.clear()
            packageNames.addAll(filtered)
            listReady = true
        }
    }

    private fun filterThreats(list: List<ApkThreat>) {
        logger.d("Received ${list.size} packages with ${Manifest.permission.SYSTEM_ALERT_WINDOW}.")
        // A threat must reach minThreatIndex, must not be preloaded when system apps are ignored,
        // and must not be whitelisted; with minThreatIndex 5, for example, an app at index 3 is
        // dropped whatever its other reasons.
        val initialList = list
                .filter {
                    it.effectiveThreatIndex >= config.tapjacking.minThreatIndex
                }.filterNot {
                    config.tapjacking.ignoreSystemApps && it.reasons.contains(ThreatReason.PRELOADED_APP)
                }.filterNot {
                    it.isWhitelisted()
                }.map {
                    it.packageName
                }
        logger.d("Filtered out packages, ${initialList.size} packages remain.")
        synchronized(packageNames) {
            packageNames.clear()
            packageNames.addAll(initialList)
            listReady = true
        }
    }

    /**
     * Only whitelist entries for this package count. An entry without signatureHash accepts the
     * package by name alone; otherwise the value from appChecker.getInstallerPackage must equal
     * some entry's signatureHash. A lookup that throws is logged and counts as not whitelisted.
     */
    private fun ApkThreat.isWhitelisted(): Boolean {
        val filteredWhitelist = config.tapjacking.whitelist.filter {
            it.packageName == packageName
        }
        if (filteredWhitelist.isEmpty()) {
            return false
        }
        // We have app name only and we accept it
        filteredWhitelist.firstOrNull { it.signatureHash == null }?.let {
            return true
        }
        //Proceed with check of the hash value
        val hash = try {
            appChecker.getInstallerPackage(packageName)
        } catch (t: Throwable) {
            logger.exception("SAW whitelist item has wrongly configured hash value.", t)
            return false
        }
        return filteredWhitelist.firstOrNull {
            it.signatureHash == hash
        } != null
    }

    /**
     * Adds the tracked activities without clearing the queue, so activities already queued stay in
     * it.
     */
    private fun initMonitor() {
        val tracker = ActivityLifecycleTracker.getTracker(ScanMode.EXISTING)
        logger.d("About to handle ${tracker.size} activities.")
        logger.d("Queue still has ${jobQueue.size} pending jobs.")
        jobQueue.addAll(tracker)
    }

    /**
     * The per-activity work runs on the calling thread, and only the listener event is handed to
     * the executor; scheduleNotify below follows the same order.
     */
    private fun scheduleClear() {
        jobQueue.forEachActivity(TapjackingActivityFunction(this))
        executor.run {
            notifyClear()
        }
    }

    private fun scheduleNotify() {
        jobQueue.forEachActivity(TapjackingBlocker(this))
        executor.run {
            notifyDetected()
        }
    }

    private fun notifyClear() {
        dispatch(TapjackingDetection(false))
    }

    private fun notifyDetected() {
        dispatch(TapjackingDetection(true, packageNames.toList()))
    }

    fun applyTouchFilter(activity: Activity) {
        logger.d("Apply touch filter to $activity.")
        // View properties must be changed on the main thread, so the change is posted there and
        // may take effect after this method returns.
        activity.runOnUiThread {
            filterTouches(activity)
        }
    }

    fun removeTouchFilter(activity: Activity) {
        logger.d("Remove touch filter from $activity.")
        activity.runOnUiThread {
            unfilterTouches(activity)
        }
    }

    private fun filterTouches(activity: Activity) {
        try {
            // With this flag set, the view discards touches that arrive while another visible
            // window covers it.
            activity.window.decorView.filterTouchesWhenObscured = true
        } catch (t: Exception) {
            logger.exception("Unable to filter touches: $t", t)
        }
    }

    private fun unfilterTouches(activity: Activity) {
        try {
            activity.window.decorView.filterTouchesWhenObscured = false
        } catch (t: Exception) {
            logger.exception("Unable to stop filtering touches: $t", t)
        }
    }

    /**
     * Sends tapjacking detection events to notify [listeners] registered to Tapjacking
     * detector about threat detection.
     */
    @Synchronized
    private fun dispatch(securityEvent: TapjackingDetection) {
        // Runs each listener on the caller's thread while holding this detector's lock; an
        // exception from one listener stops delivery to the rest.
        logger.d("Dispatching event: $securityEvent.")
        for (listener in listeners) {
            listener.handleEvent(securityEvent)
        }
    }

    fun updateApp(threat: ApkThreat, bridgeEnabled: Boolean) {
        // When bridgeEnabled is true, the permission is taken as false, so the threat is removed.
        // Otherwise protection is asked for the permission, and a null protection or any throwable
        // also gives false.
        val bridgePermission = if (!bridgeEnabled) {
            try {
                protection?.hasOverlayPermission(threat.packageName) ?: false
            } catch (t: Throwable) {
                false
            }
        } else {
            false
        }
        updateThreat(threat, bridgePermission)
        updateState()
    }

    private fun updateThreat(threat: ApkThreat, bridgePermission: Boolean) {
        val filteredOut = config.tapjacking.ignoreSystemApps && threat.reasons.contains(ThreatReason.PRELOADED_APP)
        logger.d("Testing if ${threat.packageName} should be added (b:${threat.effectiveThreatIndex >= config.tapjacking.minThreatIndex}).")
        // All four conditions must hold for the package to be added; any failure removes it, so an
        // app that loses the permission or becomes whitelisted leaves the set.
        val passed = bridgePermission && threat.effectiveThreatIndex >= config.tapjacking.minThreatIndex && !filteredOut && !threat.isWhitelisted()
        synchronized(packageNames) {
            if (passed) {
                packageNames.add(threat.packageName)
            } else {
                packageNames.remove(threat.packageName)
            }
        }
    }

    private fun updateState() {
        logger.d("Processing for (de)activation, APKs for potential threat: ${packageNames.size}")
        // Acts only on edges between empty and non-empty: a size change from 0 to 1 schedules
        // notify, from 1 to 2 does nothing, and from 2 to 0 schedules clear.
        if (active) {
            if (packageNames.isEmpty()) {
                active = false
                scheduleClear()
            }
        } else {
            if (packageNames.isNotEmpty()) {
                active = true
                scheduleNotify()
            }
        }
    }
}
