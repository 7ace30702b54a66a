/*
 * Provides FetchExternalElriDorUseCase instances. get() resolves the TaxPort and
 * DispatcherProvider providers at call time and passes the results to newInstance, which
 * constructs the use case with them.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.port.TaxPort

/**
 * Dagger factory for FetchExternalElriDorUseCase. Its dependencies stay behind providers until
 * get().
 */
class FetchExternalElriDorUseCaseFactory(
    private val selveRiaRepository: Provider<TaxPort>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchExternalElriDorUseCase> {
    /**
     * No instance is cached here, so each call returns a new use case. Any sharing comes from how
     * the two providers resolve.
     */
    override fun get(): FetchExternalElriDorUseCase = newInstance(
        selveRiaRepository = selveRiaRepository.get(),
        dispatcherProvider = dispatcherProvider.get()
    )

    companion object {
        // Java-callable static wrapper around the constructor; it resolves neither provider.
        @JvmStatic
        fun create(
            selveRiaRepository: Provider<TaxPort>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): FetchExternalElriDorUseCaseFactory = FetchExternalElriDorUseCaseFactory(
            selveRiaRepository = selveRiaRepository,
            dispatcherProvider = dispatcherProvider
        )

        @JvmStatic
        fun newInstance(
            selveRiaRepository: TaxPort,
            dispatcherProvider: DispatcherProvider
        ): FetchExternalElriDorUseCase = FetchExternalElriDorUseCase(
            selveRiaRepository = selveRiaRepository,
            dispatcherProvider = dispatcherProvider
        )
    }
}
