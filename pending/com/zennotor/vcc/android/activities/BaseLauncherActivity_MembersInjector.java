package com.zennotor.vcc.android.activities;

import L20.a_2;

import ZV.b_2;

import aW.d_2;

import crash.AppCrashHandler;

import com.zennotor.vcc.android.components.initializing.applaunchflow.AppLaunchFlow;
import com.zennotor.vcc.shared.configuration.IClientSystemInfoProvider;
import com.zennotor.vcc.shared.logging.ILoggingManager;

/**
 * Fills the injected fields of a BaseLauncherActivity. Three of its four fields hold ZV.a_2 values
 * instead of the dependency objects themselves.
 */
public final class BaseLauncherActivity_MembersInjector implements b_2<BaseLauncherActivity> {

    private final a_2<IClientSystemInfoProvider> clientSystemInfoProvider;

    private final a_2<AppLaunchFlow> appLaunchFlowProvider;

    private final a_2<AppCrashHandler> uncaughtExceptionHandlerProvider;

    private final a_2<ILoggingManager> loggingManagerProvider;

    @Override
    public void injectMembers(BaseLauncherActivity instance) {
        // Only appLaunchFlowProvider.get() is called during injection. The other three fields get
        // what d_2.b returns for their provider, so their own get() is not called on this line.
        injectClientSystemInfoProvider(instance, d_2.b(this.clientSystemInfoProvider));
        injectAppLaunchFlow(instance, this.appLaunchFlowProvider.get());
        injectUncaughtExceptionHandler(instance , d_2.b(this.uncaughtExceptionHandlerProvider));
        injectLoggingManager(instance, d_2.b(this.loggingManagerProvider));
    }

    public BaseLauncherActivity_MembersInjector(
            a_2<IClientSystemInfoProvider> clientSystemInfoProvider,
            a_2<AppLaunchFlow> appLaunchFlowProvider,
            a_2<AppCrashHandler> uncaughtExceptionHandlerProvider,
            a_2<ILoggingManager> loggingManagerProvider) {
        // Stored without null checks; a null provider surfaces only when injectMembers uses it.
        this.clientSystemInfoProvider = clientSystemInfoProvider;
        this.appLaunchFlowProvider = appLaunchFlowProvider;
        this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
        this.loggingManagerProvider = loggingManagerProvider;
    }

    public static b_2<BaseLauncherActivity> create(
            a_2<IClientSystemInfoProvider> clientSystemInfoProvider,
            a_2<AppLaunchFlow> appLaunchFlowProvider,
            a_2<AppCrashHandler> uncaughtExceptionHandlerProvider,
            a_2<ILoggingManager> loggingManagerProvider) {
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
     * ZV.a_2 must be written in full because the simple name a_2 in this file already means the
     * imported L20.a_2. The field type must match ZV.a_2, not the provider type held by this
     * injector.
     */
    public static void injectClientSystemInfoProvider(BaseLauncherActivity instance,
            ZV.a_2<IClientSystemInfoProvider> clientSystemInfoProvider) {
        instance.clientSystemInfoProvider = clientSystemInfoProvider;
    }

    public static void injectLoggingManager(BaseLauncherActivity instance,
            ZV.a_2<ILoggingManager> loggingManager) {
        instance.loggingManager = loggingManager;
    }

    public static void injectUncaughtExceptionHandler(BaseLauncherActivity instance,
            ZV.a_2<AppCrashHandler> uncaughtExceptionHandler) {
        instance.uncaughtExceptionHandler = uncaughtExceptionHandler;
    }
}
