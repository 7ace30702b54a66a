/*
 * Supplies a Boolean from ApplicationModule.INSTANCE.provideIsAppVariantRelease, sharing one
 * factory instance created lazily by the nested holder.
 */
package com.calnono.one.pl.di.modules;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideIsAppVariantReleaseFactory implements Factory<Boolean> {

    private static final class InstanceHolder {
        static final ApplicationModule_ProvideIsAppVariantReleaseFactory INSTANCE = new ApplicationModule_ProvideIsAppVariantReleaseFactory();
    }

    @Override
    public Boolean get() {
        // Autoboxes the primitive result. With no inputs and no null check needed, get() simply
        // returns the static helper's value.
        return provideIsAppVariantRelease();
    }

    public static ApplicationModule_ProvideIsAppVariantReleaseFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provideIsAppVariantRelease() {
        return ApplicationModule.INSTANCE.provideIsAppVariantRelease();
    }
}
