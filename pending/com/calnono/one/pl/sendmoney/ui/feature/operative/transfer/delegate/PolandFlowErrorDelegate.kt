/*
 * Turns three transfer-validation flow errors into alert dialogs for the amount-and-recipient
 * screen and wires each dialog button to an action on its view model. handleFlowError picks the
 * dialog by the runtime type of the error's flowErrorType, and most buttons clear the account
 * field. For the two wrong-type errors, the primary button runs a private helper. That helper
 * casts the error type back and passes its validateRecipientResponse to
 * proceedWithInternationalTransfer.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.delegate

import app.sendmoney.alertdialog.SendMoneyFlowAlertDialog
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient.TransferAmountAndRecipientViewModel
import com.squareup.anvil.annotations.ContributesBinding
import app.flow.ProcessError
import sendmoney.transfer.operative.AmountRecipientValidator
import res.DrawableIds
import resources.ResourceIds
import injection.config.AppScope
import transfer.validation.NoRegularTransferAllowed
import transfer.validation.WrongNationalTransferTypeSelected
import transfer.validation.WrongTransferTypeSelected

/**
 * Anvil contributes this class as the AmountRecipientValidator binding in AppScope and drops
 * AmountRecipientValidator.Default, so code asking for the interface in that scope receives this
 * one.
 */
@AppScope
@ContributesBinding(
    AppScope::class,
    replaces = [AmountRecipientValidator.Default::class]
)
class PolandFlowErrorDelegate : AmountRecipientValidator {

    // Builds the alert for the Poland-specific flow errors; any other error yields null.
    override fun handleFlowError(
        error: ProcessError.FlowError,
        viewModel: TransferAmountAndRecipientViewModel
    ): SendMoneyFlowAlertDialog? {

        return when (error.flowErrorType) {

            is NoRegularTransferAllowed -> {

                // No button text resources are passed here, so the constructor's defaults apply,
                // and every button only clears the account field.
                SendMoneyFlowAlertDialog(
                    titleRes = ResourceIds.noRegularTransferTitle,
                    descriptionRes = ResourceIds.noRegularTransferDescription,
                    image = DrawableIds.alertIcon,

                    onPrimaryBtnClicked = viewModel::clearAccountField,
                    onSecondaryBtnClicked = viewModel::clearAccountField,
                    onThirdBtnClicked = viewModel::clearAccountField
                )
            }

            is WrongTransferTypeSelected -> {

                // The primary button continues the transfer with the response carried by the
                // error, while the other two buttons clear the account field.
                SendMoneyFlowAlertDialog(
                    titleRes = ResourceIds.wrongTransferTypeTitle,
                    descriptionRes = ResourceIds.wrongTransferTypeDescription,

                    image = DrawableIds.alertIcon,
                    primaryBtnTextRes = ResourceIds.wrongTransferTypePrimaryButton,
                    secondaryBtnTextRes = ResourceIds.wrongTransferTypeSecondaryButton,

                    onPrimaryBtnClicked = {
                        applyAmountError(viewModel, error)
                    },

                    onSecondaryBtnClicked = viewModel::clearAccountField,
                    onThirdBtnClicked = viewModel::clearAccountField
                )
            }

            is WrongNationalTransferTypeSelected -> {

                // Same layout as the previous case with its own strings, but the primary button
                // goes through applyRecipientError.
                SendMoneyFlowAlertDialog(
                    titleRes = ResourceIds.wrongNationalTransferTypeTitle,
                    descriptionRes = ResourceIds.wrongNationalTransferTypeDescription,

                    image = DrawableIds.alertIcon,
                    primaryBtnTextRes = ResourceIds.wrongNationalTransferTypePrimaryButton,
                    secondaryBtnTextRes = ResourceIds.wrongNationalTransferTypeSecondaryButton,

                    onPrimaryBtnClicked = {
                        applyRecipientError(viewModel, error)
                    },

                    onSecondaryBtnClicked = viewModel::clearAccountField,
                    onThirdBtnClicked = viewModel::clearAccountField
                )
            }

            else -> null
        }
    }

    private fun applyAmountError(
        model: TransferAmountAndRecipientViewModel,
        error: ProcessError.FlowError
    ) {

        // The cast runs only when the button is clicked. It holds because only the
        // WrongTransferTypeSelected branch calls this, and any other type would throw
        // ClassCastException.
        val response =
            (error.flowErrorType as WrongTransferTypeSelected).validateRecipientResponse

        model.proceedWithInternationalTransfer(response)
    }

    private fun applyRecipientError(
        model: TransferAmountAndRecipientViewModel,
        error: ProcessError.FlowError
    ) {

        // Mirrors applyAmountError: only the cast type differs, and the response goes to the same
        // proceedWithInternationalTransfer call.
        val response =
            (error.flowErrorType as WrongNationalTransferTypeSelected).validateRecipientResponse

        model.proceedWithInternationalTransfer(response)
    }
}
