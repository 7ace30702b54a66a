/*
 * Supplies SetUpRemovePayeesUseCase through a dagger Factory: create stores the repository and
 * dispatcher providers, and get resolves both and builds the use case through
 * newSetUpRemovePayeesUseCase.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.payee.remove

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import repository.RemovePayeesRepository

class SetUpRemovePayeesUseCase_Factory(private val removePayeesRepository: Provider<RemovePayeesRepository>, private val dispatcherProvider: Provider<DispatcherProvider>) : Factory<SetUpRemovePayeesUseCase> {
    override fun get(): SetUpRemovePayeesUseCase = newSetUpRemovePayeesUseCase(removePayeesRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(removePayeesRepository: Provider<RemovePayeesRepository>, dispatcherProvider: Provider<DispatcherProvider>): SetUpRemovePayeesUseCase_Factory = SetUpRemovePayeesUseCase_Factory(removePayeesRepository, dispatcherProvider)

        // Static entry point that builds the use case from already resolved values without
        // touching the providers; get delegates here, so both paths construct it the same way.
        @JvmStatic
        fun newSetUpRemovePayeesUseCase(removePayeesRepository: RemovePayeesRepository, dispatcherProvider: DispatcherProvider): SetUpRemovePayeesUseCase = SetUpRemovePayeesUseCase(removePayeesRepository, dispatcherProvider)
    }
}
