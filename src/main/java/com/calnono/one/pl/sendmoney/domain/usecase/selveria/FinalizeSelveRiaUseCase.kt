/*
 * Submits a SelveRia transaction model through the tax port and passes the port's Result2 on
 * unchanged as the only value of a cold flow, so nothing is sent until the flow is collected.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import app.core.result.Result2
import app.port.TaxPort
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import selveria.SelveRiaSubmitResult
import selveria.SelveRiaTransactionModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FinalizeSelveRiaUseCase(
    private val selveRiaRepository: TaxPort,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<SelveRiaTransactionModel, Result2<Unit, SelveRiaSubmitResult>>(dispatcherProvider) {

    override fun prepareFlow(input: SelveRiaTransactionModel): Flow<Result2<Unit, SelveRiaSubmitResult>> = flow {
        val result = selveRiaRepository.submitSelveRia(input)
        emit(result)
    }

}
