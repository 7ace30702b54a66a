/*
 * Feeds an IParticipantsInfoService into the object graph by calling
 * BaseServicesCoreModule.provideParticipantsInfoService. Instances hold only final references to
 * the module and four providers, set at construction. Each get() asks every provider for a value
 * and routes them through the static helper. There, Dagger's
 * Preconditions.checkNotNullFromProvides makes a null from the module an exception rather than a
 * returned value. Whether the returned service is shared depends on the module method and the
 * providers.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;

import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.IParticipantsInfoService;

public final class BaseServicesCoreModule_ProvideParticipantsInfoServiceFactory implements Factory<IParticipantsInfoService> {
  private final BaseServicesCoreModule module;

  /**
   * Stored, not called; the ion wrapper is requested anew at every get().
   */
  private final Provider<IIonWrapper> ionWrapperProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<IRestMessageInspector> restMessageInspectorProvider;

  private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

  public BaseServicesCoreModule_ProvideParticipantsInfoServiceFactory(
      BaseServicesCoreModule module, Provider<IIonWrapper> ionWrapperProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<IRestMessageInspector> restMessageInspectorProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    // Assignments only. Null arguments are accepted here and surface later, at get().
    this.module = module;
    this.ionWrapperProvider = ionWrapperProvider;
    this.interactionConfigProvider = interactionConfigProvider;
    this.restMessageInspectorProvider = restMessageInspectorProvider;
    this.safeThreadFactoryProvider = safeThreadFactoryProvider;
  }

  @Override
  public IParticipantsInfoService get() {
    // Four provider calls, in parameter order, precede one module call.
    return provideParticipantsInfoService(module, ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get());
  }

  public static BaseServicesCoreModule_ProvideParticipantsInfoServiceFactory create(BaseServicesCoreModule module,
      Provider<IIonWrapper> ionWrapperProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<IRestMessageInspector> restMessageInspectorProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    return new BaseServicesCoreModule_ProvideParticipantsInfoServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
  }

  public static IParticipantsInfoService provideParticipantsInfoService(
      BaseServicesCoreModule instance, IIonWrapper ionWrapper,
      InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector,
      SafeThreadFactory2 safeThreadFactory) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideParticipantsInfoService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
  }
}
