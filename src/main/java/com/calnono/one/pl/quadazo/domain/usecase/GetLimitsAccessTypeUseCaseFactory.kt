/*
 * Supplies GetLimitsAccessTypeUseCase instances built from an AccessTypeStore and a
 * DispatcherProvider; get resolves the two providers and delegates construction to newInstance.
 */
package com.calnono.one.pl.quadazo.domain.usecase

import app.access2.AccessTypeStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Both providers are kept unread until get runs.
 */
class GetLimitsAccessTypeUseCaseFactory(
    private val accessTypeRepositoryProvider: Provider<AccessTypeStore>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<GetLimitsAccessTypeUseCase> {
    /**
     * Provider order matters: the store goes first and the dispatcher second, matching the
     * newInstance parameters.
     */
    public override fun `get`(): GetLimitsAccessTypeUseCase = newInstance(
        accessTypeRepositoryProvider.`get`(),
        dispatcherProviderProvider.`get`()
    )

    public companion object {
        @JvmStatic
        public fun create(
            accessTypeRepositoryProvider: Provider<AccessTypeStore>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): GetLimitsAccessTypeUseCaseFactory = GetLimitsAccessTypeUseCaseFactory(accessTypeRepositoryProvider,
                dispatcherProviderProvider)

        // Bypasses the providers and constructs the use case from values the caller already has.
        @JvmStatic
        public fun newInstance(accessTypeRepository: AccessTypeStore,
                dispatcherProvider: DispatcherProvider): GetLimitsAccessTypeUseCase =
                GetLimitsAccessTypeUseCase(accessTypeRepository, dispatcherProvider)
    }
}
