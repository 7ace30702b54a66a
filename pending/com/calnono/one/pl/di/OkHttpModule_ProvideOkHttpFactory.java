/*
 * Supplies an OkHttpClient built by OkHttpModule.provideOkHttp from a CertificatePinner. The
 * pinner provider is stored at construction and read on every get(), and the static helper turns a
 * null module result into NullPointerException.
 */
package com.calnono.one.pl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dependency.ProviderHelper;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

public final class OkHttpModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {

    private final Provider<CertificatePinner> certificatePinnerProvider;
    private final OkHttpModule module;

    /**
     * Converts the inject.Provider through ProviderHelper.asProvider so both overloads end in the
     * same constructor.
     */
    public static OkHttpModule_ProvideOkHttpFactory create(OkHttpModule module, inject.Provider<CertificatePinner> certificatePinner) {
        return new OkHttpModule_ProvideOkHttpFactory(module, ProviderHelper.asProvider(certificatePinner));
    }

    public static OkHttpModule_ProvideOkHttpFactory create(OkHttpModule module, Provider<CertificatePinner> certificatePinner) {
        return new OkHttpModule_ProvideOkHttpFactory(module, certificatePinner);
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttp(this.module, this.certificatePinnerProvider.get());
    }

    public OkHttpModule_ProvideOkHttpFactory(OkHttpModule module, Provider<CertificatePinner> certificatePinnerProvider) {
        this.module = module;
        this.certificatePinnerProvider = certificatePinnerProvider;
    }

    /**
     * Static so callers that already hold a CertificatePinner can build the client without a
     * Provider.
     */
    public static OkHttpClient provideOkHttp(OkHttpModule instance, CertificatePinner certificatePinner) {
        return Preconditions.checkNotNull(instance.provideOkHttp(certificatePinner));
    }
}
