/*
 * Hands out an ITimeSynchronizationService made by
 * BaseServicesCoreModule.provideTimeSynchronizationService. The factory holds the module and
 * providers for the ion wrapper, interaction config, REST message inspector and thread factory.
 * get() resolves each provider and forwards the values, with the module, to the static
 * provideTimeSynchronizationService, which rejects a null result. Since no result is kept, each
 * get() goes back to the module.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;
import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.ITimeSynchronizationService;

public final class BaseServicesCoreModule_ProvideTimeSynchronizationServiceFactory implements Factory<ITimeSynchronizationService> {
   /**
    * Receives the call that builds the service. It is not null-checked on storage, so a null
    * module fails at get().
    */
   private final BaseServicesCoreModule module;
   private final Provider<IIonWrapper> ionWrapperProvider;
   private final Provider<InteractionConfig> interactionConfigProvider;
   private final Provider<IRestMessageInspector> restMessageInspectorProvider;
   private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

   /**
    * Only assigns fields, so the providers are not resolved here.
    */
   public BaseServicesCoreModule_ProvideTimeSynchronizationServiceFactory(BaseServicesCoreModule module, Provider<IIonWrapper> ionWrapperProvider, Provider<InteractionConfig> interactionConfigProvider, Provider<IRestMessageInspector> restMessageInspectorProvider, Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
      this.module = module;
      this.ionWrapperProvider = ionWrapperProvider;
      this.interactionConfigProvider = interactionConfigProvider;
      this.restMessageInspectorProvider = restMessageInspectorProvider;
      this.safeThreadFactoryProvider = safeThreadFactoryProvider;
   }

   /**
    * The four providers are queried in argument order, once per call, before the module is asked
    * for the service.
    */
   @Override
   public ITimeSynchronizationService get() {
      return provideTimeSynchronizationService(module, ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get());
   }

   public static BaseServicesCoreModule_ProvideTimeSynchronizationServiceFactory create(BaseServicesCoreModule module, Provider<IIonWrapper> ionWrapperProvider, Provider<InteractionConfig> interactionConfigProvider, Provider<IRestMessageInspector> restMessageInspectorProvider, Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
      return new BaseServicesCoreModule_ProvideTimeSynchronizationServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
   }

   /**
    * Calls the module with dependencies that are already resolved, so no provider is needed.
    * Preconditions.checkNotNull makes a null result throw NullPointerException instead of being
    * returned.
    */
   public static ITimeSynchronizationService provideTimeSynchronizationService(BaseServicesCoreModule instance, IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
      return Preconditions.checkNotNull(instance.provideTimeSynchronizationService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
   }
}
