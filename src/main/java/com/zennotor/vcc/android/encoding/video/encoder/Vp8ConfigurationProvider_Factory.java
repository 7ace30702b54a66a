/*
 * Dagger factory that builds Vp8ConfigurationProvider from a provider of
 * IClientApplicationConfigurationProvider and a provider of Gson. get resolves both providers on
 * each call and passes the results to newInstance, which calls the constructor; create wraps the
 * two providers in a new factory.
 */
package com.zennotor.vcc.android.encoding.video.encoder;

import com.google.gson.Gson;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class
Vp8ConfigurationProvider_Factory
implements Factory<Vp8ConfigurationProvider> {
    /**
     * Returns a new {@link Vp8ConfigurationProvider} instance.
     */
    @Override
    public Vp8ConfigurationProvider get() {
        // Each call constructs a new Vp8ConfigurationProvider; this method keeps no instance
        // between calls.
        return newInstance(
                configurationProvider.get(),
                gsonProvider.get()
        );
    }

    private final Provider<IClientApplicationConfigurationProvider>
            configurationProvider;
    private final Provider<Gson> gsonProvider;

    public Vp8ConfigurationProvider_Factory(
            final Provider<IClientApplicationConfigurationProvider>
                    configurationProvider,
            final Provider<Gson> gsonProvider) {
        this.configurationProvider = configurationProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Creates a new {@code Vp8ConfigurationProvider_Factory} from the given providers.
     */
    public static Vp8ConfigurationProvider_Factory create(
            final Provider<IClientApplicationConfigurationProvider>
                    $$configurationProviderFactory,
            final Provider<Gson> $$gsonFactory) {
        return new Vp8ConfigurationProvider_Factory(
                $$configurationProviderFactory,
                $$gsonFactory
        );
    }

    /**
     * Returns a new {@link Vp8ConfigurationProvider}.
     */
    public static Vp8ConfigurationProvider newInstance(
            final IClientApplicationConfigurationProvider $$configurationProvider,
            final Gson $$gson
    ) {
        // Direct construction path that needs the dependencies themselves rather than their
        // providers.
        return new Vp8ConfigurationProvider($$configurationProvider, $$gson);
    }
}
