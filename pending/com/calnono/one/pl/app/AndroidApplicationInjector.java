/*
 * Sets dependencies into an AndroidApplication one at a time, with one static method per field.
 * Each of the twenty-five methods makes a single direct assignment with no null check or
 * validation. A null argument leaves that field null, and a second call overwrites the first
 * value. Because each method writes a different field, they can run in any order among themselves.
 * Field names and argument types often differ, for instance userPreferences receives a
 * DynatraceLogger, so the comments below note which object lands in which field.
 */
package com.calnono.one.pl.app;

import app.di3.AppProvider;

import app.listener2.ActionListener;

import app.lifecycle.ApplicationLifecycleObserver;

import app.logging3.DynatraceLogger;

import app.menu.sections.CoroutineScopeProvider;

import app.mobileauth2.MobileAuthStateHolder;

import app.recents.RecentAppsLifecycleObserver;

import app.security.protection.AppProtectionHolder;

import app.security.protection.FraudEventReporter;

import com.calnono.one.domain.feature.application.CheckApplicationLastUpdateUseCase;

import com.calnono.one.domain.model.common.BuildTypeModel;

import com.calnono.one.environments.domain.publicfiles.GetPublicFilesEnvironmentsUseCase;

import com.calnono.one.environments.domain.publicfiles.SyncStaticAppConfigUseCase;

import com.calnono.one.locale.ui.LocaleManager;

import com.calnono.one.pl.blik.contactless.ui.initializer.BlikContactlessUiInitializer;

import com.calnono.one.pl.domain.session.SessionController;

import com.calnono.one.pl.login.domain.usecase.SaveInstalledAppsListUseCase;

import com.calnono.one.presentation.error.GlobalUncaughtExceptionHandler;

import com.calnono.one.presentation.event.CoreEventBus;

import com.calnono.one.presentation.manager.background.BackgroundThemeManager;

import com.calnono.one.presentation.manager.image.ImageManager;

import image.di.KoinModuleCollection;

import injection2.Marker2;

import valsarex.ValsarexLauncher;

import misania.SecureWindowCallbacks;

public final class AndroidApplicationInjector implements Marker2<AndroidApplication> {
    /**
     * The sessionManager field receives a SessionController.
     */
    public static void injectSessionManager(AndroidApplication androidApplication, SessionController sessionController) {
        androidApplication.sessionManager = sessionController;
    }

    /**
     * The applicationScope field holds the CoroutineScopeProvider itself, not a scope taken from
     * it.
     */
    public static void injectApplicationScope(AndroidApplication androidApplication, CoroutineScopeProvider coroutineScopeProvider2) {
        androidApplication.applicationScope = coroutineScopeProvider2;
    }

    public static void injectLifecycleObserver(AndroidApplication androidApplication, ApplicationLifecycleObserver applicationLifecycleObserver) {
        androidApplication.lifecycleObserver = applicationLifecycleObserver;
    }

    public static void injectBackgroundThemeManager(AndroidApplication androidApplication, BackgroundThemeManager backgroundThemeManager) {
        androidApplication.backgroundThemeManager = backgroundThemeManager;
    }

    public static void injectBlikContactlessUiInitializer(AndroidApplication androidApplication, BlikContactlessUiInitializer blikContactlessUiInitializer) {
        androidApplication.blikContactlessUiInitializer = blikContactlessUiInitializer;
    }

    /**
     * The sessionInitializer field is filled with an ActionListener.
     */
    public static void injectSessionInitializer(AndroidApplication androidApplication, ActionListener actionListener) {
        androidApplication.sessionInitializer = actionListener;
    }

    public static void injectBuildType(AndroidApplication androidApplication, BuildTypeModel buildTypeModel) {
        androidApplication.buildType = buildTypeModel;
    }

    public static void injectCheckLastUpdateUseCase(AndroidApplication androidApplication, CheckApplicationLastUpdateUseCase checkApplicationLastUpdateUseCase) {
        androidApplication.checkApplicationLastUpdateUseCase = checkApplicationLastUpdateUseCase;
    }

    public static void injectCoreEventBus(AndroidApplication androidApplication, CoreEventBus coreEventBus) {
        androidApplication.eventBus = coreEventBus;
    }

