/*
 * Checks whether the easy-pay operation can be split into instalments. When it can, the flow emits
 * an empty success and then the options loaded from the gateway. When the check fails, it emits
 * only that check's error.
 */
package com.calnono.one.cards.domain.usecase.transactiondetail

import com.calnono.one.domain.model.easypay.EasyPayOptionsModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import easypay.model.EasyPayError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.operative.EasyPayFlow
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success

class GetEasyPayOptionsWrapperUseCase(
    private val cardEasyPayOperativeRepository: EasyPayFlow,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<List<EasyPayOptionsModel>, EasyPayError>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit):
            Flow<Result2<List<EasyPayOptionsModel>, EasyPayError>> = flow {
        val easyPayResponse = cardEasyPayOperativeRepository.checkFractionable()
        // An empty list goes out first, then the loaded options
        if (easyPayResponse is Result2.Success) {
            // On success collectors receive two values, and the second one can still be a Failure
            // from getEasyPayOptions.
            emit(success(listOf()))
            emit(cardEasyPayOperativeRepository.getEasyPayOptions())
        }
        // Result2 has only Success and Failure here, so exactly one of these two branches runs.
        if (easyPayResponse is Result2.Failure)
            emit(failure(easyPayResponse.error))
    }
}
