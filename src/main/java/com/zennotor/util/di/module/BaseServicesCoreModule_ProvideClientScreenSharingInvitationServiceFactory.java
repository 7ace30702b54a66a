/*
 * Obtains an IClientScreenSharingInvitationService from
 * BaseServicesCoreModule.provideClientScreenSharingInvitationService, supplying its four
 * dependencies from Provider fields. On each get() the factory asks every provider for a value,
 * then calls the static provideClientScreenSharingInvitationService with the module and those
 * values; that static method invokes the module and refuses to return null. The static method can
 * be called on its own by code that has the dependencies in hand.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.communication.service.IClientScreenSharingInvitationService;
import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import app.config4.InteractionConfig;
import app.sync.SafeThreadFactory2;

/**
 * Calls the module's provideClientScreenSharingInvitationService on every get(); nothing is cached here.
 */
public final class BaseServicesCoreModule_ProvideClientScreenSharingInvitationServiceFactory implements Factory<IClientScreenSharingInvitationService> {
  /**
   * Module whose provide method builds the service; the same object backs every get().
   */
  private final BaseServicesCoreModule module;

  /**
   * Queried first in each get(), before the interaction config, message inspector and thread
   * factory providers.
   */
  private final Provider<IIonWrapper> ionWrapperProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<IRestMessageInspector> restMessageInspectorProvider;

  private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

  /**
   * Only stores references; a null module fails in the static method and a null provider fails at
   * its get() call.
   */
  public BaseServicesCoreModule_ProvideClientScreenSharingInvitationServiceFactory(BaseServicesCoreModule module, Provider<IIonWrapper> ionWrapperProvider, Provider<InteractionConfig> interactionConfigProvider, Provider<IRestMessageInspector> restMessageInspectorProvider, Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    this.module = module;
    this.ionWrapperProvider = ionWrapperProvider;
    this.interactionConfigProvider = interactionConfigProvider;
    this.restMessageInspectorProvider = restMessageInspectorProvider;
    this.safeThreadFactoryProvider = safeThreadFactoryProvider;
  }

  @Override
  public IClientScreenSharingInvitationService get() {
    // Provider values are gathered in parameter order before the module runs; a throw from any
    // provider ends the call early.
    return provideClientScreenSharingInvitationService(module, ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get());
  }

  public static BaseServicesCoreModule_ProvideClientScreenSharingInvitationServiceFactory create(BaseServicesCoreModule module, Provider<IIonWrapper> ionWrapperProvider, Provider<InteractionConfig> interactionConfigProvider, Provider<IRestMessageInspector> restMessageInspectorProvider, Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    return new BaseServicesCoreModule_ProvideClientScreenSharingInvitationServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
  }

  public static IClientScreenSharingInvitationService provideClientScreenSharingInvitationService(BaseServicesCoreModule instance, IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideClientScreenSharingInvitationService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
  }
}
