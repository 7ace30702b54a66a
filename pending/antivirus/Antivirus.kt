/*
 * Holds one process-wide Antivirus that owns an AntivirusCore, which is a set of protection
 * components pulled from a graph built by a ThreatMarker. The components are exposed through
 * read-only properties. initialize() must run first: it builds the core from the config, runs each
 * CallbackDispatcher listener's start and scan hooks, then marks the instance initialized. Until a
 * core exists, every component property throws IllegalStateException through the core delegate.
 * startProtection hands two scheduling components to the dispatcher, threat observers go into a
 * registry that can schedule a background job, and two helpers find installed packages that
 * request the overlay permission.
 */
package antivirus

import android.Manifest
import android.content.Context
import android.content.pm.PackageInfo
import annotations.MethodMarker
import app.protection.CallbackDispatcher
import app.protection.ConfigHolder
import app.protection.ConfigNode
import app.protection.EventDispatcher
import app.protection.HandlerMonitor
import app.protection.InstalledAppsLister
import app.protection.InstalledPackages
import app.protection.LazyHolder
import app.protection.NotificationHandler
import app.protection.PackageThreatObserver
import app.protection.ScanComponents
import app.protection.SdkRange
import app.protection.SmartProtectionScheduler
import app.protection.ThreatEvaluator2
import app.protection.ThreatIndexMonitor
import app.protection.ThreatMarker
import app.protection.ThreatMitigator
import app.protection.ThreatNotifier
import app.protection.ThreatNotifier2
import app.protection.ThreatQueryScheduler
import app.protection.UpdateManager
import app.security.list.AppCheckMarker
import com.braladex.android.antimalware.callbacks.Y0_2
import com.braladex.android.appprotection.AppProtection
import kotlin.reflect.KProperty
import logging.LogStore
import update.UpdateObservable

class Antivirus private constructor() {

    @Volatile
    private var coreInstance: AntivirusCore? = null

    /**
     * Every public component property reads through this delegate, so access before initialize()
     * fails fast instead of yielding null.
     */
    private val core by CoreDelegate()

    internal inner class CoreDelegate {
        // Returns the current core, or throws IllegalStateException when none has been built yet.
        operator fun getValue(thisRef: Antivirus, property: KProperty<*>): AntivirusCore =
            this@Antivirus.coreInstance
                ?: throw IllegalStateException("Antivirus instance was released, initialize with 'initialize()' method.")
    }

    /**
     * Set only after runInitializers() returns, so isInitialized() stays false while the hooks run
     * even though hasCore() is already true.
     */
    @Volatile
    private var initialized = false

    companion object {

        internal val logger = ConfigNode("Braladex-AV", null)

        @Volatile
        private var instance: Antivirus? = null

        @MethodMarker
        fun getInstance(): Antivirus {
            // Fast path with no lock once the singleton exists.
            instance?.let { return it }

            // Checks again under the companion's lock, so two first callers racing each other
            // still create only one instance.
            return synchronized(this) {
                instance ?: Antivirus().also { instance = it }
            }
        }
    }

    /**
     * Bundles the two initialize() arguments so AntivirusCore's constructor takes a single value.
     */
    internal data class CoreSetup(
        val antivirusConfig: AntivirusConfig,
        val antivirusComponentBuilder: ThreatMarker
    )

    /**
     * Pulls each component from the built graph once in init and keeps it for the core's lifetime;
     * the getters only hand out those stored references.
     */
    internal class AntivirusCore(coreSetup: CoreSetup) {

        private val context: Context

        private val config: AntivirusConfig

        private val packageInfoProvider: InstalledPackages

        private val threatCache: InstalledAppsLister

        private val remoteConfig: HandlerMonitor

        private val appScanner: ThreatNotifier

        private val notificationHandler: NotificationHandler

        private val threatEventSource: UpdateManager

        private val threatMitigator: SmartProtectionScheduler

        private val logStore: LogStore

        private val antivirusService: ThreatMitigator

        private val sensorMonitor: ThreatNotifier2

        private val scanJobFactory: ThreatQueryScheduler

        private val threatObserverRegistry: PackageThreatObserver

        private val jobRunner: CallbackDispatcher

        private val scanScheduler: ThreatEvaluator2

