/*
 * Supplies the Boolean from ApplicationModule.INSTANCE.provideTrackEnabled. The nested holder
 * creates one factory instance on the first create() call.
 */
package com.calnono.one.pl.di.modules;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideTrackEnabledFactory implements Factory<Boolean> {

    private static final class InstanceHolder {
        static final ApplicationModule_ProvideTrackEnabledFactory INSTANCE = new ApplicationModule_ProvideTrackEnabledFactory();
    }

    @Override
    public Boolean get() {
        // The primitive result is boxed here, so get() never returns null.
        return provideTrackEnabled();
    }

    public static ApplicationModule_ProvideTrackEnabledFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provideTrackEnabled() {
        return ApplicationModule.INSTANCE.provideTrackEnabled();
    }
}
