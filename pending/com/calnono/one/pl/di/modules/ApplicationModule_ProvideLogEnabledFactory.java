/*
 * Supplies the Boolean from ApplicationModule.INSTANCE.provideLogEnabled. The factory has no
 * state, so create() returns one shared instance.
 */
package com.calnono.one.pl.di.modules;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideLogEnabledFactory implements Factory<Boolean> {

    private static final class InstanceHolder {
        static final ApplicationModule_ProvideLogEnabledFactory INSTANCE = new ApplicationModule_ProvideLogEnabledFactory();
    }

    @Override
    public Boolean get() {
        return provideLogEnabled();
    }

    public static ApplicationModule_ProvideLogEnabledFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns boolean, not Boolean, so direct callers avoid boxing; get() does the boxing.
     */
    public static boolean provideLogEnabled() {
        return ApplicationModule.INSTANCE.provideLogEnabled();
    }
}
