/*
 * Supplies the application name as a CharSequence by asking
 * ApplicationModule.INSTANCE.provideApplicationName with a LocalizedStrings taken from a provider
 * on each get(). Preconditions.checkNotNull rejects a null result.
 */
package com.calnono.one.pl.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dependency.ProviderHelper;

import app.resources5.LocalizedStrings;

public final class ApplicationModule_ProvideApplicationNameFactory implements Factory<CharSequence> {
    private final Provider<LocalizedStrings> stringLoaderProvider;

    /**
     * Wraps the inject.Provider with ProviderHelper.asProvider so the constructor receives the
     * javax Provider type.
     */
    public static ApplicationModule_ProvideApplicationNameFactory create(inject.Provider<LocalizedStrings> stringLoader) {
        return new ApplicationModule_ProvideApplicationNameFactory(ProviderHelper.asProvider(stringLoader));
    }

    public static ApplicationModule_ProvideApplicationNameFactory create(Provider<LocalizedStrings> stringLoader) {
        return new ApplicationModule_ProvideApplicationNameFactory(stringLoader);
    }

    @Override
    public CharSequence get() {
        // The LocalizedStrings is fetched on each call, so the returned name comes from whatever
        // instance the provider yields at that moment.
        return provideApplicationName(this.stringLoaderProvider.get());
    }

    public ApplicationModule_ProvideApplicationNameFactory(Provider<LocalizedStrings> stringLoader) {
        this.stringLoaderProvider = stringLoader;
    }

    public static CharSequence provideApplicationName(LocalizedStrings stringLoader) {
        return Preconditions.checkNotNull(ApplicationModule.INSTANCE.provideApplicationName(stringLoader));
    }
}
