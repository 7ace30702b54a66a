/*
 * Turns user actions on the favourite-payee input screen into calls on a PayeeOneInputViewModel,
 * analytics events and bottom sheets shown from a Fragment. createHandlers builds one
 * FavouritePayeeInputViewActionModel whose callbacks each forward to a private helper. Most
 * text-change helpers copy the field text into the view model's nullable infoWrapper and then call
 * updateButtonState with the input type. Sheet helpers read country, currency or holder data from
 * that same infoWrapper. The implementer of PayeeInputActions supplies the view model, tracker and
 * screen source that all helpers share.
 */
package payee.input

import analytics2.AnalyticsTracker
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.Fragment
import app.sca.otp.FavouritePayeeInputViewActionModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag.EditPayeeOperative
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.input.PayeeOneInputViewModel
import ui.modalsheet.showAccountCopySheet
import ui.modalsheet.showBankCopySheet
import ui.modalsheet.showBankLookupSheet
import ui.modalsheet.showPicker

/**
 * Implementers provide the three members below, and every handler reads or changes state only
 * through them. They must be ready before any callback fires.
 */
interface PayeeInputActions {

    val viewModel: PayeeOneInputViewModel
    val analytics: AnalyticsTracker
    /**
     * Passed unchanged into the analytics tags of the save event.
     */
    val screenSource: String

    object PayeeInputHandlers {

        /**
         * Each lambda captures actions, fragment and type when the model is built, so every later
         * callback uses that same type. Showing another input type needs a new model from this
         * method.
         */
        fun createHandlers(
            actions: PayeeInputActions,
            fragment: Fragment,
            type: PayeeOneInputViewModel.PayeeInputType,
        ) = FavouritePayeeInputViewActionModel(
            onInputTypeSelected = { selectInputType(actions, type) },
            handleSaveButtonClick = { trackSave(actions, type) },
            onShowAccountCopyList = { openAccountCopy(fragment, actions) },
            onShowBankCopyList = { openBankCopy(fragment, actions) },
            onBankIdentifierSelected = { onBankIdentifierSelected(actions) },
            onShowBankLookupSheet = { openBankLookup(actions, fragment) },
            onShowPicker = { openPicker(actions, fragment) },
            onCursorMoved = { onCursorMoved(actions, it) },
            onAccountDataChanged = { onValueChanged(actions, type, it) },
            onHolderNameChanged = { onNameChanged(actions, type, it) },
            onAliasNameChanged = { onAliasChanged(actions, type, it) },
            onBicDataChanged = { onBicChanged(actions, type, it) },
            onBankDataChanged = { onBankChanged(actions, type, it) },
            onReceiverDataChanged = { onReceiverChanged(actions, type, it) },
            onIbanChanged = { iban, isPaste ->
                onIbanChanged(actions, type, iban, isPaste)
            },
            setIbanValidationStateToIdle = { isUserTyping ->
                onIbanValidationReset(actions, isUserTyping)
            },
        )

        private fun onReceiverChanged(
            actions: PayeeInputActions,
            type: PayeeOneInputViewModel.PayeeInputType,
            textField: TextFieldValue,
        ) {
            // When infoWrapper is null the safe call skips the assignment, but updateButtonState
            // below still runs.
            actions.viewModel.infoWrapper?.countryData = textField.text
            actions.viewModel.updateButtonState(type)
        }

        private fun onIbanChanged(
            actions: PayeeInputActions,
            type: PayeeOneInputViewModel.PayeeInputType,
            ibanState: TextFieldValue,
            isPJU: Boolean,
        ) {
            // The validation state goes back to IDLE before the new text reaches the view model,
            // so a result for the old IBAN does not stay on screen for the new one.
            actions.viewModel.setIbanValidationState(PayeeOneInputViewModel.IbanValidationType.IDLE)
            actions.viewModel.onIbanChanged(ibanState.text, type)

            // isPJU receives the second callback argument, which createHandlers names isPaste.
            // When it is true, local validation runs at once. When it is false, the pasted-IBAN
            // alert is hidden instead.
            if (isPJU) {
                actions.viewModel.checkIbanLocalValidation()
            } else {
                actions.viewModel.setPastedIbanAlertVisible(false)
            }
        }

        private fun onIbanValidationReset(
            actions: PayeeInputActions,
            isUserTyping: Boolean,
        ) {
            // When isUserTyping is false the current validation state is left as it is.
            if (isUserTyping) {
                actions.viewModel.setIbanValidationState(PayeeOneInputViewModel.IbanValidationType.IDLE)
            }
        }

        private fun openAccountCopy(
            fragment: Fragment,
            actions: PayeeInputActions,
        ) {
            // Falls back to an empty code when infoWrapper or its countryInfoModel is null, and
            // the sheet opens either way.
            fragment.showAccountCopySheet(actions.viewModel.infoWrapper?.countryInfoModel?.code ?: "")
        }

        private fun openBankCopy(
            fragment: Fragment,
            actions: PayeeInputActions,
        ) {
            // Uses the currency code, not the country code. It falls back to an empty string in
            // the same way as the account sheet.
            fragment.showBankCopySheet(actions.viewModel.infoWrapper?.currencyInfoModel?.code ?: "")
        }

