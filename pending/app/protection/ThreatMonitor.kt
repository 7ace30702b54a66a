/*
 * Runs the configured runtime protection checks, publishes each result to registered RaspObserver
 * instances and reports risks through ThreatReporter2. start() enables the monitor once. It may
 * rename the process, queues the initial checks on the scheduler thread, attaches change listeners
 * to the detectors and starts a Handler chain that re-runs the debugger check. Checks and detector
 * callbacks go through publishResult, which notifies observers and keeps the latest result per
 * detection class in resultsByType, so observers added later get a replay. Boolean device risks
 * that have no Detection object go into flags, and scheduleSync or flushFlags sends both
 * collections. reportThreat may open an exit URL and call killApp when a check's policy is an
 * ExitUrlProvider.
 */
package app.protection

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.braladex.android.antimalware.callbacks.DeviceRiskType
import com.braladex.android.rasp.ActiveCallDetection
import com.braladex.android.rasp.BiometricStatus
import com.braladex.android.rasp.HttpProxyDetection
import com.braladex.android.rasp.RepackagingResult
import app.detection.ExitUrlProvider
import app.detection.PolicyOption
import app.detection.ProcessMode
import app.detection.RootResponse
import app.rasp.detection.Detection
import app.rasp.detection.RaspConfig
import app.rasp.detection.RaspObserver
import app.rasp.detection.RootDetection
import app.rasp.detection.EmulatorDetection
import app.rasp.detection.ScreenSharingDetection
import app.rasp.detection.ScreenReaderDetection
import app.rasp.detection.RepackagingDetection
import app.rasp.detection.DebuggerDetection
import app.rasp.detection.AppPresenceDetection
import app.rasp.detection.TapjackingDetection
import app.rasp.detection.RaspDetection
import app.rasp.detection.VpnDetection
import app.rasp.detection.RaspManager
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

