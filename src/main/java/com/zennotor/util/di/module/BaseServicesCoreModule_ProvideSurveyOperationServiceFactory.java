/*
 * Produces an ISurveyOperationService by delegating to
 * BaseServicesCoreModule.provideSurveyOperationService. The module and the providers for the ion
 * wrapper, interaction config, REST message inspector and thread factory are fixed when the
 * factory is built. Each get() resolves all four providers afresh and sends the values through the
 * static provideSurveyOperationService, which calls the module and null-checks what it returns. No
 * instance is cached here.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;
import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.ISurveyOperationService;

public final class BaseServicesCoreModule_ProvideSurveyOperationServiceFactory implements Factory<ISurveyOperationService> {
   /**
    * Used on every get(). It is not checked at construction, so a null module first surfaces as a
    * NullPointerException from get().
    */
   private final BaseServicesCoreModule module;
   private final Provider<IIonWrapper> ionWrapperProvider;
   private final Provider<InteractionConfig> interactionConfigProvider;
   private final Provider<IRestMessageInspector> restMessageInspectorProvider;
   private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

   /**
    * Stores the arguments without touching the providers, so creating the factory has no side
    * effects on the dependencies.
    */
   public BaseServicesCoreModule_ProvideSurveyOperationServiceFactory(BaseServicesCoreModule module, Provider<IIonWrapper> ionWrapperProvider, Provider<InteractionConfig> interactionConfigProvider, Provider<IRestMessageInspector> restMessageInspectorProvider, Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
      this.module = module;
      this.ionWrapperProvider = ionWrapperProvider;
      this.interactionConfigProvider = interactionConfigProvider;
      this.restMessageInspectorProvider = restMessageInspectorProvider;
      this.safeThreadFactoryProvider = safeThreadFactoryProvider;
   }

   /**
    * Each call asks all four providers again, in argument order, and then the module. Two calls
    * can therefore give two different services unless the providers or the module return shared
    * objects.
    */
   @Override
   public ISurveyOperationService get() {
      return provideSurveyOperationService(module, ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get());
   }

   /**
    * Static counterpart of the constructor, with the same arguments in the same order.
    */
   public static BaseServicesCoreModule_ProvideSurveyOperationServiceFactory create(BaseServicesCoreModule module, Provider<IIonWrapper> ionWrapperProvider, Provider<InteractionConfig> interactionConfigProvider, Provider<IRestMessageInspector> restMessageInspectorProvider, Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
      return new BaseServicesCoreModule_ProvideSurveyOperationServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
   }

   /**
    * Can be used directly with resolved dependencies. The module's return value goes through
    * Preconditions.checkNotNull before it is returned.
    */
   public static ISurveyOperationService provideSurveyOperationService(BaseServicesCoreModule instance, IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
      return Preconditions.checkNotNull(instance.provideSurveyOperationService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
   }
}
