/*
 * Supplies a Boolean flag read from
 * ApplicationModule.INSTANCE.provideAcceptSSlErrorsOnWebViewsEnabled. Because the factory has no
 * dependencies, it uses one shared factory instance.
 */
package com.calnono.one.pl.di.modules;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideAcceptSSlErrorsOnWebViewsEnabledFactory implements Factory<Boolean> {

    /**
     * Class initialization creates INSTANCE the first time create() touches this nested holder,
     * once per class loader.
     */
    private static final class InstanceHolder {
        static final ApplicationModule_ProvideAcceptSSlErrorsOnWebViewsEnabledFactory INSTANCE = new ApplicationModule_ProvideAcceptSSlErrorsOnWebViewsEnabledFactory();
    }

    @Override
    public Boolean get() {
        return provideAcceptSSlErrorsOnWebViewsEnabled();
    }

    public static ApplicationModule_ProvideAcceptSSlErrorsOnWebViewsEnabledFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provideAcceptSSlErrorsOnWebViewsEnabled() {
        return ApplicationModule.INSTANCE.provideAcceptSSlErrorsOnWebViewsEnabled();
    }
}
