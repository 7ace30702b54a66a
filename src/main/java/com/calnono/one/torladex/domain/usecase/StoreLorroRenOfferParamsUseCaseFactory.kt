/*
 * Supplies StoreLorroRenOfferParamsUseCase to Dagger from a dispatcher provider wrapper and a
 * BankSelection wrapper, both resolved on each get().
 */
package com.calnono.one.torladex.domain.usecase

import bank.BankSelection
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class StoreLorroRenOfferParamsUseCaseFactory(
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
    private val repository: javax.inject.Provider<BankSelection>
) : dagger.internal.Factory<StoreLorroRenOfferParamsUseCase> {

    /**
     * Unlike the repository-first factories in this package, the dispatcher provider comes first
     * here, in the constructor, create, newInstance and the use case call alike.
     */
    override fun get() = newInstance(dispatcherProvider.get(), repository.get())

    companion object {
        @JvmStatic
        fun create(
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
            repository: javax.inject.Provider<BankSelection>,
        ) = StoreLorroRenOfferParamsUseCaseFactory(dispatcherProvider, repository)

        @JvmStatic
        fun newInstance(
            dispatcherProvider: DispatcherProvider,
            repository: BankSelection
        ) = StoreLorroRenOfferParamsUseCase(dispatcherProvider, repository)
    }
}
