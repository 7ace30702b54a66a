/*
 * Runs the easy-pay fractionable check once per collection and emits its Result2 unchanged: Unit
 * on success or the EasyPayError.
 */
package com.calnono.one.cards.domain.usecase.transactiondetail

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import easypay.model.EasyPayError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.operative.EasyPayFlow
import app.core.result.Result2

class IsCardTransactionFractionableUseCase(
    private val cardEasyPayOperativeRepository: EasyPayFlow,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<Unit, EasyPayError>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit):
            Flow<Result2<Unit, EasyPayError>> = flow {
        // This is the same check GetEasyPayOptionsWrapperUseCase runs, but no options are loaded
        // afterwards.
        val easyPayResponse = cardEasyPayOperativeRepository.checkFractionable()
        emit(easyPayResponse)
    }
}
