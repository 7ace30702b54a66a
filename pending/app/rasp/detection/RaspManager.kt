/*
 * Keeps one process-wide manager that builds a RaspCore from a RaspConfig and a component builder,
 * starts its checks and then answers per-threat queries by reading components out of that core.
 * Every getter and addObserver goes through the core delegate, so each one throws
 * IllegalStateException until initialize has stored a core. RaspCore pulls each component once
 * from a new ServiceGraph, so the objects that queries read are fixed for the life of that core.
 * Call order is getInstance, then initialize, then queries or addObserver, and stop when finished.
 */
package app.rasp.detection

import android.content.Context
import app.protection.AccessibilityMonitor
import app.protection.AdbStateMonitor
import app.protection.AppProtectionChecker
import app.protection.BiometricChecker
import app.protection.ComponentFactory
import app.protection.ConfigNode
import app.protection.DebuggerDetector
import app.protection.DefaultRaspComponentBuilder
import app.protection.DevSettingsObserver
import app.protection.DeviceInfo
import app.protection.DisplayMonitor
import app.protection.EmulatorDetector
import app.protection.LocationMonitor
import app.protection.OnlineCvmFactory
import app.protection.OverlayDetector
import app.protection.ProxyDetector
import app.protection.RaspCallStateMonitor
import app.protection.RaspComponentBuilder
import app.protection.RepackagingChecker
import app.protection.RootDetector
import app.protection.ScanState
import app.protection.ScreenLockChecker
import app.protection.ScreenSharingDetector
import app.protection.ServiceGraph
import app.protection.ThreatMonitor
import app.protection.ThreatReporter
import app.protection.VerifyAppsChecker
import com.braladex.android.rasp.ActiveCallDetection
import com.braladex.android.rasp.HttpProxyDetection
import kotlin.reflect.KProperty

/**
 * The constructor is private, so the only way to get an instance is getInstance.
 */
class RaspManager private constructor() {
    @Volatile
    private var initialized = false
    /**
     * Null until initialize runs; stop does not reset it to null, so getters keep working after
     * stop.
     */
    @Volatile
    private var raspCore: RaspCore? = null

    /**
     * Reading this delegated property gives the stored core or throws, which guards every query
     * below.
     */
    private val core: RaspCore by CoreDelegate()

    private inner class CoreDelegate {
        operator fun getValue(thisRef: RaspManager, property: KProperty<*>): RaspCore =
            raspCore ?: throw IllegalStateException("RaspManager instance was released, initialize with 'initialize()' method.")
    }

    fun getActiveCallDetection(): ActiveCallDetection {
        return core.eventDispatcher.currentState()
    }

    fun getAppPresenceDetection(): AppPresenceDetection {
        return core.screenshotComponent.collectResults()
    }

    fun getBiometryDetection(): BiometryDetection {
        return core.screenshotDetector.checkStatus()
    }

    fun getDebuggerDetection(): DebuggerDetection {
        // The debugger list is taken from the detector's own config, so the check uses whatever
        // RaspConfig the service graph supplied to that detector.
        val detector = core.deviceInfo
        return detector.detectDebugger(detector.config.debugger.debuggers)
    }

    fun getEmulatorDetection(): EmulatorDetection {
        return core.hookDetector.detect()
    }

    fun getHttpProxyDetection(): HttpProxyDetection {
        return core.httpProxyChecker.inspectProxy(true)
    }

    fun getRootDetection(): RootDetection {
        return core.rootDetector.rootDetection
    }

    fun getScreenReaderDetection(): ScreenReaderDetection {
        return core.vpnDetector.snapshot()
    }

    fun getScreenSharingDetection(): ScreenSharingDetection {
        return core.emulatorDetector.buildState(null)
    }

    fun getTapjackingDetection(): TapjackingDetection {
        // The active flag and the collected threats are read separately and combined into one
        // TapjackingDetection.
        val repackageChecker = core.repackageChecker
        val threats = repackageChecker.collectThreats()
        return TapjackingDetection(repackageChecker.active, threats)
    }

    /**
     * Synchronized, so two threads can't build cores at the same time. Each call builds a new core
     * and overwrites the stored one without calling shutdown on the earlier core. The steps run in
     * order: build, startChecks, set initialized, then release.
     */
    @Synchronized
    fun initialize(raspConfig: RaspConfig, raspComponentBuilder: RaspComponentBuilder) {
        this.raspCore = RaspCore(CoreSetup(raspConfig, raspComponentBuilder))
        this.raspCore?.startChecks()
        initialized = true
        this.raspCore?.release()
    }

    fun isDebuggerDetected(): Boolean {
        return core.appPresenceDetector.isAdbEnabled
    }

    fun isEmulatorDetected(): Boolean {
        return core.processMonitor.isDevSettingsEnabled
    }

    fun isScreenReaderActive(): Boolean {
        return core.screenReaderDetector.isDeviceSecure
    }

    /**
     * The nullable result is passed through unchanged, so callers must handle null as well as true
     * and false.
     */
    fun isTapjackingActive(): Boolean? {
        return core.tapjackingDetector.awaitVerifyAppsEnabled
    }

    fun isRooted(): Boolean {
        return core.screenSharingDetector.detector.isDetected
    }

