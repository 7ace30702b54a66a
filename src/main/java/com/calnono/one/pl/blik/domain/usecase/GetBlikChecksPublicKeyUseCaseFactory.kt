/*
 * Dagger factory for GetBlikChecksPublicKeyUseCase with two providers, the BLIK API service and
 * the dispatcher provider. get() reads both providers and passes the values to newInstance, which
 * calls the use case constructor. create only stores the providers in a new factory.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

public class GetBlikChecksPublicKeyUseCaseFactory(
    private val blikRepositoryProvider: Provider<BlikApiService>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetBlikChecksPublicKeyUseCase> {
    /**
     * The repository provider is read before the dispatcher provider, matching the parameter order
     * of newInstance.
     */
    public override fun `get`(): GetBlikChecksPublicKeyUseCase =
        newInstance(blikRepositoryProvider.`get`(), dispatcherProvider.`get`())

    public companion object {
        // Static hook for generated code; it resolves neither provider.
        @JvmStatic
        public fun create(blikRepositoryProvider: Provider<BlikApiService>,
            dispatcherProvider: Provider<DispatcherProvider>):
            GetBlikChecksPublicKeyUseCaseFactory =
            GetBlikChecksPublicKeyUseCaseFactory(blikRepositoryProvider, dispatcherProvider)

        // Builds the use case from values the caller already has, bypassing the providers
        // entirely.
        @JvmStatic
        public fun newInstance(blikRepository: BlikApiService, dispatcherProvider: DispatcherProvider): GetBlikChecksPublicKeyUseCase =
            GetBlikChecksPublicKeyUseCase(blikRepository, dispatcherProvider)
    }
}
