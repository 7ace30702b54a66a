/*
 * Starts the app process: onCreate runs a fixed sequence that sets up monitoring and flavors,
 * builds the dependency graph and fills the injected fields, then starts core modules, payment,
 * logging, Koin and app protection. After startup, a process lifecycle observer starts the session
 * and saves the installed apps list on each return to the foreground, and stops the session on
 * backgrounding. The built ApplicationComponent is shared state, and the activity and branch
 * locator components are built from it on request. Logging flows from Logger through TimberLogger
 * into the planted Timber trees, and an ExternalLog listener feeds into the same Logger.
 */
package com.calnono.one.pl.app

import app.activity.BaseActivity
import android.app.Application
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration as WorkConfiguration
import bootstrap.Bootstrap
import com.dynatrace.android.agent.l_2
import com.calnono.flame.components.theme.config.FlameInitializer
import com.calnono.one.branchlocator.di.BranchLocatorComponent
import com.calnono.one.branchlocator.di.BranchLocatorComponentProvider
import com.calnono.one.domain.feature.application.CheckApplicationLastUpdateUseCase
import com.calnono.one.domain.model.common.BuildTypeModel
import com.calnono.one.environments.domain.publicfiles.GetPublicFilesEnvironmentsUseCase
import com.calnono.one.environments.domain.publicfiles.SyncStaticAppConfigUseCase
import com.calnono.one.locale.ui.LocaleManager
import com.calnono.one.pl.app.flavored.initFlavors
import com.calnono.one.pl.blik.contactless.ui.initializer.BlikContactlessUiInitializer
import com.calnono.one.pl.di.component.ApplicationComponent
import com.calnono.one.pl.di.component.ApplicationComponentBridge
import com.calnono.one.pl.domain.session.SessionController
import com.calnono.one.pl.login.domain.usecase.SaveInstalledAppsListUseCase
import com.calnono.one.presentation.delegate.AppDelegate
import com.calnono.one.presentation.error.GlobalUncaughtExceptionHandler
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.presentation.manager.background.BackgroundThemeManager
import com.calnono.one.presentation.manager.image.ImageManager
import com.braladex.android.appprotection.AppProtection
import com.braladex.android.appprotection.AppProtectionConfig
import component.ComponentProvider
import app.appcenter.FeatureFlags
import com.dorrebex.android.toolkit.coroutines.CoroutineScopeProvider
import util.extensions.logTag
import externallog.ExternalLog
import app.init.ContextInitializer
import injection.ActivityComponentProvider
import app.injection.AppComponent
import installedapps.InstalledApp
import installedapps.InstalledAppsList
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import valsarex.ValsarexLauncher
import app.lifecycle.ApplicationLifecycleObserver
import app.listener2.ActionListener
import app.logging4.Logger2 as Logger
import app.mobileauth2.MobileAuthStateHolder
import monitoring.AppEventLogger
import app.logging3.DynatraceLogger
import org.koin.dsl.module
import app.security.protection.AppProtectionHolder
import app.security.protection.DefaultRaspConfig
import app.security.protection.FraudEventReporter
import app.security.protection.RaspListenerFactory
import app.di3.AppProvider
import app.recents.RecentAppsLifecycleObserver
import misania.SecureWindowCallbacks
import settings.initialize
import app.lifecycle7.ActivityVisibilityTracker

