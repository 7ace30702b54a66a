package app.sendmoney.mapping

import androidx.compose.ui.focus.FocusRequester
import app.stepper.Step
import app.stepper.StepImpl
import app.summary.model.SendMoneyStep
import app.summary.model.SendMoneySummaryDataModel as SummaryDataModel

/**
 * Interface for providing summary data for the sendmoney operative.
 */
interface SummaryDataProvider {
    /**
     * Returns the summary data for the given [SendMoneyStep].
     *
     * @param operativeListType The type of the sendmoney operative.
     * @param labelFocusRequester The focus requester of the label.
     * @param showPdf A function to handle showing a PDF.
     * @param goToSelectionStep A function to handle navigating to the selection step.
     * @param goToStep A function to handle navigating to a given step.
     * @return A [SummaryDataModel] containing the summary data.
     */
    fun getSummaryData(
        operativeListType: SendMoneyStep,
        labelFocusRequester: FocusRequester? = null,
        showPdf: (String) -> Unit,
        goToSelectionStep: (() -> Unit)? = null,
        goToStep: ((StepImpl<out Step>) -> Unit)? = null
    ): SummaryDataModel
}
