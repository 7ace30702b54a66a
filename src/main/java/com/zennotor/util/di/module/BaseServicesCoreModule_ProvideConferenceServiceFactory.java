/*
 * Produces an IConferenceService through BaseServicesCoreModule.provideConferenceService, which
 * takes four dependencies. The factory stores the module and four Provider fields; get() reads
 * each provider once and passes the values to the static provideConferenceService, which calls the
 * module and rejects null. Code that already has the four values can call that static method
 * directly.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.communication.service.IConferenceService;
import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import app.config4.InteractionConfig;
import app.sync.SafeThreadFactory2;

/**
 * Calls the module's provideConferenceService on every get(); nothing is cached here.
 */
public final class BaseServicesCoreModule_ProvideConferenceServiceFactory implements Factory<IConferenceService> {
  /**
   * Module instance whose provideConferenceService is called on every get().
   */
  private final BaseServicesCoreModule module;

  private final Provider<IIonWrapper> ionWrapperProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<IRestMessageInspector> restMessageInspectorProvider;

  private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

  /**
   * Stores the arguments as given; a null module or provider is only noticed when get()
   * dereferences it.
   */
  public BaseServicesCoreModule_ProvideConferenceServiceFactory(BaseServicesCoreModule module, Provider<IIonWrapper> ionWrapperProvider, Provider<InteractionConfig> interactionConfigProvider, Provider<IRestMessageInspector> restMessageInspectorProvider, Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    this.module = module;
    this.ionWrapperProvider = ionWrapperProvider;
    this.interactionConfigProvider = interactionConfigProvider;
    this.restMessageInspectorProvider = restMessageInspectorProvider;
    this.safeThreadFactoryProvider = safeThreadFactoryProvider;
  }

  @Override
  public IConferenceService get() {
    // Arguments are evaluated left to right, so a provider that throws prevents the later
    // providers and the module from running.
    return provideConferenceService(module, ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get());
  }

  /**
   * Same as calling the constructor.
   */
  public static BaseServicesCoreModule_ProvideConferenceServiceFactory create(BaseServicesCoreModule module, Provider<IIonWrapper> ionWrapperProvider, Provider<InteractionConfig> interactionConfigProvider, Provider<IRestMessageInspector> restMessageInspectorProvider, Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    return new BaseServicesCoreModule_ProvideConferenceServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
  }

  public static IConferenceService provideConferenceService(BaseServicesCoreModule instance, IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
    // checkNotNullFromProvides converts a null module result into a NullPointerException, so no
    // null service leaves this method.
    return Preconditions.checkNotNullFromProvides(instance.provideConferenceService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
  }
}
