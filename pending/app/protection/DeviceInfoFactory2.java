/*
 * Provider that creates a new RepackagingChecker on each get from the Context and RaspConfig
 * returned by the two wrapped providers; a value of another type fails the cast.
 */
package app.protection;

import android.content.Context;

import app.rasp.detection.RaspConfig;

import javax.inject.Provider;

public final class DeviceInfoFactory2 implements Provider {
    public final Provider contextProvider;
    public final Provider configProvider;

    public DeviceInfoFactory2(Provider contextProvider, Provider configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        return new RepackagingChecker((Context) this.contextProvider.get(), (RaspConfig) this.configProvider.get());
    }
}
