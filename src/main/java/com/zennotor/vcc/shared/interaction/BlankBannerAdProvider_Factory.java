/*
 * Lets Dagger build BlankBannerAdProvider from three providers. The constructor and create only
 * store the providers, so nothing is fetched until get runs. Each get then asks every provider for
 * a value and passes the values to newInstance, which always constructs a new object.
 */
package com.zennotor.vcc.shared.interaction;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.communication.service.IClientOperationService;

public final class BlankBannerAdProvider_Factory implements Factory<BlankBannerAdProvider> {
    private final Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider;
    private final Provider<IClientOperationService> clientOperationServiceProvider;
    private final Provider<ISessionObject> sessionObjectProvider;

    @Override // inject.Provider
    public BlankBannerAdProvider get() {
        // The argument order here (operation service, configuration, session) must match the
        // newInstance and constructor parameters, even though the fields are declared in a
        // different order.
        return newInstance(clientOperationServiceProvider.get(), clientApplicationConfigurationProvider.get(), sessionObjectProvider.get());
    }

    public BlankBannerAdProvider_Factory(Provider<IClientOperationService> clientOperationServiceProvider2, Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider2, Provider<ISessionObject> sessionObjectProvider2) {
        clientOperationServiceProvider = clientOperationServiceProvider2;
        clientApplicationConfigurationProvider = clientApplicationConfigurationProvider2;
        sessionObjectProvider = sessionObjectProvider2;
    }

    public static BlankBannerAdProvider_Factory create(Provider<IClientOperationService> clientOperationServiceProvider2, Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider2, Provider<ISessionObject> sessionObjectProvider2) {
        return new BlankBannerAdProvider_Factory(clientOperationServiceProvider2, clientApplicationConfigurationProvider2, sessionObjectProvider2);
    }

    /**
     * Builds directly from dependencies the caller already holds, with no provider lookups, and
     * passes them on in the same order.
     */
    public static BlankBannerAdProvider newInstance(IClientOperationService iClientOperationService, IClientApplicationConfigurationProvider iClientApplicationConfigurationProvider, ISessionObject iSessionObject) {
        return new BlankBannerAdProvider(iClientOperationService, iClientApplicationConfigurationProvider, iSessionObject);
    }
}
