/*
 * Marks a standing order item as selected so its details can be shown. The item is first passed to
 * the payee list source's updateItem. Only on success are the item's source account number and the
 * item itself added to the two product stores, and then a Unit success is emitted. A failure wraps
 * the source error in ServiceError and leaves both stores untouched.
 */
package com.calnono.one.sendmoney.domain.usecase.standingorderv2

import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.successUnit
import app.standingorder2.StandingOrderItemModel
import app.survey.error.SurveyError
import com.calnono.one.domain.common.id.CustomIdentifiable
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import garnorex.ProductNavigator
import garnorex.ProductRoute
import sendmoney.home.SendMoneyPayeeListSource

class LoadSendMoneyStandingOrderDetailsUseCase(
    private val standingOrdersRepository: SendMoneyPayeeListSource,
    private val selectedSendMoneyAccountRepository: ProductRoute,
    private val selectedSendMoneyTransferRepository: ProductNavigator,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<StandingOrderItemModel, Result<Unit, SurveyError>>(dispatcherProvider) {

    override fun prepareFlow(input: StandingOrderItemModel): Flow<Result<Unit, SurveyError>> =
        flow {
            when (val result = standingOrdersRepository.updateItem(input)) {
                is Result.Success -> {
                    // Both adds run only after updateItem succeeded, so a failed update never
                    // stores the account without the item.
                    selectedSendMoneyAccountRepository.add(CustomIdentifiable(input.sourceAccountNumber))
                    selectedSendMoneyTransferRepository.add(input)
                    emit(successUnit())
                }
                is Result.Failure -> {
                    emit(failure(SurveyError.ServiceError(domainError = result.error)))
                }
            }
        }
}