    /**
     * The userPreferences field receives a DynatraceLogger, so that field's declared type must
     * accept a DynatraceLogger for this assignment to compile.
     */
    public static void injectUserPreferences(AndroidApplication androidApplication, DynatraceLogger dynatraceLogger) {
        androidApplication.userPreferences = dynatraceLogger;
    }

    public static void injectGetPublicFilesEnvironmentsUseCase(AndroidApplication androidApplication, GetPublicFilesEnvironmentsUseCase getPublicFilesEnvironmentsUseCase) {
        androidApplication.publicFilesEnvironmentsUseCase = getPublicFilesEnvironmentsUseCase;
    }

    public static void injectGlobalUncaughtExceptionHandler(AndroidApplication androidApplication, GlobalUncaughtExceptionHandler globalUncaughtExceptionHandler) {
        androidApplication.uncaughtExceptionHandler = globalUncaughtExceptionHandler;
    }

    /**
     * The cacheManager field is given an AppProvider.
     */
    public static void injectCacheManager(AndroidApplication androidApplication, AppProvider appProvider) {
        androidApplication.cacheManager = appProvider;
    }

    public static void injectImageManager(AndroidApplication androidApplication, ImageManager imageManager) {
        androidApplication.imageManager = imageManager;
    }

    /**
     * The koinContext field receives a KoinModuleCollection, not a context object built from it.
     */
    public static void injectKoinContext(AndroidApplication androidApplication, KoinModuleCollection koinModuleCollection) {
        androidApplication.koinContext = koinModuleCollection;
    }

    public static void injectLocaleManager(AndroidApplication androidApplication, LocaleManager localeManager) {
        androidApplication.localeManager = localeManager;
    }

    /**
     * The logger field takes a TimberLogger; ApplicationProvider in this package creates a fresh
     * one each time it is asked.
     */
    public static void injectLogger(AndroidApplication androidApplication, TimberLogger timberLogger) {
        androidApplication.logger = timberLogger;
    }

    /**
     * crashReporter must accept a ValsarexLauncher, and changing either side breaks this
     * assignment at compile time.
     */
    public static void injectCrashReporter(AndroidApplication androidApplication, ValsarexLauncher valsarexLauncher) {
        // The launcher is only stored here; nothing in this method starts or calls it.
        androidApplication.crashReporter = valsarexLauncher;
    }

    /**
     * The appStateTracker field receives a MobileAuthStateHolder.
     */
    public static void injectAppStateTracker(AndroidApplication androidApplication, MobileAuthStateHolder mobileAuthStateHolder) {
        androidApplication.appStateTracker = mobileAuthStateHolder;
    }

    public static void injectSaveInstalledAppsListUseCase(AndroidApplication androidApplication, SaveInstalledAppsListUseCase saveInstalledAppsListUseCase) {
        androidApplication.saveInstalledAppsListUseCase = saveInstalledAppsListUseCase;
    }

    /**
     * The activityLifecycleCallbacks field receives a SecureWindowCallbacks instance; storing it
     * does not register it with the application.
     */
    public static void injectActivityLifecycleCallbacks(AndroidApplication androidApplication, SecureWindowCallbacks secureWindowCallbacks) {
        androidApplication.activityLifecycleCallbacks = secureWindowCallbacks;
    }

    /**
     * The use case is stored as given and is not run by this method.
     */
    public static void injectSyncStaticAppConfigUseCase(AndroidApplication androidApplication, SyncStaticAppConfigUseCase syncStaticAppConfigUseCase) {
        androidApplication.syncStaticAppConfigUseCase = syncStaticAppConfigUseCase;
    }

    /**
     * The featureFlags field receives a RecentAppsLifecycleObserver.
     */
    public static void injectFeatureFlags(AndroidApplication androidApplication, RecentAppsLifecycleObserver recentAppsLifecycleObserver) {
        androidApplication.featureFlags = recentAppsLifecycleObserver;
    }

    /**
     * The appProtectionConfigProvider field is given a FraudEventReporter.
     */
    public static void injectAppProtectionConfigProvider(AndroidApplication androidApplication, FraudEventReporter fraudEventReporter) {
        androidApplication.appProtectionConfigProvider = fraudEventReporter;
    }

    /**
     * The appProtectionRegistry field receives an AppProtectionHolder.
     */
    public static void injectAppProtectionRegistry(AndroidApplication androidApplication, AppProtectionHolder appProtectionHolder) {
        androidApplication.appProtectionRegistry = appProtectionHolder;
    }
}
