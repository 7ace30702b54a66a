/*
 * Routes a dialog result: a PaymentStatusHolder command sets the view model's payment result type,
 * and any other command is only logged.
 */
package eu.pelravex.vas.s.payment

import android.os.Parcelable
import eu.pelravex.vas.feedback.Sentiment
import eu.pelravex.vas.payment2.BaseDialogViewModel
import eu.pelravex.vas.util.logDebug
import kotlinx.coroutines.flow.MutableStateFlow

class CommandHandler(
    private val viewModel: WebViewPaymentViewModel,
    commandFlow: MutableStateFlow<Parcelable?>
) : BaseDialogViewModel(commandFlow) {

    override fun onDialogResult(key: Sentiment, command: Parcelable?) {
        // The sentiment key is not read here; only the command's type picks the branch.
        when (command) {
            is PaymentStatusHolder -> viewModel.logicObjects.setPaymentResultType(command.getPaymentStatus())
            else -> logDebug("unknown command: $command")
        }
    }
}
