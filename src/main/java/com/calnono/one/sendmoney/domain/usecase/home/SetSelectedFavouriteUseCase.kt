/*
 * Validates a chosen payee through the home requests repository. Only when validation returns
 * Success is the payee added to the product router as the selection. The validation result is
 * emitted unchanged, so on failure the collector receives the SurveyError and nothing is stored.
 */
package com.calnono.one.sendmoney.domain.usecase.home

import app.core.result.Result2
import app.core.result.Result2.Success
import app.survey.error.SurveyError
import beneficiary.Beneficiary
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import garnorex.ProductRouter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sendmoney.home.SendMoneyHomeRequests

class SetSelectedFavouriteUseCase(
    private val sendMoneyDetailRepository: SendMoneyHomeRequests,
    private val selectedPayeeRepository: ProductRouter,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<SetSelectedFavouriteUseCase.SetSelectedFavouriteInput, Result2<Boolean, SurveyError>>(dispatcherProvider) {

    override fun prepareFlow(input: SetSelectedFavouriteInput): Flow<Result2<Boolean, SurveyError>> = flow {
        // Validation runs before add so that a payee that fails validation is never stored.
        val result = sendMoneyDetailRepository.validatePayee(input.payee)
        if (result is Success) {
            selectedPayeeRepository.add(input.payee)
        }
        emit(result)
    }

    /**
     * Its toString prints only the payee, labelled Input.
     */
    data class SetSelectedFavouriteInput(
        val payee: Beneficiary
    ) {
        override fun toString(): String = "Input(payee=$payee)"
    }
}
