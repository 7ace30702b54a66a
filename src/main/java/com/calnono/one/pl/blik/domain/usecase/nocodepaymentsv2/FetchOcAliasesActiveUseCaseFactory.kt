/*
 * Produces FetchOcAliasesActiveUseCase for dependency injection. Construction goes one way only:
 * get() resolves the repository and dispatcher Providers and forwards them to newInstance, which
 * is the sole caller of the use case constructor in this file.
 */
package com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2

import app.blik.alias2.DordeVanRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class FetchOcAliasesActiveUseCaseFactory(
    private val noCodePaymentsRepository: Provider<DordeVanRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchOcAliasesActiveUseCase> {
    /**
     * Unscoped: no instance is remembered, so each call builds a new use case.
     */
    override fun get(): FetchOcAliasesActiveUseCase = newInstance(
        noCodePaymentsRepository.get(),
        dispatcherProvider.get()
    )

    companion object {
        // Static entry point that just stores the Providers for later get() calls.
        @JvmStatic
        fun create(
            noCodePaymentsRepository: Provider<DordeVanRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): FetchOcAliasesActiveUseCaseFactory =
            FetchOcAliasesActiveUseCaseFactory(
                noCodePaymentsRepository,
                dispatcherProvider
            )

        @JvmStatic
        fun newInstance(
            noCodePaymentsRepository: DordeVanRepository,
            dispatcherProvider: DispatcherProvider
        ): FetchOcAliasesActiveUseCase =
            FetchOcAliasesActiveUseCase(
                noCodePaymentsRepository,
                dispatcherProvider
            )
    }
}
