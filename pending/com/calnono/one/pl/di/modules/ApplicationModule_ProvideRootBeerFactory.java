/*
 * Supplies a RootBeer built by ApplicationModule.INSTANCE.provideRootBeer from the Application
 * read off a provider. The provider is stored at construction and queried on each get(), and a
 * null module result causes NullPointerException.
 */
package com.calnono.one.pl.di.modules;

import rootcheck.RootBeer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dependency.ProviderHelper;

import android.app.Application;

public final class ApplicationModule_ProvideRootBeerFactory implements Factory<RootBeer> {
    private final Provider<Application> applicationProvider;

    /**
     * Adapts the inject.Provider with ProviderHelper.asProvider so both overloads share one
     * constructor.
     */
    public static ApplicationModule_ProvideRootBeerFactory create(inject.Provider<Application> application) {
        return new ApplicationModule_ProvideRootBeerFactory(ProviderHelper.asProvider(application));
    }

    public static ApplicationModule_ProvideRootBeerFactory create(Provider<Application> application) {
        return new ApplicationModule_ProvideRootBeerFactory(application);
    }

    @Override
    public RootBeer get() {
        return provideRootBeer(this.applicationProvider.get());
    }

    public ApplicationModule_ProvideRootBeerFactory(Provider<Application> application) {
        this.applicationProvider = application;
    }

    /**
     * Static so a RootBeer can be built from an Application already at hand, without a provider.
     */
    public static RootBeer provideRootBeer(Application application) {
        return Preconditions.checkNotNull(ApplicationModule.INSTANCE.provideRootBeer(application));
    }
}
