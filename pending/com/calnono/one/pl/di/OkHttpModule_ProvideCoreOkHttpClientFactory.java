/*
 * Builds the core OkHttpClient by passing one value from each of five providers, a base client and
 * four interceptors, to the module's provideCoreOkHttpClient. get() resolves the providers in
 * field order on every call and delegates to the static helper, which only adds a non-null check.
 * The two create overloads differ only in how they take their inputs. One accepts inject.Provider
 * values and wraps them with Providers.asDaggerProvider; the other takes dagger.internal.Provider
 * values as they are.
 */
package com.calnono.one.pl.di;

import commonservices.CommonServicesInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import headers.GlobalHeadersInterceptor;

import app.auth.interceptor.UnauthorizedInterceptor;
import app.network.headers.DeviceHeadersInterceptor;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for the core OkHttpClient. Unlike the auth client factories, it takes no
 * TrustedDeviceInterceptor or RenlaVioInterceptor and instead takes a
 * CommonServicesInterceptor.
 */
public final class OkHttpModule_ProvideCoreOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Module whose provideCoreOkHttpClient builds the client; kept by reference for every get().
   */
  private final OkHttpModule module;

  /**
   * Supplies the base OkHttpClient, passed first to the module method.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GlobalHeadersInterceptor> globalHeadersInterceptorProvider;

  private final Provider<UnauthorizedInterceptor> authInterceptorProvider;

  private final Provider<DeviceHeadersInterceptor> deviceInfoInterceptorProvider;

  /**
   * Supplies the CommonServicesInterceptor, which is the fifth and last argument to the module
   * method.
   */
  private final Provider<CommonServicesInterceptor> commonServicesInterceptorProvider;

  @Override
  public OkHttpClient get() {
    // No caching here: each call asks all five providers again and rebuilds through the module.
    // Arguments must stay in the module method's parameter order.
    return provideCoreOkHttpClient(module, okHttpClientProvider.get(), globalHeadersInterceptorProvider.get(), authInterceptorProvider.get(), deviceInfoInterceptorProvider.get(), commonServicesInterceptorProvider.get());
  }

  public OkHttpModule_ProvideCoreOkHttpClientFactory(OkHttpModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GlobalHeadersInterceptor> globalHeadersInterceptorProvider,
      Provider<UnauthorizedInterceptor> authInterceptorProvider,
      Provider<DeviceHeadersInterceptor> deviceInfoInterceptorProvider,
      Provider<CommonServicesInterceptor> commonServicesInterceptorProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.globalHeadersInterceptorProvider = globalHeadersInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.deviceInfoInterceptorProvider = deviceInfoInterceptorProvider;
    this.commonServicesInterceptorProvider = commonServicesInterceptorProvider;
  }

  /**
   * Wraps each inject.Provider with Providers.asDaggerProvider so the stored fields share one type
   * whichever overload is used.
   */
  public static OkHttpModule_ProvideCoreOkHttpClientFactory create(OkHttpModule module,
      inject.Provider<OkHttpClient> okHttpClientProvider,
      inject.Provider<GlobalHeadersInterceptor> globalHeadersInterceptorProvider,
      inject.Provider<UnauthorizedInterceptor> authInterceptorProvider,
      inject.Provider<DeviceHeadersInterceptor> deviceInfoInterceptorProvider,
      inject.Provider<CommonServicesInterceptor> commonServicesInterceptorProvider) {
    return new OkHttpModule_ProvideCoreOkHttpClientFactory(module, Providers.asDaggerProvider(okHttpClientProvider), Providers.asDaggerProvider(globalHeadersInterceptorProvider), Providers.asDaggerProvider(authInterceptorProvider), Providers.asDaggerProvider(deviceInfoInterceptorProvider), Providers.asDaggerProvider(commonServicesInterceptorProvider));
  }

  public static OkHttpModule_ProvideCoreOkHttpClientFactory create(OkHttpModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GlobalHeadersInterceptor> globalHeadersInterceptorProvider,
      Provider<UnauthorizedInterceptor> authInterceptorProvider,
      Provider<DeviceHeadersInterceptor> deviceInfoInterceptorProvider,
      Provider<CommonServicesInterceptor> commonServicesInterceptorProvider) {
    // Passes dagger.internal.Provider inputs straight to the constructor without wrapping.
    return new OkHttpModule_ProvideCoreOkHttpClientFactory(module, okHttpClientProvider, globalHeadersInterceptorProvider, authInterceptorProvider, deviceInfoInterceptorProvider, commonServicesInterceptorProvider);
  }

  public static OkHttpClient provideCoreOkHttpClient(OkHttpModule instance,
      OkHttpClient okHttpClient, GlobalHeadersInterceptor globalHeadersInterceptor,
      UnauthorizedInterceptor authInterceptor, DeviceHeadersInterceptor deviceInfoInterceptor,
      CommonServicesInterceptor commonServicesInterceptor) {
    // Static entry for callers holding resolved dependencies; a null client from the module throws
    // NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreOkHttpClient(okHttpClient, globalHeadersInterceptor, authInterceptor, deviceInfoInterceptor, commonServicesInterceptor));
  }
}
