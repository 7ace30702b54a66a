/*
 * Records a chosen GarvaRenModel as the current selection and emits one Result2. REALIZED
 * transfers are first repeated through SendMoneyHomeRequests and are selected only if that returns
 * Success; any other payment type is selected at once and reported as success.
 */
package com.calnono.one.sendmoney.domain.usecase.home

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import app.survey.error.SurveyError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sendmoney.home.SendMoneyHomeRequests
import app.core.result.Result2
import app.core.result.successUnit
import garnorex.ProductRoute as SelectedSendMoneyAccountRepository
import garnorex.ProductNavigator as SelectedSendMoneyTransferRepository

class SetSelectedTransferUseCase(
    private val sendMoneyDetailRepository: SendMoneyHomeRequests,
    private val selectedSendMoneyTransferRepository: SelectedSendMoneyTransferRepository,
    private val selectedSendMoneyAccountRepository: SelectedSendMoneyAccountRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GarvaRenModel, Result2<Unit, SurveyError>>(dispatcherProvider) {

    /**
     * The flow is cold: each collection reruns repeatTransfer and the selection.
     */
    override fun prepareFlow(input: GarvaRenModel): Flow<Result2<Unit, SurveyError>> = flow {
        when (input.paymentType) {
            // Realized transfers go through the detail repository and are only selected when that succeeds
            GarvaRenModel.PaymentType.REALIZED -> {
                val result = sendMoneyDetailRepository.repeatTransfer(input)
                if (result is Result2.Success) {
                    applySelection(input)
                }
                // The repository result is emitted unchanged, so a failure reaches the collector
                // with its SurveyError and leaves nothing selected.
                emit(result)
            }

            else -> {
                applySelection(input)
                emit(successUnit())
            }
        }
    }

    private fun applySelection(input: GarvaRenModel) {
        // A model without an accountModel stores only the transfer; when one is present, the
        // account is added before the transfer.
        input.accountModel?.let { selectedSendMoneyAccountRepository.add(it) }
        selectedSendMoneyTransferRepository.add(input)
    }
}
