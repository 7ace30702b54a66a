/*
 * Yields an ITermsService built by BaseServicesCoreModule.provideTermsService from the ion
 * wrapper, interaction config, REST message inspector and thread factory. The constructor fixes
 * the module and the four providers. Every get() resolves the providers and passes the results,
 * with the module, to the static provideTermsService. That method calls the module and throws if
 * the result is null. The factory holds no built service between calls.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;
import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.ITermsService;

public final class BaseServicesCoreModule_ProvideTermsServiceFactory implements Factory<ITermsService> {
   /**
    * Receives the call that builds the terms service. A null value here is not caught until get().
    */
   private final BaseServicesCoreModule module;
   private final Provider<IIonWrapper> ionWrapperProvider;
   private final Provider<InteractionConfig> interactionConfigProvider;
   private final Provider<IRestMessageInspector> restMessageInspectorProvider;
   private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

   /**
    * Keeps the providers unresolved; their get() runs only when this factory's get() does.
    */
   public BaseServicesCoreModule_ProvideTermsServiceFactory(BaseServicesCoreModule module, Provider<IIonWrapper> ionWrapperProvider, Provider<InteractionConfig> interactionConfigProvider, Provider<IRestMessageInspector> restMessageInspectorProvider, Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
      this.module = module;
      this.ionWrapperProvider = ionWrapperProvider;
      this.interactionConfigProvider = interactionConfigProvider;
      this.restMessageInspectorProvider = restMessageInspectorProvider;
      this.safeThreadFactoryProvider = safeThreadFactoryProvider;
   }

   /**
    * One provider lookup per dependency on every call, left to right. A failure in any provider
    * stops the call before the module is reached.
    */
   @Override
   public ITermsService get() {
      return provideTermsService(module, ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get());
   }

   /**
    * Static form of the constructor; it performs no extra work.
    */
   public static BaseServicesCoreModule_ProvideTermsServiceFactory create(BaseServicesCoreModule module, Provider<IIonWrapper> ionWrapperProvider, Provider<InteractionConfig> interactionConfigProvider, Provider<IRestMessageInspector> restMessageInspectorProvider, Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
      return new BaseServicesCoreModule_ProvideTermsServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
   }

   /**
    * Static form for callers that already hold the dependencies. The result is passed through
    * Preconditions.checkNotNull.
    */
   public static ITermsService provideTermsService(BaseServicesCoreModule instance, IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
      return Preconditions.checkNotNull(instance.provideTermsService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
   }
}
