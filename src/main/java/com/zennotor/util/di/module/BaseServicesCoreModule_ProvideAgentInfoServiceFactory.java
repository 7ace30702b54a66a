/*
 * A Dagger Factory for IAgentInfoService. The constructor stores the module and four providers.
 * Each get() resolves the providers in the order ion wrapper, interaction config, message
 * inspector, thread factory, then hands the values to the static method, which calls the module
 * and throws a NullPointerException on a null result. Code that already holds the four values can
 * call the static method directly, with no factory.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.IAgentInfoService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public final class BaseServicesCoreModule_ProvideAgentInfoServiceFactory implements Factory<IAgentInfoService> {
    /**
     * Not checked on entry, so a null module fails only when get() reaches the static method.
     */
    private final BaseServicesCoreModule module;
    private final Provider<IIonWrapper> ionWrapperProvider;
    private final Provider<InteractionConfig> interactionConfigProvider;
    private final Provider<IRestMessageInspector> restMessageInspectorProvider;
    private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

    public BaseServicesCoreModule_ProvideAgentInfoServiceFactory(BaseServicesCoreModule module, Provider<IIonWrapper> ionWrapperProvider, Provider<InteractionConfig> interactionConfigProvider, Provider<IRestMessageInspector> restMessageInspectorProvider, Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
        this.module = module;
        this.ionWrapperProvider = ionWrapperProvider;
        this.interactionConfigProvider = interactionConfigProvider;
        this.restMessageInspectorProvider = restMessageInspectorProvider;
        this.safeThreadFactoryProvider = safeThreadFactoryProvider;
    }

    @Override
    public IAgentInfoService get() {
        // Each call asks every provider again, so the providers, not this factory, decide whether
        // these dependencies are reused.
        return provideAgentInfoService(this.module, this.ionWrapperProvider.get(), this.interactionConfigProvider.get(), this.restMessageInspectorProvider.get(), this.safeThreadFactoryProvider.get());
    }

    /**
     * Takes the same arguments, in the same order, as the constructor. No provider is called until
     * get().
     */
    public static BaseServicesCoreModule_ProvideAgentInfoServiceFactory create(BaseServicesCoreModule module, Provider<IIonWrapper> ionWrapperProvider, Provider<InteractionConfig> interactionConfigProvider, Provider<IRestMessageInspector> restMessageInspectorProvider, Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
        return new BaseServicesCoreModule_ProvideAgentInfoServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
    }

    /**
     * The module's result passes through Preconditions.checkNotNull. With the module method as
     * shown, that result is a new proxy on every call.
     */
    public static IAgentInfoService provideAgentInfoService(BaseServicesCoreModule instance, IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
        return Preconditions.checkNotNull(instance.provideAgentInfoService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
    }
}