        private val reportGenerator: UpdateObservable

        private val analyticsReporter: LazyHolder

        private val updateManager: ScanComponents
        private val threatDetector: ui.marker.ItemMarker
        private val threatStore: app.security.list.AppCheckMarker
        private val eventDispatcher: app.protection.EventDispatcher
        private val mitigationPolicy: app.protection.ThreatIndexMonitor

        init {
            // The config reaches the component graph only through this ConfigHolder, which is
            // passed to setListener before build().
            val component = coreSetup.antivirusComponentBuilder.setListener(ConfigHolder(coreSetup.antivirusConfig)).build()
            context = component.baseProvider.get()
            config = component.dispatcherProvider.get()
            scanScheduler = component.detectorProvider.get()
            packageInfoProvider = component.networkProvider.get()
            eventDispatcher = component.storageProvider.get()
            threatStore = component.scannerProvider.get()
            threatDetector = component.eventProvider.get()
            appScanner = component.eventProvider.get()
            updateManager = component.workerProvider.get()
            threatObserverRegistry = component.analyzerProvider.get()
            jobRunner = component.authProvider.get()
            reportGenerator = component.statusProvider.get()
            notificationHandler = component.statusProvider.get()
            threatMitigator = component.monitorProvider.get()
            logStore = component.observerProvider.get()
            mitigationPolicy = component.rootProvider.get()
            antivirusService = component.listenerProvider.get()
            sensorMonitor = component.reporterProvider.get()
            analyticsReporter = component.cacheWrapper.get()
            threatCache = component.schedulerProvider.get()
            threatEventSource = component.mainProvider.get()
            remoteConfig = component.queueProvider.get()
            scanJobFactory = component.uploaderProvider.get()
        }

        fun getConfig(): AntivirusConfig = config

        fun getPackageInfoProvider(): InstalledPackages = packageInfoProvider

        fun getThreatCache(): InstalledAppsLister = threatCache

        fun getRemoteConfig(): HandlerMonitor = remoteConfig

        fun getAppScanner(): ThreatNotifier = appScanner

        fun getNotificationHandler(): NotificationHandler = notificationHandler

        fun getThreatEventSource(): UpdateManager = threatEventSource

        fun getThreatMitigator(): SmartProtectionScheduler = threatMitigator

        fun getLogStore(): LogStore = logStore

        fun getScanScheduler(): ThreatEvaluator2 = scanScheduler

        fun getAntivirusService(): ThreatMitigator = antivirusService

        fun getSensorMonitor(): ThreatNotifier2 = sensorMonitor

        fun getScanJobFactory(): ThreatQueryScheduler = scanJobFactory

        fun getThreatObserverRegistry(): PackageThreatObserver = threatObserverRegistry

        fun getReportGenerator(): UpdateObservable = reportGenerator

        fun getAnalyticsReporter(): LazyHolder = analyticsReporter

        /**
         * Uses two separate passes, so every listener's onStart() finishes before any listener's
         * onScan() begins; both passes follow the listeners' list order, and an empty list does
         * nothing.
         */
        fun runInitializers() {

            jobRunner.listeners.forEach { initializer ->
                initializer.onStart()
            }

            jobRunner.listeners.forEach { initializer ->
                initializer.onScan()
            }
        }

        fun onStarted() {}

        /**
         * Dispatches threatMitigator and then mitigationPolicy together as one two-element list.
         */
        fun startMonitoring() {
            jobRunner.dispatch(listOf(threatMitigator, mitigationPolicy))
        }
    }

    /**
     * True as soon as a core exists, including while the initializer hooks are running;
     * isInitialized() also requires the finished flag.
     */
    internal fun hasCore() = coreInstance != null

    /**
     * Synchronized on the instance, so concurrent calls run one at a time. A second call builds a
     * fresh core, replaces the old one and reruns all hooks. If AntivirusCore's constructor
     * throws, coreInstance keeps its previous value. If a hook throws, the new core stays but the
     * flag is not set, so after a failed first call isInitialized() stays false.
     */
    @Synchronized
    fun initialize(antivirusConfig: AntivirusConfig, antivirusComponentBuilder: ThreatMarker) {
        coreInstance = AntivirusCore(CoreSetup(antivirusConfig, antivirusComponentBuilder))
        coreInstance?.runInitializers()
        initialized = true
        coreInstance?.onStarted()
    }

