package app.protection;

import android.content.Context;

import app.rasp.detection.RaspConfig;

/**
 * Builds a new AppProtectionChecker on every get(). The constructor takes three providers in
 * context, scanner, config order.
 */
public final class ServiceProvider implements L20.a_2 {
    public final L20.a_2 contextProvider;
    public final L20.a_2 settingsProvider;
    public final L20.a_2 configProvider;

    public ServiceProvider(L20.a_2 ctx, L20.a_2 scanner, L20.a_2 config) {
        this.contextProvider = ctx;
        this.settingsProvider = scanner;
        this.configProvider = config;
    }

    @Override
    public final Object get() {
        L20.a_2 ctx = this.contextProvider;
        L20.a_2 scanner = this.settingsProvider;
        L20.a_2 config = this.configProvider;

        // The casts assume context, then PackageScanner, then RaspConfig, matching the order of
        // the constructor arguments.
        return new AppProtectionChecker(
                (Context) ctx.get(),
                (PackageScanner) scanner.get(),
                (RaspConfig) config.get()
        );
    }
}
