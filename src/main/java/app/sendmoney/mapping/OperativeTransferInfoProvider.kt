/*
 * Builds a SendMoneySummaryDataModel for a given SendMoneyStep, with one method for non-SEPA
 * transfers and one for SEPA transfers. The focus requester and the navigation callbacks are
 * optional and default to null.
 */
package app.sendmoney.mapping

import androidx.compose.ui.focus.FocusRequester
import app.stepper.Step
import app.stepper.StepImpl
import app.summary.model.SendMoneyStep
import app.summary.model.SendMoneySummaryDataModel as SummaryDataModel

interface OperativeTransferInfoProvider {
    fun getNoSepaTransferInfo(
        operativeListType: SendMoneyStep,
        labelFocusRequester: FocusRequester? = null,
        goToSelectionStep: (() -> Unit)? = null,
        goToStep: ((StepImpl<Step>) -> Unit)? = null,
    ): SummaryDataModel

    fun getSepaTransferInfo(
        operativeListType: SendMoneyStep,
        labelFocusRequester: FocusRequester? = null,
        goToSelectionStep: (() -> Unit)? = null,
        goToStep: ((StepImpl<Step>) -> Unit)? = null,
    ): SummaryDataModel
}
