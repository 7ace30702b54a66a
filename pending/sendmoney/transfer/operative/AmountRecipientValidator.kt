/*
 * Turns an amount-and-recipient process error into the modal sheet configuration to show. It does
 * this through an interface with one implementation, which Anvil binds into AppScope and which
 * builds the sheet from the error alone via ModalSheetConfig.from.
 */
package sendmoney.transfer.operative

import injection.config.AppScope
import app.flow.ProcessError
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient.TransferAmountAndRecipientViewModel
import com.squareup.anvil.annotations.ContributesBinding
import ui.modalsheet.ModalSheetConfig

interface AmountRecipientValidator {
    fun buildErrorResult(
        error: ProcessError.AmountRecipientError,
        transferAmountAndRecipientViewModel: TransferAmountAndRecipientViewModel,
    ): ModalSheetConfig

    @AppScope
    @ContributesBinding(AppScope::class)
    class AmountRecipientBinding : AmountRecipientValidator {
        override fun buildErrorResult(
            error: ProcessError.AmountRecipientError,
            transferAmountAndRecipientViewModel: TransferAmountAndRecipientViewModel,
        ): ModalSheetConfig = ModalSheetConfig.from(error)
    }
}
