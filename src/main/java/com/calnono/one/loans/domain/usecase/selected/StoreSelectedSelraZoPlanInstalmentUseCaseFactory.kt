/*
 * Dagger factory that binds a provider of the aliased instalment repository and a
 * DispatcherProvider provider to StoreSelectedSelraZoPlanInstalmentUseCase. Construction stores
 * the providers. get() resolves them and calls the static provide method, which invokes the use
 * case constructor.
 */
package com.calnono.one.loans.domain.usecase.selected

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import model.contract.ContractI as SelectedLoanInstalmentRepository

/**
 * get() builds a new StoreSelectedSelraZoPlanInstalmentUseCase every time. It resolves
 * the repository and dispatcher at that point, not at factory construction.
 */
class StoreSelectedSelraZoPlanInstalmentUseCaseFactory(
    private val repository: javax.inject.Provider<SelectedLoanInstalmentRepository>,
    private val dispatcher: javax.inject.Provider<DispatcherProvider>
) : dagger.internal.Factory<StoreSelectedSelraZoPlanInstalmentUseCase> {

    /**
     * Named arguments tie each resolved value to the matching provide parameter.
     */
    override fun get(): StoreSelectedSelraZoPlanInstalmentUseCase {
        return provideStoreSelectedSelraZoPlanInstalmentUseCase(repository = repository.get(), dispatcher = dispatcher.get())
    }

    companion object {
        /**
         * The static create() wraps the constructor and takes the same providers in the same
         * order.
         */
        @JvmStatic
        fun create(repository: javax.inject.Provider<SelectedLoanInstalmentRepository>, dispatcher: javax.inject.Provider<DispatcherProvider>): StoreSelectedSelraZoPlanInstalmentUseCaseFactory {
            return StoreSelectedSelraZoPlanInstalmentUseCaseFactory(repository = repository, dispatcher = dispatcher)
        }

        /**
         * Use this when the repository and dispatcher are already resolved. No providers are
         * involved.
         */
        @JvmStatic
        fun provideStoreSelectedSelraZoPlanInstalmentUseCase(repository: SelectedLoanInstalmentRepository, dispatcher: DispatcherProvider): StoreSelectedSelraZoPlanInstalmentUseCase {
            return StoreSelectedSelraZoPlanInstalmentUseCase(repository, dispatcher)
        }
    }
}
