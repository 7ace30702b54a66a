/*
 * Dagger factory for a second authenticated OkHttpClient, built by the module's
 * provideAuthShortTimeoutOkHttpClient. It takes the same six inputs as the plain auth client
 * factory: a base client plus global headers, unauthorized, trusted device, device headers and
 * RenlaVio interceptors. get() resolves each provider in that order on every call and hands the
 * values to the static helper. The helper only forwards them to the module and null-checks the
 * result.
 */
package com.calnono.one.pl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import headers.GlobalHeadersInterceptor;

import app.auth.interceptor.UnauthorizedInterceptor;
import app.network.headers.DeviceHeadersInterceptor;
import app.pl.trust.TrustedDeviceInterceptor;
import app.renlavio.RenlaVioInterceptor;

import okhttp3.OkHttpClient;

public final class OkHttpModule_ProvideAuthShortTimeoutOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Its provideAuthShortTimeoutOkHttpClient builds the client; this factory has no other logic.
   */
  private final OkHttpModule module;

  /**
   * Base client passed first. How the module derives the returned client from it is set in the
   * module, not here.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GlobalHeadersInterceptor> globalHeadersInterceptorProvider;

  private final Provider<UnauthorizedInterceptor> authInterceptorProvider;

  /**
   * Supplies the TrustedDeviceInterceptor despite the field name xGartaVoInterceptorProvider; it
   * is the fourth argument.
   */
  private final Provider<TrustedDeviceInterceptor> xGartaVoInterceptorProvider;

  private final Provider<DeviceHeadersInterceptor> deviceInfoInterceptorProvider;

  private final Provider<RenlaVioInterceptor> renlaVioInterceptorProvider;

  @Override
  public OkHttpClient get() {
    // Arguments must stay in the module method's parameter order. Every call re-resolves the
    // providers and rebuilds through the module, with no caching in this class.
    return provideAuthShortTimeoutOkHttpClient(module, okHttpClientProvider.get(), globalHeadersInterceptorProvider.get(), authInterceptorProvider.get(), xGartaVoInterceptorProvider.get(), deviceInfoInterceptorProvider.get(), renlaVioInterceptorProvider.get());
  }

  public OkHttpModule_ProvideAuthShortTimeoutOkHttpClientFactory(OkHttpModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GlobalHeadersInterceptor> globalHeadersInterceptorProvider,
      Provider<UnauthorizedInterceptor> authInterceptorProvider,
      Provider<TrustedDeviceInterceptor> xGartaVoInterceptorProvider,
      Provider<DeviceHeadersInterceptor> deviceInfoInterceptorProvider,
      Provider<RenlaVioInterceptor> renlaVioInterceptorProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.globalHeadersInterceptorProvider = globalHeadersInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.xGartaVoInterceptorProvider = xGartaVoInterceptorProvider;
    this.deviceInfoInterceptorProvider = deviceInfoInterceptorProvider;
    this.renlaVioInterceptorProvider = renlaVioInterceptorProvider;
  }

  /**
   * Adapts each inject.Provider with Providers.asDaggerProvider before calling the constructor, so
   * both create paths store the same field types.
   */
  public static OkHttpModule_ProvideAuthShortTimeoutOkHttpClientFactory create(OkHttpModule module,
      inject.Provider<OkHttpClient> okHttpClientProvider,
      inject.Provider<GlobalHeadersInterceptor> globalHeadersInterceptorProvider,
      inject.Provider<UnauthorizedInterceptor> authInterceptorProvider,
      inject.Provider<TrustedDeviceInterceptor> xGartaVoInterceptorProvider,
      inject.Provider<DeviceHeadersInterceptor> deviceInfoInterceptorProvider,
      inject.Provider<RenlaVioInterceptor> renlaVioInterceptorProvider) {
    return new OkHttpModule_ProvideAuthShortTimeoutOkHttpClientFactory(module, Providers.asDaggerProvider(okHttpClientProvider), Providers.asDaggerProvider(globalHeadersInterceptorProvider), Providers.asDaggerProvider(authInterceptorProvider), Providers.asDaggerProvider(xGartaVoInterceptorProvider), Providers.asDaggerProvider(deviceInfoInterceptorProvider), Providers.asDaggerProvider(renlaVioInterceptorProvider));
  }

  public static OkHttpModule_ProvideAuthShortTimeoutOkHttpClientFactory create(OkHttpModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GlobalHeadersInterceptor> globalHeadersInterceptorProvider,
      Provider<UnauthorizedInterceptor> authInterceptorProvider,
      Provider<TrustedDeviceInterceptor> xGartaVoInterceptorProvider,
      Provider<DeviceHeadersInterceptor> deviceInfoInterceptorProvider,
      Provider<RenlaVioInterceptor> renlaVioInterceptorProvider) {
    // Takes dagger.internal.Provider values directly, with no wrapping step.
    return new OkHttpModule_ProvideAuthShortTimeoutOkHttpClientFactory(module, okHttpClientProvider, globalHeadersInterceptorProvider, authInterceptorProvider, xGartaVoInterceptorProvider, deviceInfoInterceptorProvider, renlaVioInterceptorProvider);
  }

  public static OkHttpClient provideAuthShortTimeoutOkHttpClient(OkHttpModule instance,
      OkHttpClient okHttpClient, GlobalHeadersInterceptor globalHeadersInterceptor,
      UnauthorizedInterceptor authInterceptor,
      TrustedDeviceInterceptor xGartaVoInterceptor,
      DeviceHeadersInterceptor deviceInfoInterceptor,
      RenlaVioInterceptor renlaVioInterceptor) {
    // Usable without a factory instance. Throws NullPointerException if the module returns null,
    // so a null client is never returned from here.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthShortTimeoutOkHttpClient(okHttpClient, globalHeadersInterceptor, authInterceptor, xGartaVoInterceptor, deviceInfoInterceptor, renlaVioInterceptor));
  }
}
