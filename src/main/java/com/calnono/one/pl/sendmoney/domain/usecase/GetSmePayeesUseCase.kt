/*
 * Exposes the account-list port's payee read as an input-less FlowUseCase that emits one Result2
 * of payee list or DomainError.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.pl.model.DomainError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.port.AccountListPort
import app.core.result.Result2
import app.sme.model.SmePayeeModel

class GetSmePayeesUseCase(
    private val pelbeDexRepository: AccountListPort,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<List<SmePayeeModel>, DomainError>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Result2<List<SmePayeeModel>, DomainError>> =
        flow {
            // The list is emitted as returned, with no filtering, sorting or emptiness check, and
            // each collection calls the port again.
            emit(pelbeDexRepository.getPayees())
        }
}
