package com.zennotor.vcc.android.activities;

import javax.inject.Provider;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import crash.AppCrashHandler;

import com.zennotor.vcc.android.components.initializing.applaunchflow.AppLaunchFlow;
import com.zennotor.vcc.shared.configuration.IClientSystemInfoProvider;
import com.zennotor.vcc.shared.logging.ILoggingManager;

/**
 * Fills the injected fields of a BaseLauncherActivity. Three of its four fields hold dagger.Lazy values
 * instead of the dependency objects themselves.
 */
public final class BaseLauncherActivity_MembersInjector implements MembersInjector<BaseLauncherActivity> {

    private final Provider<IClientSystemInfoProvider> clientSystemInfoProvider;

    private final Provider<AppLaunchFlow> appLaunchFlowProvider;

    private final Provider<AppCrashHandler> uncaughtExceptionHandlerProvider;

    private final Provider<ILoggingManager> loggingManagerProvider;

    @Override
    public void injectMembers(BaseLauncherActivity instance) {
        // Only appLaunchFlowProvider.get() is called during injection. The other three fields get
        // what DoubleCheck.lazy returns for their provider, so their own get() is not called on this line.
        injectClientSystemInfoProvider(instance, DoubleCheck.lazy(this.clientSystemInfoProvider));
        injectAppLaunchFlow(instance, this.appLaunchFlowProvider.get());
        injectUncaughtExceptionHandler(instance , DoubleCheck.lazy(this.uncaughtExceptionHandlerProvider));
        injectLoggingManager(instance, DoubleCheck.lazy(this.loggingManagerProvider));
    }

    public BaseLauncherActivity_MembersInjector(
            Provider<IClientSystemInfoProvider> clientSystemInfoProvider,
            Provider<AppLaunchFlow> appLaunchFlowProvider,
            Provider<AppCrashHandler> uncaughtExceptionHandlerProvider,
            Provider<ILoggingManager> loggingManagerProvider) {
        // Stored without null checks; a null provider surfaces only when injectMembers uses it.
        this.clientSystemInfoProvider = clientSystemInfoProvider;
        this.appLaunchFlowProvider = appLaunchFlowProvider;
        this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
        this.loggingManagerProvider = loggingManagerProvider;
    }

    public static MembersInjector<BaseLauncherActivity> create(
            Provider<IClientSystemInfoProvider> clientSystemInfoProvider,
            Provider<AppLaunchFlow> appLaunchFlowProvider,
            Provider<AppCrashHandler> uncaughtExceptionHandlerProvider,
            Provider<ILoggingManager> loggingManagerProvider) {
        // Argument order matches the constructor. The four types all differ, so a swap here fails
        // to compile.
        return new BaseLauncherActivity_MembersInjector(clientSystemInfoProvider,
                appLaunchFlowProvider, uncaughtExceptionHandlerProvider, loggingManagerProvider);
    }

    public static void injectAppLaunchFlow(BaseLauncherActivity instance,
            AppLaunchFlow appLaunchFlow) {
        instance.appLaunchFlow = appLaunchFlow;
    }

    /**
     * dagger.Lazy must be written in full because the simple name Provider in this file already means the
     * imported javax.inject.Provider. The field type must match dagger.Lazy, not the provider type held by this
     * injector.
     */
    public static void injectClientSystemInfoProvider(BaseLauncherActivity instance,
            dagger.Lazy<IClientSystemInfoProvider> clientSystemInfoProvider) {
        instance.clientSystemInfoProvider = clientSystemInfoProvider;
    }

    public static void injectLoggingManager(BaseLauncherActivity instance,
            dagger.Lazy<ILoggingManager> loggingManager) {
        instance.loggingManager = loggingManager;
    }

    public static void injectUncaughtExceptionHandler(BaseLauncherActivity instance,
            dagger.Lazy<AppCrashHandler> uncaughtExceptionHandler) {
        instance.uncaughtExceptionHandler = uncaughtExceptionHandler;
    }
}