    /**
     * Reads the field directly instead of going through the core delegate, so calling stop before
     * initialize does nothing rather than throwing.
     */
    fun stop() {
        raspCore?.shutdown()
    }

    /**
     * The observer is registered with the hub of the core that is current at call time.
     */
    fun addObserver(raspObserver: RaspObserver) {
        core.observerHub.addObserver(raspObserver)
    }

    companion object {
        @Volatile
        private var instance: RaspManager? = null

        /**
         * Double-checked locking: the volatile field skips the lock once an instance exists, and
         * the check inside the lock stops two threads from both creating one.
         */
        fun getInstance(): RaspManager {
            return instance ?: synchronized(this) {
                instance ?: RaspManager().also { instance = it }
            }
        }

        val TAG = ConfigNode("Braladex-RASP", null)
    }

    /**
     * Carries the two initialize arguments into the RaspCore constructor as a single value.
     */
    private data class CoreSetup(
        val raspConfig: RaspConfig,
        val raspComponentBuilder: RaspComponentBuilder
    )

    /**
     * Holds one instance of each protection component for a single initialize call; startChecks,
     * release and shutdown act on those instances.
     */
    private class RaspCore(coreSetup: CoreSetup) {
        val rootDetector: RootDetector
        val screenSharingDetector: ScreenSharingDetector
        val hookDetector: EmulatorDetector
        val emulatorDetector: DisplayMonitor
        val eventDispatcher: RaspCallStateMonitor
        val screenshotComponent: AppProtectionChecker
        val screenshotDetector: BiometricChecker
        val debuggerDetector: DeviceInfo
        val appPresenceDetector: AdbStateMonitor
        val httpProxyChecker: ProxyDetector
        val proxyGuard: LocationMonitor
        val processMonitor: DevSettingsObserver
        val vpnDetector: AccessibilityMonitor
        val observerHub: ThreatMonitor
        val lifecycleManager: ScanState
        val startupHandler: OnlineCvmFactory
        val screenReaderDetector: ScreenLockChecker
        val networkMonitor: RepackagingChecker
        val repackageChecker: OverlayDetector
        val deviceInfo: DebuggerDetector
        val raspConfig: RaspConfig
        val tapjackingDetector: VerifyAppsChecker
        val tapjackingComponent: ThreatReporter
        val context: Context

        init {
            val componentFactory = ComponentFactory(coreSetup.raspConfig)
            // The cast means any RaspComponentBuilder that is not a DefaultRaspComponentBuilder
            // fails here with ClassCastException.
            val componentBuilder = coreSetup.raspComponentBuilder as DefaultRaspComponentBuilder
            // The listener is attached before the settings are read and the service graph is built
            // from this builder.
            componentBuilder.setListener(componentFactory)
            val settings = componentBuilder.settings
            val serviceGraph = ServiceGraph(settings, componentBuilder)
            context = settings.baseProvider.get()
            // The config is re-read from the graph rather than taken from coreSetup, so the
            // components and this field share whatever the graph provides.
            raspConfig = serviceGraph.raspConfigProvider.get()
            rootDetector = serviceGraph.rootDetectorProvider.get()
            emulatorDetector = serviceGraph.displayMonitorProvider.get()
            debuggerDetector = serviceGraph.deviceInfoProvider.get()
            deviceInfo = serviceGraph.debuggerDetectorProvider.get()
            hookDetector = serviceGraph.emulatorDetectorProvider.get()
            networkMonitor = serviceGraph.repackagingCheckerProvider.get()
            screenReaderDetector = serviceGraph.contextAdapterProvider.get()
            tapjackingDetector = serviceGraph.verifyAppsCheckerProvider.get()
            vpnDetector = serviceGraph.accessibilityMonitorProvider.get()
            repackageChecker = serviceGraph.overlayDetectorProvider.get()
            httpProxyChecker = serviceGraph.proxyDetectorProvider.get()
            screenSharingDetector = serviceGraph.screenSharingDetectorProvider.get()
            appPresenceDetector = serviceGraph.adbStateMonitorProvider.get()
            processMonitor = serviceGraph.devSettingsObserverProvider.get()
            screenshotDetector = serviceGraph.biometricCheckerProvider.get()
            eventDispatcher = serviceGraph.callStateMonitorProvider.get()
            screenshotComponent = serviceGraph.serviceProvider.get()
            proxyGuard = serviceGraph.locationMonitorProvider.get()
            tapjackingComponent = serviceGraph.threatReporterProvider.get()
            observerHub = serviceGraph.threatMonitorProvider.get()
            lifecycleManager = serviceGraph.scanStateProvider.get()
            startupHandler = serviceGraph.onlineCvmFactoryProvider.get()
        }

        /**
         * The accessibility monitor is started only when the screenReader policy is active; the
         * check runner then runs in every case.
         */
        fun startChecks() {
            val accessibilityMonitor = startupHandler.accessibilityMonitor
            if (accessibilityMonitor.config.screenReader.isActive()) {
                accessibilityMonitor.start()
            }
            startupHandler.checkRunner.run()
        }

        fun release() {
            lifecycleManager.getAccessibilityMonitor()
        }

        /**
         * Clears the config, closes the session and resets the policy, in that order, on the scan
         * state object.
         */
        fun shutdown() {
            lifecycleManager.apply {
                config.clear()
                session.close()
                policy.reset()
            }
        }
    }
}
