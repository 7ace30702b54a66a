/*
 * Shows a confirmation dialog for removing an account number and reports the user's choice to the
 * parent as a fragment result. onCreateView configures the generic base dialog and then lets the
 * base build the view. The content initializer fills the title and account texts from the dialog's
 * arguments. Both buttons post a Bundle under "request_key" with EXTRA_BUTTON_ACTION_RESULT set to
 * true or false, and then dismiss the dialog.
 */
package com.calnono.one.pl.blik.ui.features.settings.phonetransfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import app.resources10.LayoutIds
import strings.StringIds
import com.calnono.one.pl.blik.databinding.DialogPhoneTransferRemoveNumberBinding
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment

internal class RemoveNumberConfirmationDialog : CustomGenericDialogFragment() {

    companion object {

        private fun bindDialogViews(
            dialog: CustomGenericDialogFragment,
            view: View
        ) {
            // requireArguments throws IllegalStateException when the dialog was created without
            // arguments. A missing key makes getString return null.
            DialogPhoneTransferRemoveNumberBinding.bind(view).apply {
                val contentTransactionAccount =
                    dialog.requireArguments().getString("EXTRA_STATEMENT")
                val accountNumber =
                    dialog.requireArguments().getString("EXTRA_SUBTITLE")

                titleText.text = contentTransactionAccount
                amountText.text = accountNumber
            }
        }

        /**
         * Posts the result before dismissing, so a listener registered for "request_key" reads
         * true.
         */
        private fun sendPositiveResult(dialog: RemoveNumberConfirmationDialog) {
            dialog.apply {
                val result = Bundle().apply {
                    putBoolean("EXTRA_BUTTON_ACTION_RESULT", true)
                }
                setFragmentResult("request_key", result)
                dismiss()
            }
        }

        /**
         * Mirrors sendPositiveResult but posts false, so the listener can tell a cancel apart from
         * a confirmation on the same key.
         */
        private fun sendNegativeResult(dialog: RemoveNumberConfirmationDialog) {
            dialog.apply {
                val result = Bundle().apply {
                    putBoolean("EXTRA_BUTTON_ACTION_RESULT", false)
                }
                setFragmentResult("request_key", result)
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The button callbacks dismiss the dialog themselves after posting their result.
        setDismissOnAction(false)
        setShowCloseButton(false)
        setContentLayoutRes(LayoutIds.dialogPhoneTransferRemoveNumber)
        setContentInitializer { view ->
            bindDialogViews(dialog = this, view = view)
        }
        setButtonsLayout(ButtonsLayout.HORIZONTAL)
        setPositiveText(resources.getString(StringIds.positiveButtonText))
        setPositiveCallback {
            sendPositiveResult(dialog = this)
        }

        setNegativeText(resources.getString(StringIds.negativeButtonText))
        setNegativeCallback {
            sendNegativeResult(dialog = this)
        }

        // All setters run before the base view is created.
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
