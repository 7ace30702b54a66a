/*
 * Supplies an OkHttpClient by giving a base client plus four interceptors to
 * OkHttpModule.provideLoginOkHttpClient. Construction only stores the module and five providers,
 * which are read only when get() is called. get() fetches one value from each provider and routes
 * them through the static helper, which fails with NullPointerException when the module returns
 * null.
 */
package com.calnono.one.pl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dependency.ProviderHelper;

import app.network.headers.DeviceHeadersInterceptor;

import app.auth.interceptor.AuthenticatedInterceptor;

import app.pl.trust.TrustedDeviceInterceptor;

import app.renlavio.RenlaVioInterceptor;

import okhttp3.OkHttpClient;

public final class OkHttpModule_ProvideLoginOkHttpClientFactory implements Factory<OkHttpClient> {

    private final Provider<AuthenticatedInterceptor> authInterceptorProvider;
    private final Provider<DeviceHeadersInterceptor> deviceInfoInterceptorProvider;
    private final OkHttpModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<RenlaVioInterceptor> renlaVioInterceptorProvider;
    /**
     * Supplies the TrustedDeviceInterceptor that is passed second to the module method, right
     * after the base client.
     */
    private final Provider<TrustedDeviceInterceptor> xGartaVoInterceptorProvider;

    /**
     * Wraps each of the five inject.Provider arguments with ProviderHelper.asProvider so the
     * constructor gets the javax Provider type. The parameter order matches the constructor one
     * for one.
     */
    public static OkHttpModule_ProvideLoginOkHttpClientFactory create(OkHttpModule module, inject.Provider<OkHttpClient> okHttpClientProvider, inject.Provider<TrustedDeviceInterceptor> xGartaVoInterceptorProvider, inject.Provider<DeviceHeadersInterceptor> deviceInfoInterceptorProvider, inject.Provider<AuthenticatedInterceptor> authInterceptorProvider, inject.Provider<RenlaVioInterceptor> renlaVioInterceptorProvider) {
        return new OkHttpModule_ProvideLoginOkHttpClientFactory(module, ProviderHelper.asProvider(okHttpClientProvider), ProviderHelper.asProvider(xGartaVoInterceptorProvider), ProviderHelper.asProvider(deviceInfoInterceptorProvider), ProviderHelper.asProvider(authInterceptorProvider), ProviderHelper.asProvider(renlaVioInterceptorProvider));
    }

    public static OkHttpModule_ProvideLoginOkHttpClientFactory create(OkHttpModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<TrustedDeviceInterceptor> xGartaVoInterceptorProvider, Provider<DeviceHeadersInterceptor> deviceInfoInterceptorProvider, Provider<AuthenticatedInterceptor> authInterceptorProvider, Provider<RenlaVioInterceptor> renlaVioInterceptorProvider) {
        return new OkHttpModule_ProvideLoginOkHttpClientFactory(module, okHttpClientProvider, xGartaVoInterceptorProvider, deviceInfoInterceptorProvider, authInterceptorProvider, renlaVioInterceptorProvider);
    }

    @Override
    public OkHttpClient get() {
        // Resolves the five providers on every call in the order client, trusted device, device
        // headers, authentication, RenlaVio, then asks the module again. This factory caches
        // nothing between calls.
        return provideLoginOkHttpClient(this.module, this.okHttpClientProvider.get(), this.xGartaVoInterceptorProvider.get(), this.deviceInfoInterceptorProvider.get(), this.authInterceptorProvider.get(), this.renlaVioInterceptorProvider.get());
    }

    /**
     * Public so other generated code can construct it directly. It stores the references without
     * null checks, so a null provider fails only when get() dereferences it.
     */
    public OkHttpModule_ProvideLoginOkHttpClientFactory(OkHttpModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<TrustedDeviceInterceptor> xGartaVoInterceptorProvider, Provider<DeviceHeadersInterceptor> deviceInfoInterceptorProvider, Provider<AuthenticatedInterceptor> authInterceptorProvider, Provider<RenlaVioInterceptor> renlaVioInterceptorProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.xGartaVoInterceptorProvider = xGartaVoInterceptorProvider;
        this.deviceInfoInterceptorProvider = deviceInfoInterceptorProvider;
        this.authInterceptorProvider = authInterceptorProvider;
        this.renlaVioInterceptorProvider = renlaVioInterceptorProvider;
    }

    /**
     * Static entry point usable without a factory. The wrapping call means a null from
     * OkHttpModule.provideLoginOkHttpClient surfaces here as NullPointerException.
     */
    public static OkHttpClient provideLoginOkHttpClient(OkHttpModule instance, OkHttpClient okHttpClient, TrustedDeviceInterceptor xGartaVoInterceptor, DeviceHeadersInterceptor deviceInfoInterceptor, AuthenticatedInterceptor authInterceptor, RenlaVioInterceptor renlaVioInterceptor) {
        return Preconditions.checkNotNull(instance.provideLoginOkHttpClient(okHttpClient, xGartaVoInterceptor, deviceInfoInterceptor, authInterceptor, renlaVioInterceptor));
    }
}
