/*
 * Exposes the module's provideHistoricalReportsWebService as a Factory, so the injection graph can
 * obtain an IHistoricalReportsWebService on demand. Five final references are fixed at
 * construction. get() reads the four providers and forwards their results to the module, and the
 * static helper makes the identical module call with arguments that are already resolved.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;
import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.IHistoricalReportsWebService;

public final class BaseServicesCoreModule_ProvideHistoricalReportsWebServiceFactory implements Factory<IHistoricalReportsWebService> {
  /**
   * The module whose provideHistoricalReportsWebService does the actual building; this factory
   * only forwards to it.
   */
  private final BaseServicesCoreModule module;

  private final Provider<IIonWrapper> ionWrapperProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<IRestMessageInspector> restMessageInspectorProvider;

  private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

  public BaseServicesCoreModule_ProvideHistoricalReportsWebServiceFactory(
      BaseServicesCoreModule module, Provider<IIonWrapper> ionWrapperProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<IRestMessageInspector> restMessageInspectorProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    this.module = module;
    this.ionWrapperProvider = ionWrapperProvider;
    this.interactionConfigProvider = interactionConfigProvider;
    this.restMessageInspectorProvider = restMessageInspectorProvider;
    this.safeThreadFactoryProvider = safeThreadFactoryProvider;
  }

  /**
   * Because arguments are evaluated in order, an exception from any provider stops the call there.
   * For example, a failing ionWrapperProvider means none of the other three is asked.
   */
  @Override
  public IHistoricalReportsWebService get() {
    // Providers are queried on every call in parameter order, and the module method runs each
    // time, so this factory does not cache. The returned value passes through
    // Preconditions.checkNotNull.
    return Preconditions.checkNotNull(module.provideHistoricalReportsWebService(ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get()));
  }

  /**
   * Same effect as the constructor; every call makes a separate factory sharing the given
   * references.
   */
  public static BaseServicesCoreModule_ProvideHistoricalReportsWebServiceFactory create(BaseServicesCoreModule module,
      Provider<IIonWrapper> ionWrapperProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<IRestMessageInspector> restMessageInspectorProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    return new BaseServicesCoreModule_ProvideHistoricalReportsWebServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
  }

  /**
   * For callers that already hold the four values. The instance must be non-null, or invoking its
   * method throws NullPointerException before any check runs.
   */
  public static IHistoricalReportsWebService provideHistoricalReportsWebService(
      BaseServicesCoreModule instance, IIonWrapper ionWrapper,
      InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector,
      SafeThreadFactory2 safeThreadFactory) {
    return Preconditions.checkNotNull(instance.provideHistoricalReportsWebService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
  }
}
