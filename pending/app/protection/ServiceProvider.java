/*
 * Provider that creates an AppProtectionChecker on each get from a Context, a PackageScanner and a
 * RaspConfig drawn from three wrapped providers.
 */
package app.protection;

import android.content.Context;

import app.rasp.detection.RaspConfig;

public final class ServiceProvider implements javax.inject.Provider {
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider settingsProvider;
    public final javax.inject.Provider configProvider;

    /**
     * The argument order is context, then scanner source, then config. It must match the casts in
     * get, since all three are raw Provider types and a swap would still compile.
     */
    public ServiceProvider(javax.inject.Provider ctx, javax.inject.Provider scanner, javax.inject.Provider config) {
        this.contextProvider = ctx;
        this.settingsProvider = scanner;
        this.configProvider = config;
    }

    @Override
    public final Object get() {
        javax.inject.Provider ctx = this.contextProvider;
        javax.inject.Provider scanner = this.settingsProvider;
        javax.inject.Provider config = this.configProvider;

        return new AppProtectionChecker(
                (Context) ctx.get(),
                (PackageScanner) scanner.get(),
                (RaspConfig) config.get()
        );
    }
}
