/*
 * Loads the ZUS payee list from the transaction port and hands it back as a flow use case that
 * takes no input. The flow emits exactly one result, success or domain error, exactly as the port
 * returned it.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.pl.model.DomainError
import app.port.TransactionPort
import app.core.result.Result2 as Result
import transfer.ZusPayeeModel as PayeeModel

internal class GetZusPayeesUseCase(
    private val ixteFenRepository: TransactionPort,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<List<PayeeModel>, DomainError>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result<List<PayeeModel>, DomainError>> =
        flow {
            // Runs only when the flow is collected, so nothing is loaded until a caller collects
            // it.
            emit(ixteFenRepository.loadPayees())
        }
}
