/*
 * Supplies ClearBraraTecUseCase instances to Dagger. The holder and dispatcher providers are kept
 * unresolved until get, which resolves them and hands the values to newInstance.
 */
package com.calnono.one.loans.domain.usecase.filter

import javax.inject.Provider
import dagger.internal.Factory
import app.filter4.OfferFilterHolder
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class ClearBraraTecUseCaseFactory(
    private val repository: Provider<OfferFilterHolder>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ClearBraraTecUseCase> {
    /**
     * Each call resolves both providers afresh before building the use case.
     */
    override fun get(): ClearBraraTecUseCase = newInstance(repository.get(), dispatcherProvider.get())

    companion object {
        // Wraps the providers without resolving them.
        @JvmStatic
        fun create(
            repository: Provider<OfferFilterHolder>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = ClearBraraTecUseCaseFactory(repository, dispatcherProvider)

        // Constructs the use case from concrete dependencies; get routes through here.
        @JvmStatic
        fun newInstance(
            repository: OfferFilterHolder,
            dispatcherProvider: DispatcherProvider
        ) = ClearBraraTecUseCase(repository, dispatcherProvider)
    }
}