    /**
     * Like each component property below, this throws IllegalStateException until initialize() has
     * built a core.
     */
    val config: AntivirusConfig
        get() = core.getConfig()

    val threatCache: InstalledAppsLister
        get() = core.getThreatCache()

    val remoteConfig: HandlerMonitor
        get() = core.getRemoteConfig()

    val appScanner: ThreatNotifier
        get() = core.getAppScanner()

    val notificationHandler: NotificationHandler
        get() = core.getNotificationHandler()

    val threatEventSource: UpdateManager
        get() = core.getThreatEventSource()

    val threatMitigator: SmartProtectionScheduler
        get() = core.getThreatMitigator()

    val logStore: LogStore
        get() = core.getLogStore()

    val threatObserverRegistry: PackageThreatObserver
        get() = core.getThreatObserverRegistry()

    val reportGenerator: UpdateObservable
        get() = core.getReportGenerator()

    val analyticsReporter: LazyHolder
        get() = core.getAnalyticsReporter()

    /**
     * Reads coreInstance directly rather than the throwing delegate, so before initialize() this
     * call does nothing.
     */
    fun startProtection() {
        coreInstance?.startMonitoring()
    }

    fun isAppProtected(): Boolean {
        return AppProtection.e.b().j().b().e()
    }

    val antivirusService: ThreatMitigator
        get() = core.getAntivirusService()

    val sensorMonitor: ThreatNotifier2
        get() = core.getSensorMonitor()

    val scanJobFactory: ThreatQueryScheduler
        get() = core.getScanJobFactory()

    /**
     * Requires both a core and the finished flag, so it returns false during the hooks of the
     * first initialize().
     */
    fun isInitialized(): Boolean {
        return coreInstance != null && initialized
    }

    /**
     * Throws before initialize(). The add, the isJobScheduled() check and scheduleJob() all run
     * under the registry's monitor, so concurrent adds are serialized. The job is scheduled only
     * when the SDK range check for THREAT_OBSERVER_JOB_SERVICE passes; otherwise the observer is
     * only stored.
     */
    fun addThreatObserver(threatObserver: ThreatListener) {
        core.getThreatObserverRegistry().run {
            synchronized(this) {
                observers.add(threatObserver)
                if (observers.isNotEmpty() && SdkRange.isInSdkRange(Y0_2.THREAT_OBSERVER_JOB_SERVICE) && !this.isJobScheduled()) {
                    this.scheduleJob()
                }
            }
        }
    }

    /**
     * Like addThreatObserver, this throws IllegalStateException before initialize().
     */
    fun removeThreatObserver(threatObserver: ThreatListener) {
        core.getThreatObserverRegistry().removeListener(threatObserver)
    }

    /**
     * First keeps the installed packages whose requested permissions include SYSTEM_ALERT_WINDOW,
     * then evaluates their names. For example, if A requests it, B requests nothing and C requests
     * only INTERNET, evaluateAll receives ["A"]. If no package matches, it receives an empty list.
     */
    fun getOverlayPermissionApps(): List<ApkThreat> {
        val packageInfoList: MutableList<PackageInfo> = ArrayList()
        for (packageInfo: PackageInfo in core.getPackageInfoProvider().listInstalledPackages2()) {
            // requestedPermissions is null for a package that requests no permissions; run is
            // skipped on null, so such packages never match.
            packageInfo.requestedPermissions?.run {
                if (this.contains(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                    packageInfoList.add(packageInfo)
                }
            }
        }

        val packageNameList: MutableList<String> = ArrayList()
        for (packageInfo: PackageInfo in packageInfoList) {
            packageNameList.add(packageInfo.packageName)
        }

        return core.getScanScheduler().evaluateAll(packageNameList)
    }

    fun hasOverlayPermission(packageName: String): Boolean {
        val packageInfo: PackageInfo = core.getPackageInfoProvider().getPackageInfoWithComponents(packageName)
        // A null requestedPermissions array yields false instead of an exception.
        return packageInfo.requestedPermissions?.contains(Manifest.permission.SYSTEM_ALERT_WINDOW) ?: false
    }

}
