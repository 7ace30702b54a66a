/*
 * Supplies an ICallReasonService by passing four dependencies to
 * BaseServicesCoreModule.provideCallReasonService. get() pulls one value from each Provider field,
 * then hands them with the module to the static provideCallReasonService, which runs the module
 * method and rejects a null result. A caller that already holds the four values can call the
 * static method and skip the factory.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.communication.service.ICallReasonService;
import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import app.config4.InteractionConfig;
import app.sync.SafeThreadFactory2;

/**
 * Calls the module's provideCallReasonService on every get(); nothing is cached here.
 */
public final class BaseServicesCoreModule_ProvideCallReasonServiceFactory implements Factory<ICallReasonService> {
  /**
   * Module whose provideCallReasonService does the building; the same instance serves every get().
   */
  private final BaseServicesCoreModule module;

  private final Provider<IIonWrapper> ionWrapperProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<IRestMessageInspector> restMessageInspectorProvider;

  private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

  /**
   * Stores the references without checking them, so a null provider surfaces only when get() calls
   * it.
   */
  public BaseServicesCoreModule_ProvideCallReasonServiceFactory(BaseServicesCoreModule module, Provider<IIonWrapper> ionWrapperProvider, Provider<InteractionConfig> interactionConfigProvider, Provider<IRestMessageInspector> restMessageInspectorProvider, Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    this.module = module;
    this.ionWrapperProvider = ionWrapperProvider;
    this.interactionConfigProvider = interactionConfigProvider;
    this.restMessageInspectorProvider = restMessageInspectorProvider;
    this.safeThreadFactoryProvider = safeThreadFactoryProvider;
  }

  @Override
  public ICallReasonService get() {
    // Arguments are evaluated left to right, so the providers are queried in field order; if one
    // throws, the later ones and the module are not reached.
    return provideCallReasonService(module, ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get());
  }

  public static BaseServicesCoreModule_ProvideCallReasonServiceFactory create(BaseServicesCoreModule module, Provider<IIonWrapper> ionWrapperProvider, Provider<InteractionConfig> interactionConfigProvider, Provider<IRestMessageInspector> restMessageInspectorProvider, Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    return new BaseServicesCoreModule_ProvideCallReasonServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
  }

  public static ICallReasonService provideCallReasonService(BaseServicesCoreModule instance, IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so this
    // never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideCallReasonService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
  }
}