        // Toggles between the BIC/SWIFT and receiver data bank identifiers
        private fun onBankIdentifierSelected(actions: PayeeInputActions) {
            // Reads the current type from infoWrapper.bankIdentifierType but writes the result to
            // viewModel.bankIdentifierModelType. Any value other than BIC_SWIFT becomes BIC_SWIFT.
            // If infoWrapper is null, nothing changes.
            actions.viewModel.infoWrapper?.let {
                actions.viewModel.bankIdentifierModelType = when (it.bankIdentifierType) {
                    BankIdentifierModelType.BIC_SWIFT -> BankIdentifierModelType.RECEIVER_DATA_BANK
                    else -> BankIdentifierModelType.BIC_SWIFT
                }
            }
        }

        private fun openBankLookup(
            actions: PayeeInputActions,
            fragment: Fragment,
        ) {
            // No sheet opens while infoWrapper is null. Otherwise the sheet gets the holder name
            // and country code with the flag set to false.
            actions.viewModel.infoWrapper?.let {
                fragment.showBankLookupSheet(
                    it.holderName,
                    it.countryInfoModel.code,
                    false
                )
            }
        }

        private fun selectInputType(
            actions: PayeeInputActions,
            type: PayeeOneInputViewModel.PayeeInputType,
        ) {
            actions.viewModel.updateButtonState(type)
        }

        private fun trackSave(
            actions: PayeeInputActions,
            type: PayeeOneInputViewModel.PayeeInputType,
        ) {
            // The save event is tracked before createOrEditFavourite is called, so each tap is
            // recorded whatever the save then does. Its tags combine the INPUT page type,
            // screenSource and the SAVE event.
            actions.analytics.trackEvent(
                tag = EditPayeeOperative.INPUT.screenName,
                event = EditPayeeOperative.Event.SAVE.eventName,
                tags = EditPayeeOperative.tags(
                    EditPayeeOperative.INPUT.pageType,
                    actions.screenSource,
                    EditPayeeOperative.Event.SAVE
                )
            )
            actions.viewModel.createOrEditFavourite(type)
        }

        private fun openPicker(
            actions: PayeeInputActions,
            fragment: Fragment,
        ) {
            // Like the bank lookup, the picker needs a non-null infoWrapper and passes holderName
            // with false.
            actions.viewModel.infoWrapper?.let {
                fragment.showPicker(it.holderName, false)
            }
        }

        private fun onCursorMoved(
            actions: PayeeInputActions,
            offset: Int,
        ) {
            // Every cursor move sends its offset straight to the view model, with no filtering
            // here.
            actions.viewModel.showRegexHelpDialog(offset)
        }

        private fun onValueChanged(
            actions: PayeeInputActions,
            type: PayeeOneInputViewModel.PayeeInputType,
            textField: TextFieldValue,
        ) {
            // Editing account data also clears IBAN validation back to IDLE.
            actions.viewModel.setIbanValidationState(PayeeOneInputViewModel.IbanValidationType.IDLE)
            // Only this field and the holder name are trimmed, so "  ab12 " is stored as "ab12".
            // Alias, BIC, bank and receiver text are stored as typed.
            actions.viewModel.infoWrapper?.bankData = textField.text.trim()
            actions.viewModel.updateButtonState(type)
        }

        private fun onNameChanged(
            actions: PayeeInputActions,
            type: PayeeOneInputViewModel.PayeeInputType,
            holderName: TextFieldValue,
        ) {
            // The text is trimmed once, so infoWrapper and onHolderChanged get the same string.
            // For example, "  ab  " becomes "ab" in both.
            val trimmedText = holderName.text.trim()
            actions.viewModel.infoWrapper?.holderName = trimmedText
            actions.viewModel.onHolderChanged(trimmedText)
            actions.viewModel.updateButtonState(type)
        }

        private fun onAliasChanged(
            actions: PayeeInputActions,
            type: PayeeOneInputViewModel.PayeeInputType,
            textField: TextFieldValue,
        ) {
            // The raw alias goes both into infoWrapper and to onAliasChanged, even when
            // infoWrapper is null.
            actions.viewModel.infoWrapper?.alias = textField.text
            actions.viewModel.onAliasChanged(textField.text)
            actions.viewModel.updateButtonState(type)
        }

        private fun onBicChanged(
            actions: PayeeInputActions,
            type: PayeeOneInputViewModel.PayeeInputType,
            textField: TextFieldValue,
        ) {
            // BIC text is stored untrimmed.
            actions.viewModel.infoWrapper?.bicData = textField.text
            actions.viewModel.updateButtonState(type)
        }

        private fun onBankChanged(
            actions: PayeeInputActions,
            type: PayeeOneInputViewModel.PayeeInputType,
            textField: TextFieldValue,
        ) {
            // Text from the bank-data field is kept in swiftData. bankData is filled only by the
            // account-data handler.
            actions.viewModel.infoWrapper?.swiftData = textField.text
            actions.viewModel.updateButtonState(type)
        }
    }
}
