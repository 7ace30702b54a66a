/*
 * Repeats a standing order through the home requests repository. On Success it records the order's
 * account, when the order has one, and then the order itself as the current selection. The result
 * is emitted unchanged either way, and a failure stores nothing.
 */
package com.calnono.one.sendmoney.domain.usecase.home

import app.core.result.Result2
import app.core.result.Result2.Success
import app.survey.error.SurveyError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import garnorex.ProductNavigator
import garnorex.ProductRoute
import sendmoney.home.SendMoneyHomeRequests
import standingorders.StandingOrdersModel

class SetSelectedStandingOrderUseCase(
    private val sendMoneyDetailRepository: SendMoneyHomeRequests,
    private val selectedSendMoneyTransferRepository: ProductNavigator,
    private val selectedSendMoneyAccountRepository: ProductRoute,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<StandingOrdersModel, Result2<Unit, SurveyError>>(dispatcherProvider) {
    override fun prepareFlow(input: StandingOrdersModel): Flow<Result2<Unit, SurveyError>> = flow {
        val result = sendMoneyDetailRepository.repeatStandingOrder(input)
        if (result is Success) {
            // An order without an account model adds only the order. This call leaves the account
            // store untouched.
            input.getAccountModel()?.let { selectedSendMoneyAccountRepository.add(it) }
            selectedSendMoneyTransferRepository.add(input)
        }
        emit(result)
    }
}
