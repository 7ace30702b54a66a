/*
 * Supplies ExecuteRemovePayeeUseCase through a dagger Factory: create wraps the two providers, and
 * get resolves them and passes the values to newExecuteRemovePayeeUseCase, giving a new use case
 * on each call.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.payee.remove

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import repository.RemovePayeesRepository

class ExecuteRemovePayeeUseCase_Factory(private val removePayeesRepository: Provider<RemovePayeesRepository>, private val dispatcherProvider: Provider<DispatcherProvider>) : Factory<ExecuteRemovePayeeUseCase> {
    /**
     * Providers are read on every call, so a provider that returns fresh objects gives each use
     * case its own repository and dispatcher provider.
     */
    override fun get(): ExecuteRemovePayeeUseCase = newExecuteRemovePayeeUseCase(removePayeesRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(removePayeesRepository: Provider<RemovePayeesRepository>, dispatcherProvider: Provider<DispatcherProvider>): ExecuteRemovePayeeUseCase_Factory = ExecuteRemovePayeeUseCase_Factory(removePayeesRepository, dispatcherProvider)

        @JvmStatic
        fun newExecuteRemovePayeeUseCase(removePayeesRepository: RemovePayeesRepository, dispatcherProvider: DispatcherProvider): ExecuteRemovePayeeUseCase = ExecuteRemovePayeeUseCase(removePayeesRepository, dispatcherProvider)
    }
}
