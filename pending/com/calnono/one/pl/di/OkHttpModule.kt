/*
 * Derives every HTTP client from one base client that sets the certificate pinner and 60-second
 * timeouts. Each variant calls newBuilder on that base, so it shares the base's connection pool
 * and dispatcher and adds its own interceptors or shorter timeouts. OkHttp runs application
 * interceptors in the order they are added on the request and in reverse order on the response, so
 * the order in each chain matters.
 */
package com.calnono.one.pl.di

import injection.config.AppScope
import app.auth.interceptor.AuthenticatedInterceptor
import app.auth.interceptor.UnauthorizedInterceptor
import app.network.headers.DeviceHeadersInterceptor
import gartavo.TrustedDeviceInterceptor
import globalheaders.GlobalHeadersInterceptor
import app.renlavio.RenlaVioInterceptor
import serviceinterceptors.CommonServicesInterceptor
import serviceinterceptors.CorporateServicesInterceptor
import lordatix.network.LordaTixInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

class OkHttpModule {

    /**
     * Adds nothing to the base builder, so this client keeps the pinner and 60-second timeouts and
     * has no interceptors.
     */
    @AppScope
    fun provideWebViewOkHttpClient(okHttpClient: OkHttpClient): OkHttpClient =
        okHttpClient.newBuilder()
            .build()

    /**
     * Like the web-view client, this is an unchanged copy of the base; it is a separate instance
     * but shares the base's pool and dispatcher.
     */
    @AppScope
    fun providePublicFilesOkHttpClient(okHttpClient: OkHttpClient): OkHttpClient =
        okHttpClient.newBuilder()
            .build()

    /**
     * Global headers are added first, so every later interceptor in this chain already sees them
     * on the request; the common-services interceptor runs last, closest to the network.
     */
    @AppScope
    fun provideCoreOkHttpClient(
        okHttpClient: OkHttpClient,
        globalHeadersInterceptor: GlobalHeadersInterceptor,
        authInterceptor: UnauthorizedInterceptor,
        deviceInfoInterceptor: DeviceHeadersInterceptor,
        commonServicesInterceptor: CommonServicesInterceptor
    ): OkHttpClient =
        okHttpClient.newBuilder()
            .addInterceptor(globalHeadersInterceptor)
            .addInterceptor(authInterceptor)
            .addInterceptor(deviceInfoInterceptor)
            .addInterceptor(commonServicesInterceptor)
            .build()

    /**
     * Device headers come before global headers here, the reverse of the core client; the
     * trusted-device interceptor runs before the unauthorized interceptor, and RenlaVio runs last.
     */
    @AppScope
    fun provideAuthOkHttpClient(
        okHttpClient: OkHttpClient,
        globalHeadersInterceptor: GlobalHeadersInterceptor,
        authInterceptor: UnauthorizedInterceptor,
        xGartaVoInterceptor: TrustedDeviceInterceptor,
        deviceInfoInterceptor: DeviceHeadersInterceptor,
        renlaVioInterceptor: RenlaVioInterceptor
    ): OkHttpClient =
        okHttpClient.newBuilder()
            .addInterceptor(deviceInfoInterceptor)
            .addInterceptor(globalHeadersInterceptor)
            .addInterceptor(xGartaVoInterceptor)
            .addInterceptor(authInterceptor)
            .addInterceptor(renlaVioInterceptor)
            .build()

    /**
     * Same interceptors in the same order as the auth client, but connect, read and write each
     * time out after 10 seconds instead of 60.
     */
    @AppScope
    fun provideAuthShortTimeoutOkHttpClient(
        okHttpClient: OkHttpClient,
        globalHeadersInterceptor: GlobalHeadersInterceptor,
        authInterceptor: UnauthorizedInterceptor,
        xGartaVoInterceptor: TrustedDeviceInterceptor,
        deviceInfoInterceptor: DeviceHeadersInterceptor,
        renlaVioInterceptor: RenlaVioInterceptor
    ): OkHttpClient =
        okHttpClient.newBuilder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(deviceInfoInterceptor)
            .addInterceptor(globalHeadersInterceptor)
            .addInterceptor(xGartaVoInterceptor)
            .addInterceptor(authInterceptor)
            .addInterceptor(renlaVioInterceptor)
            .build()

    /**
     * Same chain again with 3-second timeouts; each timeout applies to its own phase, so a whole
     * call can still take longer than 3 seconds.
     */
    @AppScope
    fun provideAuthThreeSecondsTimeoutOkHttpClient(
        okHttpClient: OkHttpClient,
        globalHeadersInterceptor: GlobalHeadersInterceptor,
        authInterceptor: UnauthorizedInterceptor,
        xGartaVoInterceptor: TrustedDeviceInterceptor,
        deviceInfoInterceptor: DeviceHeadersInterceptor,
        renlaVioInterceptor: RenlaVioInterceptor
    ): OkHttpClient =
        okHttpClient.newBuilder()
            .connectTimeout(3, TimeUnit.SECONDS)
            .readTimeout(3, TimeUnit.SECONDS)
            .writeTimeout(3, TimeUnit.SECONDS)
            .addInterceptor(deviceInfoInterceptor)
            .addInterceptor(globalHeadersInterceptor)
            .addInterceptor(xGartaVoInterceptor)
            .addInterceptor(authInterceptor)
            .addInterceptor(renlaVioInterceptor)
            .build()

    /**
     * Uses AuthenticatedInterceptor instead of UnauthorizedInterceptor and adds no global-headers
     * interceptor; the trusted-device interceptor runs first.
     */
    @AppScope
    fun provideLoginOkHttpClient(
        okHttpClient: OkHttpClient,
        xGartaVoInterceptor: TrustedDeviceInterceptor,
        deviceInfoInterceptor: DeviceHeadersInterceptor,
        authInterceptor: AuthenticatedInterceptor,
        renlaVioInterceptor: RenlaVioInterceptor
    ): OkHttpClient =
        okHttpClient.newBuilder()
            .addInterceptor(xGartaVoInterceptor)
            .addInterceptor(deviceInfoInterceptor)
            .addInterceptor(authInterceptor)
            .addInterceptor(renlaVioInterceptor)
            .build()

    /**
     * The only chain with LordaTixInterceptor and CorporateServicesInterceptor; it has no auth or
     * global-headers interceptor.
     */
    @AppScope
    fun provideCorporativeOkHttpClient(
        okHttpClient: OkHttpClient,
        coreDemoInterceptor: LordaTixInterceptor,
        deviceInfoInterceptor: DeviceHeadersInterceptor,
        corporateServicesInterceptor: CorporateServicesInterceptor
    ): OkHttpClient =
        okHttpClient.newBuilder()
            .addInterceptor(coreDemoInterceptor)
            .addInterceptor(deviceInfoInterceptor)
            .addInterceptor(corporateServicesInterceptor)
            .build()

    /**
     * Pins one host name to one SHA-256 public-key hash, so OkHttp rejects TLS connections to that
     * host when no certificate in the chain matches; other hosts are not pinned.
     */
    @AppScope
    fun provideCertificatePinner(): CertificatePinner =
        CertificatePinner.Builder()
            .add(
                "bank.example",
                "sha256/HYLX8fqXEbN3Nn7+5kDCagbbzZnSoXsP+rAxbZJ4isM="
            )
            .build()


    /**
     * Base for every client in this class; its pinner and 60-second timeouts carry over to each
     * variant unless that variant overrides them.
     */
    @AppScope
    fun provideOkHttp(certificatePinner: CertificatePinner): OkHttpClient =
        OkHttpClient.Builder()
            .certificatePinner(certificatePinner)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()

}
