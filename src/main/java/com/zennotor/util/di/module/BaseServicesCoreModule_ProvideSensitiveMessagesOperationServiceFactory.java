/*
 * Supplies an ISensitiveMessagesOperationService by having BaseServicesCoreModule build it from
 * four dependencies. The constructor stores the module and four providers. Each get() pulls one
 * value from every provider and passes them, with the module, to the static
 * provideSensitiveMessagesOperationService. That method calls the module and rejects a null
 * result. Nothing built here is stored, so whether callers share one service depends on the
 * providers and the module, not on this class.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;
import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.ISensitiveMessagesOperationService;

public final class BaseServicesCoreModule_ProvideSensitiveMessagesOperationServiceFactory implements Factory<ISensitiveMessagesOperationService> {
   /**
    * Receives every call to build the service. It is not null-checked on storage, so a null module
    * fails only when get() runs, with a NullPointerException.
    */
   private final BaseServicesCoreModule module;
   private final Provider<IIonWrapper> ionWrapperProvider;
   private final Provider<InteractionConfig> interactionConfigProvider;
   private final Provider<IRestMessageInspector> restMessageInspectorProvider;
   private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

   /**
    * Only stores references and calls no provider, so no dependency is resolved until get().
    */
   public BaseServicesCoreModule_ProvideSensitiveMessagesOperationServiceFactory(BaseServicesCoreModule module, Provider<IIonWrapper> ionWrapperProvider, Provider<InteractionConfig> interactionConfigProvider, Provider<IRestMessageInspector> restMessageInspectorProvider, Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
      this.module = module;
      this.ionWrapperProvider = ionWrapperProvider;
      this.interactionConfigProvider = interactionConfigProvider;
      this.restMessageInspectorProvider = restMessageInspectorProvider;
      this.safeThreadFactoryProvider = safeThreadFactoryProvider;
   }

   /**
    * Java evaluates the arguments left to right, so each provider is queried once per call in the
    * order written. If the module returns null, Preconditions.checkNotNull throws a
    * NullPointerException instead of handing null to the caller.
    */
   @Override
   public ISensitiveMessagesOperationService get() {
      return provideSensitiveMessagesOperationService(module, ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get());
   }

   /**
    * Equivalent to the constructor; nothing is resolved or checked at creation time.
    */
   public static BaseServicesCoreModule_ProvideSensitiveMessagesOperationServiceFactory create(BaseServicesCoreModule module, Provider<IIonWrapper> ionWrapperProvider, Provider<InteractionConfig> interactionConfigProvider, Provider<IRestMessageInspector> restMessageInspectorProvider, Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
      return new BaseServicesCoreModule_ProvideSensitiveMessagesOperationServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
   }

   /**
    * Takes dependencies that are already resolved, so it can be called without any providers. The
    * module's result always passes through Preconditions.checkNotNull.
    */
   public static ISensitiveMessagesOperationService provideSensitiveMessagesOperationService(BaseServicesCoreModule instance, IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
      return Preconditions.checkNotNull(instance.provideSensitiveMessagesOperationService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
   }
}
