/*
 * Dagger factory for the authenticated OkHttpClient. It holds the OkHttpModule and six providers:
 * a base OkHttpClient and five interceptors. Each get() takes one value from every provider, left
 * to right, and passes them to the module's provideAuthOkHttpClient, which builds the client. This
 * class only adds a non-null check on the result. Both create overloads end in the same
 * constructor; one of them first wraps inject.Provider arguments.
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

public final class OkHttpModule_ProvideAuthOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Held by reference, so any state the module keeps is shared by every get() on this factory.
   */
  private final OkHttpModule module;

  /**
   * Supplies the base OkHttpClient, which goes first to the module method; what is reused from it
   * is decided there.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GlobalHeadersInterceptor> globalHeadersInterceptorProvider;

  private final Provider<UnauthorizedInterceptor> authInterceptorProvider;

  /**
   * Supplies the TrustedDeviceInterceptor, passed fourth; the field is named
   * xGartaVoInterceptorProvider, so trace it by type when following the wiring.
   */
  private final Provider<TrustedDeviceInterceptor> xGartaVoInterceptorProvider;

  private final Provider<DeviceHeadersInterceptor> deviceInfoInterceptorProvider;

  private final Provider<RenlaVioInterceptor> renlaVioInterceptorProvider;

  @Override
  public OkHttpClient get() {
    // Each call asks all six providers again and reruns the module method, so no client is cached
    // in this class. Any reuse depends on how the component holds this factory.
    return provideAuthOkHttpClient(module, okHttpClientProvider.get(), globalHeadersInterceptorProvider.get(), authInterceptorProvider.get(), xGartaVoInterceptorProvider.get(), deviceInfoInterceptorProvider.get(), renlaVioInterceptorProvider.get());
  }

  public OkHttpModule_ProvideAuthOkHttpClientFactory(OkHttpModule module,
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
   * Overload for inject.Provider arguments; each one is wrapped with Providers.asDaggerProvider,
   * so the constructor only ever receives dagger.internal.Provider values.
   */
  public static OkHttpModule_ProvideAuthOkHttpClientFactory create(OkHttpModule module,
      inject.Provider<OkHttpClient> okHttpClientProvider,
      inject.Provider<GlobalHeadersInterceptor> globalHeadersInterceptorProvider,
      inject.Provider<UnauthorizedInterceptor> authInterceptorProvider,
      inject.Provider<TrustedDeviceInterceptor> xGartaVoInterceptorProvider,
      inject.Provider<DeviceHeadersInterceptor> deviceInfoInterceptorProvider,
      inject.Provider<RenlaVioInterceptor> renlaVioInterceptorProvider) {
    return new OkHttpModule_ProvideAuthOkHttpClientFactory(module, Providers.asDaggerProvider(okHttpClientProvider), Providers.asDaggerProvider(globalHeadersInterceptorProvider), Providers.asDaggerProvider(authInterceptorProvider), Providers.asDaggerProvider(xGartaVoInterceptorProvider), Providers.asDaggerProvider(deviceInfoInterceptorProvider), Providers.asDaggerProvider(renlaVioInterceptorProvider));
  }

  public static OkHttpModule_ProvideAuthOkHttpClientFactory create(OkHttpModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GlobalHeadersInterceptor> globalHeadersInterceptorProvider,
      Provider<UnauthorizedInterceptor> authInterceptorProvider,
      Provider<TrustedDeviceInterceptor> xGartaVoInterceptorProvider,
      Provider<DeviceHeadersInterceptor> deviceInfoInterceptorProvider,
      Provider<RenlaVioInterceptor> renlaVioInterceptorProvider) {
    // Overload for callers that already hold dagger.internal.Provider values; they are passed
    // through unwrapped.
    return new OkHttpModule_ProvideAuthOkHttpClientFactory(module, okHttpClientProvider, globalHeadersInterceptorProvider, authInterceptorProvider, xGartaVoInterceptorProvider, deviceInfoInterceptorProvider, renlaVioInterceptorProvider);
  }

  public static OkHttpClient provideAuthOkHttpClient(OkHttpModule instance,
      OkHttpClient okHttpClient, GlobalHeadersInterceptor globalHeadersInterceptor,
      UnauthorizedInterceptor authInterceptor,
      TrustedDeviceInterceptor xGartaVoInterceptor,
      DeviceHeadersInterceptor deviceInfoInterceptor,
      RenlaVioInterceptor renlaVioInterceptor) {
    // Static entry point for callers that have already resolved every dependency; a null from the
    // module method throws NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthOkHttpClient(okHttpClient, globalHeadersInterceptor, authInterceptor, xGartaVoInterceptor, deviceInfoInterceptor, renlaVioInterceptor));
  }
}
