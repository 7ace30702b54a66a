/*
 * Supplies IScheduledMeetingCustomerService to the Dagger graph by forwarding to
 * BaseServicesCoreModule.provideScheduledMeetingCustomerService. A factory made by create or the
 * constructor stores the module plus providers for the ion wrapper, interaction config, REST
 * message inspector and thread factory. On each get() those providers are queried in that order.
 * Their values go through the static helper, which calls the module and turns a null result into a
 * NullPointerException. The factory keeps nothing it produces.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;

import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.IScheduledMeetingCustomerService;

public final class BaseServicesCoreModule_ProvideScheduledMeetingCustomerServiceFactory implements Factory<IScheduledMeetingCustomerService> {
  private final BaseServicesCoreModule module;

  private final Provider<IIonWrapper> ionWrapperProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<IRestMessageInspector> restMessageInspectorProvider;

  /**
   * Queried last in get(), so a failure here comes after the other three providers have already
   * been called.
   */
  private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

  public BaseServicesCoreModule_ProvideScheduledMeetingCustomerServiceFactory(
      BaseServicesCoreModule module, Provider<IIonWrapper> ionWrapperProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<IRestMessageInspector> restMessageInspectorProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    // The constructor calls no provider, so building the factory has no effect on the
    // dependencies.
    this.module = module;
    this.ionWrapperProvider = ionWrapperProvider;
    this.interactionConfigProvider = interactionConfigProvider;
    this.restMessageInspectorProvider = restMessageInspectorProvider;
    this.safeThreadFactoryProvider = safeThreadFactoryProvider;
  }

  @Override
  public IScheduledMeetingCustomerService get() {
    // For example, three get() calls mean three module calls and twelve provider lookups in total.
    return provideScheduledMeetingCustomerService(module, ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get());
  }

  public static BaseServicesCoreModule_ProvideScheduledMeetingCustomerServiceFactory create(
      BaseServicesCoreModule module, Provider<IIonWrapper> ionWrapperProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<IRestMessageInspector> restMessageInspectorProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    return new BaseServicesCoreModule_ProvideScheduledMeetingCustomerServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
  }

  public static IScheduledMeetingCustomerService provideScheduledMeetingCustomerService(
      BaseServicesCoreModule instance, IIonWrapper ionWrapper,
      InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector,
      SafeThreadFactory2 safeThreadFactory) {
    // Static route for callers that already hold the values; it still rejects a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduledMeetingCustomerService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
  }
}
