/*
 * Injection factory for FetchAndMatchOnlyOcAliasActiveUseCase: create() wraps a repository
 * Provider and a dispatcher Provider, get() resolves both on each call, and newInstance() turns
 * the resolved pair into a new use case.
 */
package com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2

import app.blik.alias2.DordeVanRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class FetchAndMatchOnlyOcAliasActiveUseCaseFactory(
    private val noCodePaymentsRepository: Provider<DordeVanRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchAndMatchOnlyOcAliasActiveUseCase> {
    /**
     * Resolving inside get() rather than in the constructor defers lookup of the repository and
     * dispatcher provider until a use case is requested.
     */
    override fun get(): FetchAndMatchOnlyOcAliasActiveUseCase = newInstance(
        noCodePaymentsRepository.get(),
        dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            noCodePaymentsRepository: Provider<DordeVanRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): FetchAndMatchOnlyOcAliasActiveUseCaseFactory =
            FetchAndMatchOnlyOcAliasActiveUseCaseFactory(
                noCodePaymentsRepository,
                dispatcherProvider
            )

        // Keep argument order aligned with the constructor: repository, then dispatcher provider.
        @JvmStatic
        fun newInstance(
            noCodePaymentsRepository: DordeVanRepository,
            dispatcherProvider: DispatcherProvider
        ): FetchAndMatchOnlyOcAliasActiveUseCase =
            FetchAndMatchOnlyOcAliasActiveUseCase(
                noCodePaymentsRepository,
                dispatcherProvider
            )
    }
}
