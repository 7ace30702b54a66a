/*
 * Supplies GetBraraTecUseCase instances to Dagger. The factory keeps providers for the filter
 * holder and the dispatcher provider and resolves them only inside get, delegating construction to
 * newInstance.
 */
package com.calnono.one.loans.domain.usecase.filter

import javax.inject.Provider
import dagger.internal.Factory
import app.filter4.OfferFilterHolder
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetBraraTecUseCaseFactory(
    private val filterRepository: Provider<OfferFilterHolder>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetBraraTecUseCase> {
    /**
     * Both providers are queried on every call; the return type is inferred from newInstance.
     */
    override fun get() = newInstance(filterRepository.get(), dispatcherProvider.get())

    companion object {
        // Stores the providers unresolved.
        @JvmStatic
        fun create(
            filterRepository: Provider<OfferFilterHolder>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = GetBraraTecUseCaseFactory(filterRepository, dispatcherProvider)

        // Constructs the use case from concrete dependencies; get routes through here.
        @JvmStatic
        fun newInstance(
            filterRepository: OfferFilterHolder,
            dispatcherProvider: DispatcherProvider
        ) = GetBraraTecUseCase(filterRepository, dispatcherProvider)
    }
}