class ThreatMonitor(
    private val context: Context,
    private val scheduler: ThreadManager,
    private val config: RaspConfig,
    private val rootDetector: RootDetector,
    private val emulatorDetector: EmulatorDetector,
    private val displayMonitor: DisplayMonitor,
    private val repackagingDetector: RepackagingChecker,
    private val debuggerDetector: DebuggerDetector,
    private val deviceMonitor: DeviceMonitor,
    private val screenLockDetector: ScreenLockChecker,
    private val verifyAppsDetector: VerifyAppsChecker,
    private val accessibilityMonitor: AccessibilityMonitor,
    private val nativeBridgeConfig: NativeBridgeConfig,
    private val overlayDetector: OverlayDetector,
    private val proxyDetector: ProxyDetector,
    private val vpnDetector: VpnDetector,
    private val adbDetector: AdbStateMonitor,
    private val developerDetector: DevSettingsObserver,
    private val biometryDetector: BiometricChecker,
    private val hookDetector: RaspCallStateMonitor,
    private val appPresenceDetector: AppProtectionChecker,
    private val threatReporter: ThreatReporter2,
    private val store: AppState,
) {

    /**
     * Set by start() and never cleared in this class. It makes repeated start() calls do nothing
     * and lets scheduleRecheck post only after start.
     */
    private var started: Boolean = false
    private val logger = ConfigNode(taskPrefix = "RDEP", loggerTag = RaspManager.tag)
    /**
     * Observers added through addListener. publishResult and forEachListener iterate them while
     * holding this object's lock.
     */
    private val listeners = mutableSetOf<RaspObserver>()
    /**
     * Holds the latest result per detection runtime class, so there is one entry per type. It is
     * replayed to new observers and sent in reports. Most checks remove their entry before
     * running, and publishResult stores the new one.
     */
    private val resultsByType = mutableMapOf<KClass<out Detection>, Detection>()
    /**
     * Device risk flags that have no Detection object, such as developer mode or a missing screen
     * lock. They are passed as extraRisks in reports.
     */
    private val flags = mutableSetOf<DeviceRiskType>()
    /**
     * Created in start() on the scheduler's looper, so posted rechecks run on that thread. While
     * it is null, the safe call in scheduleRecheck posts nothing.
     */
    private var handler: Handler? = null

    /**
     * Returns false when the config disables detection. Otherwise it returns true, including on
     * repeated calls that do no further work.
     */
    @Synchronized
    fun start(): Boolean {

        if (!config.isEnabled) {
            logger.logEvent("Detector is disabled.")
            return false
        }

        if (!started) {
            started = true
            val config = nativeBridgeConfig
            // Renaming runs on the caller's thread before any check is queued. A custom name takes
            // precedence over the built-in stealthy name.
            if (config.config.processMode is ProcessMode.StealthyProcess) {
                val stealthyMode = config.config.processMode as ProcessMode.StealthyProcess
                if (stealthyMode.customProcessName != null)
                    config.nativeManager.changeProcessName(stealthyMode.customProcessName)
                else config.nativeManager.useStealthyProcessName()
            }
            // The initial checks run on the scheduler thread, while registerChecks below runs on
            // the caller's thread. A detector callback can therefore arrive before or during the
            // initial pass.
            scheduler.execute {
                runInitialChecks()
            }

            registerChecks()

            // The handler must exist before scheduleRecheck, which posts through it.
            handler = Handler(scheduler.looper)
            scheduleRecheck()
        }
        return true
    }

    /**
     * Each check writes to resultsByType or flags first; scheduleSync and reportInitialState then
     * read those collections. A check whose policy is an ExitUrlProvider can reach killApp through
     * reportThreat before the later checks run.
     */
    private fun runInitialChecks() {
        checkRoot()
        checkEmulator()
        checkRepackaging()
        // Passing false here keeps the first debugger result from being sent as a separate event.
        // Timer rechecks pass true.
        checkDebugger(trackTransientDetection = false)
        if (config.screenSharing.isEnabled) {
            // With shouldNotify = true, a display that is already shared is published even if the
            // stored state says shared. The cached entry is replaced only when the stored or
            // current state shows sharing (see applyScreenSharingCheck).
            applyScreenSharingCheck(displayMonitor.detectScreenSharing(null), shouldNotify = true)
        }
        checkSuspiciousApps()
        checkScreenLock()
        checkPlayProtect()
        checkHttpProxy()
        checkVpn()
        checkAdb()
        checkDeveloperMode()
        checkBiometry()
        checkSystemHooks()
        checkAppPresence()
        // Sync is scheduled after the checks, so resultsByType and flags already hold the initial
        // results.
        scheduleSync()
        threatReporter.reportInitialState(resultsByType.values)
    }

    /**
     * Each listener is attached only when its config section is enabled. Nothing here removes a
     * listener, and the started guard in start() keeps this from running twice.
     */
    private fun registerChecks() {
        if (config.screenReader.isEnabled) {
            accessibilityMonitor.addListener(appListListener)
            accessibilityMonitor.start()
        }
        // Root watching has two switches. blockAction starts the device watcher, and
        // detectionAction subscribes rootListener so that each root indicator re-runs checkRoot.
        val policy = config.policy
        if (policy.isActive) {
            if (policy.blockAction.isActive) {
                deviceMonitor.watcher.start()
            }
            if (policy.detectionAction.isActive) {
                deviceMonitor.addListener(rootListener)
            }
        }
        if (config.screenSharing.isEnabled) {
            displayMonitor.addCallback(displayListener)
            displayMonitor.checkDisplays()
        }
        if (config.tapjacking.isEnabled) {
            overlayDetector.addListener(overlayListener)
        }
        if (config.httpProxy.isEnabled) {
            proxyDetector.addListener(proxyListener)
            proxyDetector.start()
        }
        if (config.vpn.isEnabled) {
            vpnDetector.addListener(vpnListener)
            vpnDetector.start()
        }
        if (config.adb.isEnabled) {
            adbDetector.setListener(adbListener)
        }
        // config.isActive also gates the flag-only checks: Play Protect, developer mode, biometry
        // and screen lock.
        if (config.isActive) {
            developerDetector.setListener(developerListener)
        }
        if (config.activeCall.isEnabled) {
            hookDetector.addListener(hookListener)
            hookDetector.start()
        }
        if (config.appPresence.isEnabled) {
            appPresenceDetector.addListener(appPresenceListener)
            appPresenceDetector.start()
        }
    }

    /**
     * Only the debugger check repeats on the timer. Each run posts the next one, forming a chain
     * that continues while started is true.
     */
    private fun recheckAll() {
        checkDebugger(trackTransientDetection = true)
        scheduleRecheck()
    }

    /**
     * Ignores the reported confidence and re-runs the full root check, which takes its confidence
     * from the detector result.
     */
    private val rootListener = object : DeviceMonitor.RootListener {
        override fun onRootIndicatorDetected(confidence: Confidence) {
            checkRoot()
        }
    }
    private val displayListener = object : DisplayMonitor.Callback {
        override fun onScreenResult(detection: ScreenSharingDetection) {
            applyScreenSharingCheck(detection)
        }
    }
    private val appListListener = object : AccessibilityMonitor.Listener {

        override fun onAccessibilityServicesEvent(detection: ScreenReaderDetection) {
            // Empty results are not published, so a change down to zero screen readers does not
            // reach observers through this path.
            if (detection.enabledScreenReaders.isNotEmpty()) {
                publishResult(detection = detection)
            }

        }
    }
    private val overlayListener = object : OverlayDetector.Listener {
        override fun onTapjackingDetected(detection: TapjackingDetection) {
            publishResult(detection = detection)
        }
    }
    private val proxyListener = object : ProxyDetector.ProxyParentListener {
        override fun onProxyChanged(detection: HttpProxyDetection) {
            publishResult(detection = detection)
        }
    }
    private val vpnListener = object : VpnDetector.VpnChangeListener {
        override fun onVpnChange(isVpnOn: Boolean) {
            checkVpn()
        }
    }
    /**
     * ADB state becomes a flag plus a direct observer call, not a cached Detection, so observers
     * added later get no ADB replay.
     */
    private val adbListener = object : AdbStateMonitor.AdbStateListener {
        override fun adbStatusDetected(adbState: Boolean) {
            updateFlag(flag = ADB_ENABLED, enabled = adbState)
            forEachListener(adbState, ADB_STATUS_DISPATCH)
        }
    }
    /**
     * Unlike ADB changes, developer mode changes trigger a sync so that the updated flags are
     * reported.
     */
    private val developerListener = object : DevSettingsObserver.Listener {
        override fun onDevSettingsChanged(enabled: Boolean) {
            updateFlag(enabled = enabled, flag = DeviceRiskType.DEVELOPER_MODE)
            scheduleSync()
        }
    }
    private val hookListener = object : RaspCallStateMonitor.RaspCallStateListener {
        override fun onCallStateChanged(detection: ActiveCallDetection) {
            publishResult(detection = detection)
        }
    }
    private val appPresenceListener = object : AppProtectionChecker.AppProtectionListener {
        override fun onAppPresenceChanged() {
            checkAppPresence()
        }
    }

    /**
     * Schedules the next periodic re-check; the delay depends on the app lifecycle state.
     */
    private fun scheduleRecheck() {
        if (!started) return
        // Example: in the foreground the delay is 30000 ms. In the background on first launch it
        // is 60000 ms, or 600000 ms with extendedInterval. In the background after first launch it
        // stays 30000 ms.
        var delay = 30000L
        if (!AppLifecycleTracker.appInForeground && AppLifecycleTracker.firstLaunch) {
            delay = if (AppLifecycleTracker.extendedInterval) 600000L else 60000L
        }
        handler?.postDelayed({ recheckAll() }, delay)
    }

    /**
     * Opens the exit URL, if any, and terminates the app when the policy defines an exit action.
     */
    fun reportThreat(reason: String, policy: PolicyOption) {
        // For a policy that is not an ExitUrlProvider this does nothing, so the detection is only
        // published.
        val exitAction = policy as? ExitUrlProvider
        if (exitAction != null) {
            logger.logEvent(
                "Block action on [$reason] detected. Shutting down App."
            )
            val exitUrl = exitAction.exitUrl
            if (exitUrl != null) {
                AppInfoUtils.openUrl(
                    context = context,
                    url = exitUrl
                )
            }
            // killApp runs whether or not an exit URL was present, right after the optional open
            // call.
            AppInfoUtils.killApp(context = context)
        }
    }

    /**
     * With exceptionAlerts = false, current observers are notified but the result is not cached,
     * so it is neither replayed to later observers nor included in reports. The lock keeps
     * notification and the cache update together.
     */
    private fun publishResult(detection: Detection, exceptionAlerts: Boolean = true) {
        synchronized(this) {
            val appF = wrapCheckResult(detection)
            listeners.forEach { observer ->
                appF.invoke(observer)
            }
            if (exceptionAlerts) {
                resultsByType[detection::class] = detection
            }
        }
    }

    /**
     * Maps a Detection subtype to its observer callback, testing the branches in the listed order.
     * A type outside the list throws NoWhenBranchMatchedException, so each new Detection kind
     * needs a branch here.
     */
    private fun wrapCheckResult(it: Detection): (RaspObserver) -> Unit {
        return when (it) {
            is RootDetection -> { observer -> observer.onRootDetected(it) }
            is EmulatorDetection -> { observer -> observer.onEmulatorDetected(it) }
            is ScreenSharingDetection -> { observer -> observer.onScreenSharingDetected(it) }
            is ScreenReaderDetection -> { observer -> observer.onScreenReaderDetected(it) }
            is TapjackingDetection -> { observer -> observer.onTapjackingDetected(it) }
            is DebuggerDetection -> { observer -> observer.onDebuggerDetected(it) }
            is RepackagingDetection -> { observer -> observer.onRepackagingDetected(it) }
            is RaspDetection -> { observer -> observer.onRaspDetected(it) }
            is HttpProxyDetection -> { observer -> observer.onHttpProxyDetected(it) }
            is VpnDetection -> { observer -> observer.onVpnDetected(it) }
            is ActiveCallDetection -> { observer -> observer.onActiveCallDetected(it) }
            is AppPresenceDetection -> { observer -> observer.onAppPresenceChanged(it) }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Adds the observer, then replays every cached result to it. Synchronized on the same lock as
     * publishResult.
     */
    @Synchronized
    fun addListener(listener: RaspObserver) {
        listeners.add(listener)
        // On the main thread, the replay callbacks are queued to the scheduler thread. On any
        // other thread they run inline while the lock is held.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            scheduler.execute { dispatchToListeners(listener) }
        } else {
            resultsByType.values.forEach { detection ->
                wrapCheckResult(detection).invoke(listener)
            }
        }
    }

    /**
     * Used by the main-thread path of addListener. It delivers each cached result in the map's
     * iteration order.
     */
    private fun dispatchToListeners(listener: RaspObserver) {
        resultsByType.values.forEach { detection ->
            wrapCheckResult(detection).invoke(listener)
        }
    }

    /**
     * Adds DISABLED_PLAY_PROTECT only when the check returns false. A true or null result leaves
     * the flags as they are, and nothing in this class removes this flag.
     */
    private fun checkPlayProtect() {
        if (config.isActive) {
            verifyAppsDetector.isVerifyAppsEnabled().also { enabled ->
                logger.logEvent("Play protect enabled: %s.", enabled)
                if (enabled == false) flags.add(DeviceRiskType.DISABLED_PLAY_PROTECT)
            }
        }
    }

    private fun checkRepackaging() {
        if (config.repackaging.isEnabled) {
            resultsByType.remove(key = RepackagingDetection::class)
            repackagingDetector.checkRepackaging().also { detection ->
                logger.logEvent(
                    "Checking for repackaged application: %s",
                    detection.repackagingResult
                )
                publishResult(detection = detection)
                // Identity comparison with the enum constant. Any other repackaging result is
                // still published but leads to no threat action.
                if (detection.repackagingResult === RepackagingResult.REPACKAGED_APP) {
                    reportThreat(
                        "repackaging",
                        config.repackaging.action
                    )
                }
            }
        }
    }

    /**
     * The flag follows the current state in both directions, unlike Play Protect, biometry and
     * screen lock, which only add flags.
     */
    private fun checkDeveloperMode() {
        if (config.isActive) {
            developerDetector.isDevSettingsEnabled.also { enabled ->
                logger.logEvent("Developer mode %s", if (enabled) "enabled" else "disabled")
                if (enabled) flags.add(DeviceRiskType.DEVELOPER_MODE) else flags.remove(DeviceRiskType.DEVELOPER_MODE)
            }
        }
    }

    /**
     * The result is published on every call, rooted or not. The exit path needs both an ExitOnRoot
     * policy and enough confidence.
     */
    private fun checkRoot() {
        if (config.root.isEnabled) {
            resultsByType.remove(key = RootDetection::class)
            rootDetector.checkRoot().also { detection ->
                logger.logEvent(
                    "Checking for root: %s", detection.isRooted
                )
                publishResult(detection = detection)
                if (detection.isRooted && config.root is RootResponse.ExitOnRoot) {
                    // Because the comparison is <=, a detected confidence equal to
                    // exitOnRootMinConfidence meets the threshold. A lower detected confidence is
                    // only published.
                    if ((config.root as RootResponse.ExitOnRoot).exitOnRootMinConfidence <= detection.rootDetectionConfidence) {
                        reportThreat("root", config.root)
                    }
                }
            }
        }
    }

    /**
     * Each detected emulator goes to reportThreat with the emulator config as the policy; whether
     * that exits depends on that policy being an ExitUrlProvider.
     */
    private fun checkEmulator() {
        if (config.emulator.isEnabled) {
            resultsByType.remove(key = EmulatorDetection::class)
            emulatorDetector.detect().also { detection ->
                logger.logEvent("Checking for emulator: %s", detection.isEmulator)
                publishResult(detection = detection)
                if (detection.isEmulator) {
                    reportThreat("emulator", config.emulator)
                }
            }
        }
    }

    private fun checkHttpProxy() {
        if (config.httpProxy.isEnabled) {
            resultsByType.remove(key = HttpProxyDetection::class)
            proxyDetector.detectProxy().also { detection ->
                logger.logEvent("Checking for ProxyDetection: %s", detection.isHttpProxyEnabled)
                publishResult(detection = detection)
                if (detection.isHttpProxyEnabled) {
                    reportThreat("HTTP proxy", config.httpProxy)
                }
            }
        }
    }

    /**
     * When the new result equals the cached one, nothing is logged, published or reported. A
     * steady debugger state therefore produces no repeated events on each timer tick.
     */
    private fun checkDebugger(trackTransientDetection: Boolean) {
        if (config.debugger.isEnabled) {
            val lastResult = resultsByType[DebuggerDetection::class]
            val newResult = debuggerDetector.detect(config.debugger.settings)
            if (newResult == lastResult) return
            // The removal is followed at once by publishResult, which stores newResult under the
            // same key.
            resultsByType.remove(key = DebuggerDetection::class)
            logger.logEvent(
                "Checking for debugger: %s",
                newResult.isWaitingForDebugger()
            )
            publishResult(detection = newResult)
            // Timer rechecks pass true, so debugger changes after start are also sent as
            // individual events.
            if (trackTransientDetection) threatReporter.reportEvent(detection = newResult)
            if (newResult.isWaitingForDebugger()) {
                reportThreat("debugger", config.debugger.action)
            }
        }
    }

    /**
     * Publishes any enabled result and any switch from enabled to disabled. A disabled result that
     * matches the stored disabled state is only logged, and in that case the cached VPN entry
     * stays removed. Example: stored true and now false publishes; stored false and now false does
     * not.
     */
    private fun checkVpn() {
        if (config.vpn.isEnabled) {
            resultsByType.remove(key = VpnDetection::class)
            vpnDetector.detect().also { result ->
                val wasVpnFlag = store.isVpnFlag()
                logger.logEvent("Checking for VPN: %s", result.isVpnEnabled)
                // The store is written before the comparison, but wasVpnFlag already holds the
                // earlier value.
                store.setVpnFlag(result.isVpnEnabled)
                if (!result.isVpnEnabled && wasVpnFlag == result.isVpnEnabled) {
                    logger.logEvent("No VPN detected.")
                } else {
                    publishResult(detection = result)
                }
                if (result.isVpnEnabled) {
                    reportThreat("VPN", config.vpn)
                }
            }
        }
    }

    /**
     * The current call state is published on every run with no comparison to the previous state;
     * publishResult overwrites the cached entry.
     */
    private fun checkSystemHooks() {
        if (config.activeCall.isEnabled) {
            hookDetector.currentState().also { callState ->
                logger.logEvent(
                    "System hooks state: %s",
                    callState.callState
                )
                publishResult(detection = callState)
            }
        }
    }

    /**
     * As in the listener, empty results are not published. Because the cached entry is removed
     * first, no screen-reader result stays cached after a check that finds none.
     */
    private fun checkSuspiciousApps() {
        if (config.screenReader.isEnabled) {
            resultsByType.remove(key = ScreenReaderDetection::class)
            accessibilityMonitor.serviceLists.also { mScreenReaders ->
                logger.logEvent(
                    "Checking suspicious accessibility services: %s",
                    mScreenReaders.checkSuspiciousApps()
                )
                if (mScreenReaders.enabledScreenReaders.isNotEmpty()) {
                    publishResult(detection = mScreenReaders)
                } else {
                    logger.logEvent("No suspicious accesibility services detected.")
                }
            }
        }
    }

    /**
     * Runs in the initial pass. Later changes arrive through adbListener, which updates the same
     * flag and notifies observers but does not call reportThreat.
     */
    private fun checkAdb() {
        if (config.adb.isEnabled) {
            val adbInitialCheck = adbDetector.isAdbEnabled
            updateFlag(enabled = adbInitialCheck, flag = ADB_ENABLED)
            logger.logEvent("ADB is %s", if (adbInitialCheck) "enabled" else "disabled")
            forEachListener(adbInitialCheck, ADB_STATUS_DISPATCH)
            if (adbInitialCheck) {
                reportThreat("ADB enabled", config.adb)
            }
        }
    }

    private fun checkAppPresence() {
        if (config.appPresence.isEnabled) {
            appPresenceDetector.collectResults().also { results ->
                val lastResult = store.getAppList()
                logger.logEvent(
                    "Detected app list: %s",
                    results.isActive
                )
                logger.logEvent(
                    "Detected protected Apps: %s",
                    lastResult
                )
                // lastResult was read before this write, so the comparison below is against the
                // previously stored list.
                store.setAppList(results)
                // Publishes when protected apps are active or when the package names differ from
                // the stored list. An inactive, unchanged list is only logged.
                if ((results.isActive || !results.matchesPackageNames(
                        lastResult
                    ))
                ) {
                    publishResult(detection = results)
                } else {
                    logger.logEvent("No changes in detected app list.")
                }
                if (results.isActive) {
                    reportThreat("App presence", config.appPresence.action)
                }
            }
        }
    }

    private fun checkBiometry() {
        if (config.isActive) {
            biometryDetector.checkStatus().also { mStatus ->
                logger.logEvent(
                    "Status of biometry check %s; androidx lib: %s",
                    mStatus.biometricStatus,
                    mStatus.androidxLibStatus.toString()
                )
                // Only the NONE_ENROLLED status adds NO_BIOMETRY; other statuses leave the flags
                // unchanged.
                if (mStatus.biometricStatus === BiometricStatus.NONE_ENROLLED) {
                    flags.add(DeviceRiskType.NO_BIOMETRY)
                }
            }
        }
    }

    private fun checkScreenLock() {
        if (config.isActive) {
            screenLockDetector.checkStatus().also { mLockStatus ->
                logger.logEvent(
                    "Screen lock status: %s",
                    mLockStatus
                )
                // A false status from the checker adds NO_SCREEN_LOCK; true leaves the flags
                // unchanged.
                if (!mLockStatus) flags.add(DeviceRiskType.NO_SCREEN_LOCK)
            }
        }
    }

    /**
     * Shared by the ADB and developer-mode paths, so each of those flags follows the latest state
     * in both directions.
     */
    private fun updateFlag(enabled: Boolean, flag: DeviceRiskType) {
        if (enabled) {
            flags.add(flag)
        } else {
            flags.remove(flag)
        }
    }

    private fun applyScreenSharingCheck(
        detection: ScreenSharingDetection,
        trackTransientDetection: Boolean = false,
        shouldNotify: Boolean = false,
    ) {
        // Read before setScreenShared overwrites it, so this holds the stored state from before
        // this check.
        val previousSharing = store.isScreenShared()
        logger.logEvent("Checking for screen sharing: %s", detection.isDisplayShared)
        store.setScreenShared(detection.isDisplayShared)
        // Decides whether the new result replaces the cached entry. Callback calls (shouldNotify
        // false) always replace it, while the initial call replaces it only when sharing was
        // stored before or is detected now. Example: initial call, stored false,
        // isScreenSharingDetected false gives false, so a published result is not cached.
        val shouldPublish = !shouldNotify || previousSharing || detection.isScreenSharingDetected
        if (shouldPublish) {
            resultsByType.remove(key = ScreenSharingDetection::class)
        }
        // Publishes when the initial call sees a shared display, when the shared state differs
        // from the stored one, or when a transient event occurred; otherwise it only logs.
        if ((shouldNotify && detection.isDisplayShared) || previousSharing != detection.isDisplayShared || detection.hasTransientScreenSharingEvent()) {
            logger.logEvent(
                "Checking for screen sharing: %s; transientEvent: %s",
                detection.isDisplayShared,
                detection.hasTransientScreenSharingEvent()
            )
            publishResult(detection, exceptionAlerts = shouldPublish)
            if (trackTransientDetection) threatReporter.reportEvent(detection = detection)
        } else logger.logEvent("Same display sharing state.")
        // The threat action uses isScreenSharingDetected, not the isDisplayShared state used for
        // change tracking, and runs even when nothing was published.
        if (detection.isScreenSharingDetected) {
            reportThreat("screen sharing", config.screenSharing)
        }
    }

    /**
     * Runs the block for each observer under this object's lock. Used for signals such as ADB
     * status that have no Detection type.
     */
    fun forEachListener(enabled: Boolean, block: (RaspObserver, Boolean) -> Unit) {
        synchronized(this) {
            listeners.forEach { block.invoke(it, enabled) }
        }
    }

    /**
     * Reports the flags right away once they were reported before, otherwise after a 20 second delay.
     */
    fun scheduleSync() {
        // The preference records that a sync already happened. Before it is set, reporting waits
        // 20 seconds through flushFlags; after that, each call reports at once on the caller's
        // thread.
        if (store.prefs.getBoolean("pref-rs-flags", false)) {
            threatReporter.reportEvents(risks = resultsByType.values, extraRisks = flags)
        } else {
            scheduler.executeDelayed({ flushFlags() }, TimeUnit.SECONDS.toMillis(20L))
        }
    }

    /**
     * Reports the current results and flags, then sets the preference so that later scheduleSync
     * calls report without delay.
     */
    fun flushFlags() {
        threatReporter.reportEvents(risks = resultsByType.values, extraRisks = flags)
        store.prefs.putBoolean("pref-rs-flags", true)
    }

    companion object {

        /**
         * Passed to forEachListener to deliver the ADB state to each observer.
         */
        val ADB_STATUS_DISPATCH: (RaspObserver, Boolean) -> Unit = { listener, enabled ->
            listener.onAdbStatusDetected(enabled)
        }

        val ADB_ENABLED: DeviceRiskType = DeviceRiskType.ADB_ENABLED
    }
}