class AndroidApplication : Application(),
    ComponentProvider<ApplicationComponent>,
    ActivityComponentProvider,
    BranchLocatorComponentProvider,
    AppDelegate,
    WorkConfiguration.Provider {

    /**
     * Each read builds a new default configuration, so WorkManager gets default settings whenever
     * it asks this provider.
     */
    override val workManagerConfiguration: WorkConfiguration
        get() = WorkConfiguration.Builder().build()

    @Inject
    override lateinit var checkApplicationLastUpdateUseCase: CheckApplicationLastUpdateUseCase

    @Inject
    override lateinit var backgroundThemeManager: BackgroundThemeManager

    @Inject
    override lateinit var globalUncaughtExceptionHandler: GlobalUncaughtExceptionHandler

    @Inject
    override lateinit var koinModules: KoinModuleCollection

    @Inject
    lateinit var localeManager: LocaleManager

    @Inject
    lateinit var blikContactlessUiInitializer: BlikContactlessUiInitializer

    @Inject
    lateinit var sessionInitializer: ActionListener

    @Inject
    override lateinit var syncStaticAppConfigUseCaseProvider: SyncStaticAppConfigUseCase

    @Inject
    override lateinit var publicFilesEnvironmentsUseCaseProvider: GetPublicFilesEnvironmentsUseCase

    @Inject
    lateinit var cacheManager: AppProvider

    @Inject
    lateinit var crashReporter: ValsarexLauncher

    /**
     * Added to the process lifecycle in onCreate, next to the inline observer.
     */
    @Inject
    lateinit var lifecycleObserver: ApplicationLifecycleObserver

    @Inject
    lateinit var appStateTracker: MobileAuthStateHolder

    @Inject
    lateinit var sessionManager: SessionController

    @Inject
    override lateinit var coroutineScopeProvider: CoroutineScopeProvider

    @Inject
    lateinit var userPreferences: DynatraceLogger

    @Inject
    lateinit var saveInstalledAppsListUseCase: SaveInstalledAppsListUseCase

    @Inject
    lateinit var logger: TimberLogger

    @Inject
    override lateinit var coreEventBus: CoreEventBus

    @Inject
    override lateinit var imageManager: ImageManager

    @Inject
    lateinit var activityLifecycleCallbacks: SecureWindowCallbacks

    @Inject
    lateinit var featureFlags: RecentAppsLifecycleObserver

    @Inject
    lateinit var appProtectionConfigProvider: FraudEventReporter

    /**
     * Written from a background coroutine in initBraladex, so its appProtection value can still be
     * unset just after onCreate returns.
     */
    @Inject
    lateinit var appProtectionRegistry: AppProtectionHolder

    @Inject
    override lateinit var buildTypeModel: BuildTypeModel

    /**
     * Assigned only in injectDependencies during onCreate, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var applicationComponent: ApplicationComponent

    private fun injectDependencies() {
        applicationComponent = ApplicationComponentBridge.create(this)
        applicationComponent.inject(this)
    }

    private fun initPaymentModules() {
        // Both calls use injected fields, so this runs only after injectDependencies.
        blikContactlessUiInitializer.observeStatus()
        sessionInitializer.onPrimaryAction()
    }

    private fun initDynatrace() {
        l_2.c()
    }

    /**
     * Registers localeManager as a Koin singleton, so code resolved through Koin gets the same
     * instance the injector created.
     */
    private fun initKoin() {
        startKoinWith(this) { builder ->
            // Fails fast if the Koin modules were not injected.
            koinModules
            // Read into a local so the module lambda holds the instance itself instead of reading
            // the lateinit property later.
            val manager = localeManager
            builder.modules(module { single { manager } })
        }
    }

    /**
     * The trees are planted before the sink is set, so the first message logged through Logger,
     * the started line below, already reaches them.
     */
    private fun startLogging() {
        logger.plantTrees()
        Logger.setSink(logger)
        val appTag = logTag()
        Logger.logWithCallStack(appTag, "RetailLogger started")
    }

    /**
     * Only ON_RESUME and ON_PAUSE produce output, so an ON_STOP passed in by the observer logs
     * nothing. The background case goes through an action that is created, sent and then
     * completed.
     */
    private fun logAppStateChange(event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            AppEventLogger.logDebug("[APP_STATE] Wyj\u015bcie z t\u0142a/Application state has changed to foreground")
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            val action = AppEventLogger.createAction("[APP_STATE] Wej\u015bcie w t\u0142o/Application state has changed to background")
            action.sendMessage("[APP_STATE] Wej\u015bcie w t\u0142o/Application state has changed to background")
            action.complete()
        }
    }

    override fun onCreate() {
        com.dynatrace.android.callback.a_2.i(this)
        super.onCreate()
        Bootstrap.install(this)
        initDynatrace()
        attachDelegate(this)
        initFlavors()
        // Must come before initCoreModules, initStartupComponents, initKoin and initBraladex, which
        // all read injected fields.
        injectDependencies()
        ContextInitializer.initialize(this)
        initCoreModules()
        initStartupComponents()
        initKoin()
        initBraladex()
        FlameInitializer.initFlame(applicationContext)

        // ProcessLifecycleOwner reports process-wide events and sends ON_PAUSE and ON_STOP a short
        // delay after the last activity stops, so a rotation does not look like going to the
        // background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)

        // On every return to the foreground the session restarts and the installed apps list is
        // read and saved again. On backgrounding, stop runs for both ON_PAUSE and ON_STOP, so
        // sessionManager.stop is called twice on each trip to the background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        logAppStateChange(event)
                        appStateTracker.onForeground()
                        sessionManager.start()
                        saveInstalledApps()
                    }
                    Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> {
                        logAppStateChange(event)
                        sessionManager.stop()
                    }
                    else -> { /* No action required for other lifecycle events in this implementation. */ }
                }
            }
        })
        // Installed last, so messages that ExternalLog emits during the earlier startup steps do
        // not pass through this bridge.
        installLogBridge()
    }

    /**
     * Runs on the computation scope, so onCreate returns before protection is set up. The config
     * is built from DefaultRaspConfig, and the listener comes from RaspListenerFactory wired to
     * appProtectionConfigProvider. The result is stored in appProtectionRegistry only when the
     * coroutine finishes.
     */
    private fun initBraladex() {
        coroutineScopeProvider.computationScope.launch {
            val wConfig = AppProtectionConfig.a_2(this@AndroidApplication)
                .n(DefaultRaspConfig.build())
                .a()

            val raspWrapper = AppProtection.b()
                .apply {
                    m(wConfig)
                    l().w(
                        RaspListenerFactory.createRaspListener(
                            appProtectionConfigProvider
                        )
                    )
                }

            appProtectionRegistry.appProtection = raspWrapper
        }
    }

    /**
     * Sets WebView content debugging from FeatureFlags.isWebDebuggingEnabled. A RuntimeException
     * from the WebView call is swallowed so that startup goes on.
     */
    private fun configureWebViewDebugging() {
        try {
            WebView.setWebContentsDebuggingEnabled(FeatureFlags.isWebDebuggingEnabled)
        } catch (ignored: RuntimeException) {
        }
    }

    /**
     * Reads the installed package names when called and hands the list to the use case, whose flow
     * is collected on the computation scope without being awaited. Under Android package
     * visibility rules, the list holds only the packages this app can see.
     */
    private fun saveInstalledApps() {
        val installedApps = applicationContext.packageManager
            .getInstalledApplications(PackageManager.GET_META_DATA)
            .map { applicationInfo -> InstalledApp(applicationInfo.packageName) }
        saveInstalledAppsListUseCase.prepare(InstalledAppsList(installedApps)).launchIn(coroutineScopeProvider.computationScope)
    }

    /**
     * Reapplies the chosen language after each configuration change, because the change can bring
     * in resources for a different locale.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        localeManager.initLanguage(this)
    }

    /**
     * Builds a new activity-scoped component bound to the given activity on every call. Nothing is
     * cached here.
     */
    override fun createActivityComponent(activity: BaseActivity): AppComponent =
        applicationComponent.activityComponent().module(AppComponent.ActivityModule(activity)).build()

    /**
     * A new subcomponent is built on each call.
     */
    override fun provideBranchLocatorComponent(): BranchLocatorComponent =
        applicationComponent.branchLocatorComponent().build()

    private fun initCoreModules() {
        initDelegateLibraries()
        initDelegateServices()
        initDelegateComponents()
    }

    /**
     * startLogging runs last here, so the steps before it run before Logger has a sink set by this
     * class. Both the ActivityVisibilityTracker object and the injected callbacks are registered
     * for every activity.
     */
    private fun initStartupComponents() {
        configureWebViewDebugging()
        initialize()
        initPaymentModules()
        crashReporter.launch()
        registerActivityLifecycleCallbacks(ActivityVisibilityTracker)
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        startLogging()
    }

    // Falls back to the application's own tag when the library passes none.
    private fun resolveTag(tag: String?): String = tag ?: logTag()

    /**
     * Routes ExternalLog output into Logger. An error with a throwable goes to logError, and an
     * error without one is logged like a plain message.
     */
    private fun installLogBridge() {
        ExternalLog.setListener(object : ExternalLog.Listener {
            override fun onLog(tag: String?, message: String) {
                Logger.log(resolveTag(tag), message)
            }

            override fun onError(tag: String?, message: String, throwable: Throwable?) {
                if (throwable != null) {
                    Logger.logError(resolveTag(tag), message, throwable)
                } else {
                    Logger.log(resolveTag(tag), message)
                }
            }

            override fun onVerbose(tag: String?, message: String) {
                // Verbose messages are not forwarded.
            }
        })
    }
}
