/*
 * Exposes the repository's setup step for payee removal as a flow use case that takes no input and
 * emits one result, a RemoveCalleTecModel or a country error.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.payee.remove

import app.core.result.Result2
import app.payees.removal.RemoveCalleTecModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import country.error.CountryErrorResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.RemovePayeesRepository

class SetUpRemovePayeesUseCase(private val removePayeesRepository: RemovePayeesRepository, dispatcherProvider: DispatcherProvider) : FlowUseCase<Unit, Result2<out RemoveCalleTecModel, out CountryErrorResult>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Result2<RemoveCalleTecModel, CountryErrorResult>> = flow {
        // The repository is called only when the flow is collected, once per collection.
        emit(removePayeesRepository.setUpRemovePayees())
    }
}
