/*
 * Lets Dagger create ClientUpgradeService from one interaction operations service provider. get
 * fetches from the provider and hands the result to newInstance, which always constructs a new
 * object.
 */
package com.zennotor.vcc.shared.interaction;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.shared.communication.service.IInteractionOperationsService;

public final class ClientUpgradeService_Factory implements Factory<ClientUpgradeService> {
    private final Provider<IInteractionOperationsService> interactionOperationsServiceProvider;

    @Override // inject.Provider
    public ClientUpgradeService get() {
        // Nothing is cached here, so two get calls give two separate services.
        return newInstance(interactionOperationsServiceProvider.get());
    }

    public ClientUpgradeService_Factory(Provider<IInteractionOperationsService> provider) {
        interactionOperationsServiceProvider = provider;
    }

    public static ClientUpgradeService_Factory create(Provider<IInteractionOperationsService> provider) {
        return new ClientUpgradeService_Factory(provider);
    }

    public static ClientUpgradeService newInstance(IInteractionOperationsService iInteractionOperationsService) {
        return new ClientUpgradeService(iInteractionOperationsService);
    }
}
