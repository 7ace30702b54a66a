/*
 * Builds CheckConnectivityUseCase instances for dependency injection: create stores the two
 * providers, and get resolves them and passes the results to newInstance, which calls the
 * constructor.
 */
package com.calnono.one.pl.domain.connectivity.usecase

import javax.inject.Provider
import dagger.internal.Factory
import app.featureflags2.FeatureFlag
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class CheckConnectivityUseCaseFactory(
    private val polandNetworkManagerProvider: Provider<FeatureFlag>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<CheckConnectivityUseCase> {
    /**
     * Resolves both providers on every call, feature flag first, so each call returns a new use
     * case.
     */
    override fun get(): CheckConnectivityUseCase =
        newInstance(polandNetworkManagerProvider.get(), dispatcherProviderProvider.get())

    companion object {
        @JvmStatic
        fun create(
            polandNetworkManagerProvider: Provider<FeatureFlag>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): CheckConnectivityUseCaseFactory =
            CheckConnectivityUseCaseFactory(polandNetworkManagerProvider, dispatcherProviderProvider)

        // Skips the providers entirely, for callers that already hold the flag and the dispatcher
        // provider.
        @JvmStatic
        fun newInstance(
            polandNetworkManager: FeatureFlag,
            dispatcherProvider: DispatcherProvider
        ): CheckConnectivityUseCase =
            CheckConnectivityUseCase(polandNetworkManager, dispatcherProvider)
    }
}
