/*
 * Provides an IVccClientSessionService by calling
 * BaseServicesCoreModule.provideVccClientSessionService with the ion wrapper, interaction config,
 * REST message inspector and thread factory. The module and the four providers are set once in the
 * constructor. Each get() resolves the providers and routes them, with the module, through the
 * static provideVccClientSessionService, which checks that the module returned something non-null.
 * The factory keeps no session service, so sharing depends on the module and providers.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;
import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.IVccClientSessionService;

public final class BaseServicesCoreModule_ProvideVccClientSessionServiceFactory implements Factory<IVccClientSessionService> {
   /**
    * Receives every call to build the session service. If it is null, the failure comes as a
    * NullPointerException at get(), not at construction.
    */
   private final BaseServicesCoreModule module;
   private final Provider<IIonWrapper> ionWrapperProvider;
   private final Provider<InteractionConfig> interactionConfigProvider;
   private final Provider<IRestMessageInspector> restMessageInspectorProvider;
   private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

   /**
    * Assigns the fields only, so no dependency is created before get().
    */
   public BaseServicesCoreModule_ProvideVccClientSessionServiceFactory(BaseServicesCoreModule module, Provider<IIonWrapper> ionWrapperProvider, Provider<InteractionConfig> interactionConfigProvider, Provider<IRestMessageInspector> restMessageInspectorProvider, Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
      this.module = module;
      this.ionWrapperProvider = ionWrapperProvider;
      this.interactionConfigProvider = interactionConfigProvider;
      this.restMessageInspectorProvider = restMessageInspectorProvider;
      this.safeThreadFactoryProvider = safeThreadFactoryProvider;
   }

   /**
    * Resolves every provider again on each call, left to right. An exception from any provider
    * ends the call before the module runs.
    */
   @Override
   public IVccClientSessionService get() {
      return provideVccClientSessionService(module, ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get());
   }

   /**
    * Mirrors the constructor, argument for argument.
    */
   public static BaseServicesCoreModule_ProvideVccClientSessionServiceFactory create(BaseServicesCoreModule module, Provider<IIonWrapper> ionWrapperProvider, Provider<InteractionConfig> interactionConfigProvider, Provider<IRestMessageInspector> restMessageInspectorProvider, Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
      return new BaseServicesCoreModule_ProvideVccClientSessionServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
   }

   /**
    * Can be called without the factory. Preconditions.checkNotNull on the module's result is the
    * only check applied to it.
    */
   public static IVccClientSessionService provideVccClientSessionService(BaseServicesCoreModule instance, IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
      return Preconditions.checkNotNull(instance.provideVccClientSessionService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
   }
}
