/*
 * Supplies a Gson instance from ApplicationModule.INSTANCE.provideGson. create() returns the same
 * factory every time, held in a nested holder class.
 */
package com.calnono.one.pl.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideGsonFactory implements Factory<com.google.gson.Gson> {

    private static final class InstanceHolder {
        static final ApplicationModule_ProvideGsonFactory INSTANCE = new ApplicationModule_ProvideGsonFactory();
    }

    @Override
    public com.google.gson.Gson get() {
        return provideGson();
    }

    public static ApplicationModule_ProvideGsonFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Each call asks the module again, so whether the same Gson comes back depends on the module.
     * A null result is rejected with NullPointerException.
     */
    public static com.google.gson.Gson provideGson() {
        return Preconditions.checkNotNull(ApplicationModule.INSTANCE.provideGson());
    }
}
