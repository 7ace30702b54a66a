/*
 * Dagger factory for SetSelectedFundUseCase, where create only keeps the two providers and get
 * resolves both of them on every call before building a new use case through newInstance.
 */
package com.calnono.one.funds.domain.usecase.selected

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import model.contract.ContractF as SelectedFundRepository

class SetSelectedFundUseCaseFactory(
    private val repository: Provider<SelectedFundRepository>,
    private val dispatcher: Provider<DispatcherProvider>
) : Factory<SetSelectedFundUseCase> {

    override fun get(): SetSelectedFundUseCase {
        return newInstance(repository.get(), dispatcher.get())
    }

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<SelectedFundRepository>,
            dispatcher: Provider<DispatcherProvider>
        ) = SetSelectedFundUseCaseFactory(repository, dispatcher)

        /**
         * Calls the constructor directly with instances that are already resolved, so no provider
         * lookup happens here.
         */
        @JvmStatic
        fun newInstance(
            repository: SelectedFundRepository,
            dispatcher: DispatcherProvider
        ) = SetSelectedFundUseCase(repository, dispatcher)
    }

}
