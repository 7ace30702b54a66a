/*
 * Supplies an OkHttpClient to Dagger by handing a base client and three interceptors to
 * OkHttpModule.provideCorporativeOkHttpClient. The two create overloads and the constructor only
 * store the module and four providers, and nothing is resolved until get() runs. Each get() pulls
 * one value from every provider and passes them through the static helper, which rejects a null
 * result.
 */
package com.calnono.one.pl.di;

import corporate.CorporateServicesInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dependency.ProviderHelper;

import app.network.headers.DeviceHeadersInterceptor;

import lordatix.network.LordaTixInterceptor;

import okhttp3.OkHttpClient;

public final class OkHttpModule_ProvideCorporativeOkHttpClientFactory implements Factory<OkHttpClient> {

    private final Provider<DeviceHeadersInterceptor> deviceInfoInterceptorProvider;
    private final Provider<LordaTixInterceptor> coreDemoInterceptorProvider;
    private final OkHttpModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<CorporateServicesInterceptor> corporateServicesInterceptorProvider;

    /**
     * This overload serves callers holding inject.Provider values. Each one goes through
     * ProviderHelper.asProvider so the constructor receives the javax Provider type it stores. The
     * argument order here differs from the field order and must match the constructor's
     * parameters.
     */
    public static OkHttpModule_ProvideCorporativeOkHttpClientFactory create(OkHttpModule okHttpModule, inject.Provider<OkHttpClient> okHttpClient, inject.Provider<LordaTixInterceptor> coreDemoInterceptorProvider, inject.Provider<DeviceHeadersInterceptor> deviceInfoInterceptorProvider, inject.Provider<CorporateServicesInterceptor> corporateServicesInterceptorProvider) {
        return new OkHttpModule_ProvideCorporativeOkHttpClientFactory(okHttpModule, ProviderHelper.asProvider(okHttpClient), ProviderHelper.asProvider(coreDemoInterceptorProvider), ProviderHelper.asProvider(deviceInfoInterceptorProvider), ProviderHelper.asProvider(corporateServicesInterceptorProvider));
    }

    public static OkHttpModule_ProvideCorporativeOkHttpClientFactory create(OkHttpModule okHttpModule, Provider<OkHttpClient> okHttpClient, Provider<LordaTixInterceptor> coreDemoInterceptorProvider, Provider<DeviceHeadersInterceptor> deviceInfoInterceptorProvider, Provider<CorporateServicesInterceptor> corporateServicesInterceptorProvider) {
        return new OkHttpModule_ProvideCorporativeOkHttpClientFactory(okHttpModule, okHttpClient, coreDemoInterceptorProvider, deviceInfoInterceptorProvider, corporateServicesInterceptorProvider);
    }

    @Override
    public OkHttpClient get() {
        // Providers are queried in parameter order: base client, LordaTix interceptor, device
        // headers, then corporate services. A second call to get() queries them all again, so
        // whether the same instances come back depends on those providers.
        return provideCorporativeOkHttpClient(this.module, this.okHttpClientProvider.get(), this.coreDemoInterceptorProvider.get(), this.deviceInfoInterceptorProvider.get(), this.corporateServicesInterceptorProvider.get());
    }

    public OkHttpModule_ProvideCorporativeOkHttpClientFactory(OkHttpModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<LordaTixInterceptor> coreDemoInterceptorProvider, Provider<DeviceHeadersInterceptor> deviceInfoInterceptorProvider, Provider<CorporateServicesInterceptor> corporateServicesInterceptorProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.coreDemoInterceptorProvider = coreDemoInterceptorProvider;
        this.deviceInfoInterceptorProvider = deviceInfoInterceptorProvider;
        this.corporateServicesInterceptorProvider = corporateServicesInterceptorProvider;
    }

    /**
     * Static so generated code can call it without a factory instance. Preconditions.checkNotNull
     * throws NullPointerException if the module method returns null, so a null client never
     * reaches a consumer.
     */
    public static OkHttpClient provideCorporativeOkHttpClient(OkHttpModule instance, OkHttpClient okHttpClient, LordaTixInterceptor coreDemoInterceptor, DeviceHeadersInterceptor deviceInfoInterceptor, CorporateServicesInterceptor corporateServicesInterceptor) {
        return Preconditions.checkNotNull(instance.provideCorporativeOkHttpClient(okHttpClient, coreDemoInterceptor, deviceInfoInterceptor, corporateServicesInterceptor));
    }
}
