/*
 * Supplies a Long taken from ApplicationModule.INSTANCE.provideBlikContactlessIssuerId, with
 * create() returning a single shared factory instance.
 */
package com.calnono.one.pl.di.modules;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideBlikContactlessIssuerIdFactory implements Factory<Long> {

    private static final class InstanceHolder {
        static final ApplicationModule_ProvideBlikContactlessIssuerIdFactory INSTANCE = new ApplicationModule_ProvideBlikContactlessIssuerIdFactory();
    }

    @Override
    public Long get() {
        // The primitive long from the static helper is autoboxed to Long here. No null check is
        // needed because a primitive cannot be null.
        return provideBlikContactlessIssuerId();
    }

    public static ApplicationModule_ProvideBlikContactlessIssuerIdFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static long provideBlikContactlessIssuerId() {
        return ApplicationModule.INSTANCE.provideBlikContactlessIssuerId();
    }
}
