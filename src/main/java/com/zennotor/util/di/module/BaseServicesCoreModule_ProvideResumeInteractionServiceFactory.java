/*
 * Delivers IResumeInteractionService through
 * BaseServicesCoreModule.provideResumeInteractionService. The factory keeps the module and four
 * providers in final fields and reads none of them until get(). get() then gathers one value per
 * provider before calling the static helper. That helper invokes the module and throws
 * NullPointerException for a null result, so a get() that returns always returns a non-null
 * service. Calls must go construction first, then get().
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;

import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.IResumeInteractionService;

public final class BaseServicesCoreModule_ProvideResumeInteractionServiceFactory implements Factory<IResumeInteractionService> {
  /**
   * Required by every get(); there is no fallback if it is null.
   */
  private final BaseServicesCoreModule module;

  private final Provider<IIonWrapper> ionWrapperProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  /**
   * Asked once per get(), after the ion wrapper and interaction config providers.
   */
  private final Provider<IRestMessageInspector> restMessageInspectorProvider;

  private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

  public BaseServicesCoreModule_ProvideResumeInteractionServiceFactory(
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

  @Override
  public IResumeInteractionService get() {
    // Repeated calls redo all provider lookups and the module call.
    return provideResumeInteractionService(module, ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get());
  }

  public static BaseServicesCoreModule_ProvideResumeInteractionServiceFactory create(BaseServicesCoreModule module,
      Provider<IIonWrapper> ionWrapperProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<IRestMessageInspector> restMessageInspectorProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    return new BaseServicesCoreModule_ProvideResumeInteractionServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
  }

  public static IResumeInteractionService provideResumeInteractionService(
      BaseServicesCoreModule instance, IIonWrapper ionWrapper,
      InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector,
      SafeThreadFactory2 safeThreadFactory) {
    // Static form usable without a factory; the null check still applies.
    return Preconditions.checkNotNullFromProvides(instance.provideResumeInteractionService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
  }
}
