/*
 * Supplies an OkHttpClient by passing a base OkHttpClient to
 * OkHttpModule.provideWebViewOkHttpClient. The base client comes from a Provider read on each
 * get(), and the static helper rejects a null result with NullPointerException.
 */
package com.calnono.one.pl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dependency.ProviderHelper;

import okhttp3.OkHttpClient;

public final class OkHttpModule_ProvideWebViewOkHttpClientFactory implements Factory<OkHttpClient> {
    private final OkHttpModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Overload for inject.Provider callers: ProviderHelper.asProvider adapts the argument so both
     * overloads reach one constructor.
     */
    public static OkHttpModule_ProvideWebViewOkHttpClientFactory create(OkHttpModule module, inject.Provider<OkHttpClient> okHttpClient) {
        return new OkHttpModule_ProvideWebViewOkHttpClientFactory(module, ProviderHelper.asProvider(okHttpClient));
    }

    public static OkHttpModule_ProvideWebViewOkHttpClientFactory create(OkHttpModule module, Provider<OkHttpClient> okHttpClient) {
        return new OkHttpModule_ProvideWebViewOkHttpClientFactory(module, okHttpClient);
    }

    @Override
    public OkHttpClient get() {
        // Reads the base client at call time, not at construction, so the provider is touched only
        // when this client is requested.
        return provideWebViewOkHttpClient(this.module, this.okHttpClientProvider.get());
    }

    public OkHttpModule_ProvideWebViewOkHttpClientFactory(OkHttpModule module, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static OkHttpClient provideWebViewOkHttpClient(OkHttpModule instance, OkHttpClient okHttpClient) {
        return Preconditions.checkNotNull(instance.provideWebViewOkHttpClient(okHttpClient));
    }
}
