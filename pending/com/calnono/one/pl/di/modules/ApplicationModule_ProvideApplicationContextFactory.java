/*
 * Supplies a Context by passing the Application from a provider to
 * ApplicationModule.INSTANCE.provideApplicationContext. The Application is read on every get(),
 * and the static helper throws NullPointerException when the module returns null.
 */
package com.calnono.one.pl.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dependency.ProviderHelper;

import android.app.Application;
import android.content.Context;

public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
    private final Provider<Application> applicationProvider;

    /**
     * ProviderHelper.asProvider adapts the inject.Provider so both create overloads reach the same
     * constructor.
     */
    public static ApplicationModule_ProvideApplicationContextFactory create(inject.Provider<Application> application) {
        return new ApplicationModule_ProvideApplicationContextFactory(ProviderHelper.asProvider(application));
    }

    public static ApplicationModule_ProvideApplicationContextFactory create(Provider<Application> application) {
        return new ApplicationModule_ProvideApplicationContextFactory(application);
    }

    @Override
    public Context get() {
        return provideApplicationContext(this.applicationProvider.get());
    }

    public ApplicationModule_ProvideApplicationContextFactory(Provider<Application> application) {
        this.applicationProvider = application;
    }

    /**
     * Static entry point for callers that already hold the Application. The module call goes
     * through the shared ApplicationModule.INSTANCE object, not a module field.
     */
    public static Context provideApplicationContext(Application application) {
        return Preconditions.checkNotNull(ApplicationModule.INSTANCE.provideApplicationContext(application));
    }
}
