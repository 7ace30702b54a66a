/*
 * Supplies the version name String by passing a DeviceInfo from a provider to
 * ApplicationModule.INSTANCE.provideVersionName. The DeviceInfo is read on each get(), and the
 * static helper throws NullPointerException if the module returns null.
 */
package com.calnono.one.pl.di.modules;

import app.config3.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dependency.ProviderHelper;

public final class ApplicationModule_ProvideVersionNameFactory implements Factory<String> {
    private final Provider<DeviceInfo> deviceInfoManagerProvider;

    /**
     * ProviderHelper.asProvider adapts the inject.Provider into the javax Provider this factory
     * keeps.
     */
    public static ApplicationModule_ProvideVersionNameFactory create(inject.Provider<DeviceInfo> deviceInfoManagerProvider) {
        return new ApplicationModule_ProvideVersionNameFactory(ProviderHelper.asProvider(deviceInfoManagerProvider));
    }

    public static ApplicationModule_ProvideVersionNameFactory create(Provider<DeviceInfo> deviceInfoManagerProvider) {
        return new ApplicationModule_ProvideVersionNameFactory(deviceInfoManagerProvider);
    }

    @Override
    public String get() {
        return provideVersionName(this.deviceInfoManagerProvider.get());
    }

    public ApplicationModule_ProvideVersionNameFactory(Provider<DeviceInfo> deviceInfoManagerProvider) {
        this.deviceInfoManagerProvider = deviceInfoManagerProvider;
    }

    /**
     * Static entry point for callers that already hold a DeviceInfo and need no provider.
     */
    public static String provideVersionName(DeviceInfo deviceInfo) {
        return Preconditions.checkNotNull(ApplicationModule.INSTANCE.provideVersionName(deviceInfo));
    }
}
