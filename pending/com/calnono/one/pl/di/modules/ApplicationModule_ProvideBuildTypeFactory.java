/*
 * Supplies a String from ApplicationModule.INSTANCE.provideBuildType through one shared factory
 * object, held in a lazily initialized nested class.
 */
package com.calnono.one.pl.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideBuildTypeFactory implements Factory<String> {

    private static final class InstanceHolder {
        static final ApplicationModule_ProvideBuildTypeFactory INSTANCE = new ApplicationModule_ProvideBuildTypeFactory();
    }

    @Override
    public String get() {
        return provideBuildType();
    }

    public static ApplicationModule_ProvideBuildTypeFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideBuildType() {
        // Throws NullPointerException if the module returns null, so consumers of this binding
        // never receive null.
        return Preconditions.checkNotNull(ApplicationModule.INSTANCE.provideBuildType());
    }
}
