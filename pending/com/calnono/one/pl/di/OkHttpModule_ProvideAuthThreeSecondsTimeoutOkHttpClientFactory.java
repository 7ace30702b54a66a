/*
 * Dagger factory for the OkHttpClient built by the module's
 * provideAuthThreeSecondsTimeoutOkHttpClient. Its inputs match the other auth client factories: a
 * base OkHttpClient and five interceptors, each held behind its own provider. On get() every
 * provider is asked once, in field order, and the values go through the static helper to the
 * module. The helper rejects a null result. The two create overloads differ only in whether they
 * wrap inject.Provider arguments first.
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

public final class OkHttpModule_ProvideAuthThreeSecondsTimeoutOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Builds the client in provideAuthThreeSecondsTimeoutOkHttpClient; any state it holds is shared
   * by all calls through this factory.
   */
  private final OkHttpModule module;

  /**
   * Supplies the base client, which becomes the module method's first argument.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GlobalHeadersInterceptor> globalHeadersInterceptorProvider;

  private final Provider<UnauthorizedInterceptor> authInterceptorProvider;

  /**
   * Field named xGartaVoInterceptorProvider but typed for TrustedDeviceInterceptor; it fills the
   * fourth parameter.
   */
  private final Provider<TrustedDeviceInterceptor> xGartaVoInterceptorProvider;

  private final Provider<DeviceHeadersInterceptor> deviceInfoInterceptorProvider;

  private final Provider<RenlaVioInterceptor> renlaVioInterceptorProvider;

  @Override
  public OkHttpClient get() {
    // Resolves all six providers again on each call and runs the module method again, so whether
    // the same client comes back is up to the module and the component.
    return provideAuthThreeSecondsTimeoutOkHttpClient(module, okHttpClientProvider.get(), globalHeadersInterceptorProvider.get(), authInterceptorProvider.get(), xGartaVoInterceptorProvider.get(), deviceInfoInterceptorProvider.get(), renlaVioInterceptorProvider.get());
  }

  public OkHttpModule_ProvideAuthThreeSecondsTimeoutOkHttpClientFactory(OkHttpModule module,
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
   * Wraps every inject.Provider through Providers.asDaggerProvider, so the constructor sees only
   * dagger.internal.Provider.
   */
  public static OkHttpModule_ProvideAuthThreeSecondsTimeoutOkHttpClientFactory create(OkHttpModule module,
      inject.Provider<OkHttpClient> okHttpClientProvider,
      inject.Provider<GlobalHeadersInterceptor> globalHeadersInterceptorProvider,
      inject.Provider<UnauthorizedInterceptor> authInterceptorProvider,
      inject.Provider<TrustedDeviceInterceptor> xGartaVoInterceptorProvider,
      inject.Provider<DeviceHeadersInterceptor> deviceInfoInterceptorProvider,
      inject.Provider<RenlaVioInterceptor> renlaVioInterceptorProvider) {
    return new OkHttpModule_ProvideAuthThreeSecondsTimeoutOkHttpClientFactory(module, Providers.asDaggerProvider(okHttpClientProvider), Providers.asDaggerProvider(globalHeadersInterceptorProvider), Providers.asDaggerProvider(authInterceptorProvider), Providers.asDaggerProvider(xGartaVoInterceptorProvider), Providers.asDaggerProvider(deviceInfoInterceptorProvider), Providers.asDaggerProvider(renlaVioInterceptorProvider));
  }

  public static OkHttpModule_ProvideAuthThreeSecondsTimeoutOkHttpClientFactory create(OkHttpModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GlobalHeadersInterceptor> globalHeadersInterceptorProvider,
      Provider<UnauthorizedInterceptor> authInterceptorProvider,
      Provider<TrustedDeviceInterceptor> xGartaVoInterceptorProvider,
      Provider<DeviceHeadersInterceptor> deviceInfoInterceptorProvider,
      Provider<RenlaVioInterceptor> renlaVioInterceptorProvider) {
    // For inputs already typed as dagger.internal.Provider; they are stored as given.
    return new OkHttpModule_ProvideAuthThreeSecondsTimeoutOkHttpClientFactory(module, okHttpClientProvider, globalHeadersInterceptorProvider, authInterceptorProvider, xGartaVoInterceptorProvider, deviceInfoInterceptorProvider, renlaVioInterceptorProvider);
  }

  public static OkHttpClient provideAuthThreeSecondsTimeoutOkHttpClient(OkHttpModule instance,
      OkHttpClient okHttpClient, GlobalHeadersInterceptor globalHeadersInterceptor,
      UnauthorizedInterceptor authInterceptor,
      TrustedDeviceInterceptor xGartaVoInterceptor,
      DeviceHeadersInterceptor deviceInfoInterceptor,
      RenlaVioInterceptor renlaVioInterceptor) {
    // Static path for already resolved dependencies. A null from the module throws
    // NullPointerException instead of being handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthThreeSecondsTimeoutOkHttpClient(okHttpClient, globalHeadersInterceptor, authInterceptor, xGartaVoInterceptor, deviceInfoInterceptor, renlaVioInterceptor));
  }
}
