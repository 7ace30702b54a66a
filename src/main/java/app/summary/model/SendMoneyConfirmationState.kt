/*
 * Holds the state of the confirmation step: the summary data, the confirm button state and its
 * click handler, the email-notification checkbox with optional callbacks, and the typed email.
 * Defaults leave the button enabled, the checkbox hidden and the email empty.
 */
package app.summary.model

import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import app.summary.model.SendMoneySummaryDataModel as SummaryDataModel

data class SendMoneyConfirmationState(
    val summaryData: SummaryDataModel,
    val confirmButtonState: PelmeTorState = PelmeTorState.ENABLED,
    val confirmButtonClick: () -> Unit,
    val isEmailNotificationCheckBoxVisible: Boolean = false,
    val onEmailNotificationChecked: ((Boolean) -> Unit)? = null,
    val onEmailChanged: ((String) -> Unit)? = null,
    val emailInputText: String = ""
)
