/*
 * Routes every input, focus and click callback of a payee entry screen either into the view model
 * or into a modal sheet. createCallbacks builds the action model from lambdas that call private
 * wrappers. Text wrappers keep only the TextFieldValue text and pass it on, usually with the
 * host's isValidationEnabled flag. Sheet and dialog handlers use the fragment. refreshState and
 * onOptionSelected read the view model and flag from the fragment rather than the host. Several
 * edit handlers end with updateButtonState. The save path records an analytics event first, then
 * calls confirmEdit or confirmCreate depending on the flag.
 */
package payee.input2

import analytics2.AnalyticsTracker
import androidx.compose.ui.text.input.TextFieldValue
import app.resources5.ResourceIds2
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.one.pl.sendmoney.ui.feature.operative.payees.view.PolandPayeeOneInputFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.payees.view.PolandPayeeOneInputViewModel
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.input.PayeeOneInputViewModel
import payee.PolandFavouritePayeeInputViewActionModel
import ui.modalsheet.ModalConfig
import ui.modalsheet.showCountryInfoSheet
import ui.modalsheet.showIbanHintSheet
import ui.modalsheet.showStatusSheet
import ui.modalsheet.showSwiftHintSheet

/**
 * Everything the handlers below need from the screen: the view model they drive, the tracker and
 * page source used for the save event, and the flag that most view model calls receive.
 */
interface PayeeInputHost {
    val viewModel: PolandPayeeOneInputViewModel
    val tracker: AnalyticsTracker
    val pageSource: String
    /**
     * Passed through to most view model updates, and in performSave it picks confirmEdit when true
     * or confirmCreate when false.
     */
    val isValidationEnabled: Boolean

    /**
     * Keeps no state of its own: every handler gets the host or fragment as an argument, so
     * whatever state exists lives in the view model.
     */
    object Actions {
        /**
         * Each call builds a new action model whose lambdas capture this host and fragment.
         * Callback names do not always match the view model call they reach, so follow the chain.
         * For example, onIbanChanged goes through onAccountNumberChanged and onSearchTextChanged
         * to updatePayeeName and validateInputLength.
         */
        fun createCallbacks(
            host: PayeeInputHost,
            fragment: PolandPayeeOneInputFragment,
            type: PayeeOneInputViewModel.PayeeInputType
        ): PolandFavouritePayeeInputViewActionModel {
            return PolandFavouritePayeeInputViewActionModel(
                onSwiftBicChanged = { field ->
                    onSwiftInput(host, field)
                },
                onBicChanged = { field ->
                    onBicInput(host, field)
                },
                onIbanChanged = { field ->
                    onAccountNumberChanged(host, field)
                },
                onPayeeUpdated = { field ->
                    onNameChanged(host, field)
                },
                onEditingFinished = { field, finished ->
                    onFieldFocusChanged(host, field, finished)
                },
                onFocusChanged = { focused ->
                    onValidationFocus(host, focused)
                },
                onFieldFocusChanged = { focused ->
                    onLeaveField(host, focused)
                },
                onTextChanged = { field, focused ->
                    onBankNameChanged(host, field, focused)
                },
                onCountryChanged = { field ->
                    onRecipientChanged(host, field)
                },
                onSuggestionsDismissed = { focused ->
                    onEditingFinished(host, focused)
                },
                onValidated = {
                    refreshState(fragment)
                },
                onIbanHintClicked = {
                    showIbanHint(fragment)
                },
                onCurrencyHintClicked = {
                    showSwiftHint(fragment)
                },
                onPayeeSwiftClicked = {
                    showStatusAlert(fragment)
                },
                onPayeeBicClicked = {
                    saveAndReturn(host)
                },
                onCustomerTypeSelected = {
                    showInfoSheet(fragment)
                },
                onAccountTypeSelected = {
                    showDisclaimerDialog(fragment)
                },
                onValidationSelected = {
                    showConfirmDialog(fragment)
                },
                onContinueClicked = { enabled ->
                    onToggleChanged(host, enabled)
                },
                onCancelClicked = { index ->
                    onOptionSelected(fragment, index)
                }
            )
        }

        /**
         * This wrapper and the ones down to onEditingFinished just forward; the TextFieldValue
         * ones drop selection and composition and keep only the text.
         */
        private fun onSwiftInput(host: PayeeInputHost, field: TextFieldValue) {
            onSwiftChanged(host, field.text)
        }

        private fun onBicInput(host: PayeeInputHost, field: TextFieldValue) {
            onBicChanged(host, field.text)
        }

        private fun onAccountNumberChanged(host: PayeeInputHost, field: TextFieldValue) {
            onSearchTextChanged(host, field.text)
        }

        private fun onNameChanged(host: PayeeInputHost, field: TextFieldValue) {
            onTitleChanged(host, field.text)
        }

        private fun onFieldFocusChanged(host: PayeeInputHost, field: TextFieldValue, focused: Boolean) {
            onAccountFieldChanged(host, field.text, focused)
        }

        private fun onValidationFocus(host: PayeeInputHost, focused: Boolean) {
            validateIban(host, focused)
        }

        private fun onLeaveField(host: PayeeInputHost, focused: Boolean) {
            onLeaveFieldFocus(host, focused)
        }

        private fun onBankNameChanged(host: PayeeInputHost, field: TextFieldValue, focused: Boolean) {
            onReferenceChanged(host, field.text)
        }

        private fun onRecipientChanged(host: PayeeInputHost, field: TextFieldValue) {
            onCountryChanged(host, field.text)
        }

        private fun onEditingFinished(host: PayeeInputHost, focused: Boolean) {
            onSuggestionsDismissed(host, focused)
        }

        /**
         * Reads both the view model and isValidationEnabled from the fragment, not from a host.
         */
        private fun refreshState(fragment: PolandPayeeOneInputFragment) {
            fragment.viewModel.updateButtonState(fragment.isValidationEnabled)
        }

        /**
         * Falls back to an empty string for the code when infoWrapper2 or its countryInfoModel is
         * null, so the sheet opens either way.
         */
        private fun showIbanHint(fragment: PolandPayeeOneInputFragment) {
            val wrapper = fragment.viewModel.infoWrapper2
            showIbanHintSheet(
                fragment,
                wrapper?.countryInfoModel?.code ?: ""
            )
        }

        /**
         * Passes the current currency code, or an empty string when it is missing, together with
         * the view model's full currencyOptions.
         */
        private fun showSwiftHint(fragment: PolandPayeeOneInputFragment) {
            val wrapper = fragment.viewModel.infoWrapper2
            showSwiftHintSheet(
                fragment,
                wrapper?.currencyInfoModel?.code ?: "",
                currencyOptions = fragment.viewModel.currencyOptions
            )
        }

        /**
         * Nothing is shown when infoWrapper2 is null; otherwise the sheet gets the wrapper's
         * language, and isOptionalBic is always false here.
         */
        private fun showStatusAlert(fragment: PolandPayeeOneInputFragment) {
            val wrapper = fragment.viewModel.infoWrapper2
            wrapper?.let {
                showStatusSheet(
                    fragment,
                    it.currentLanguage,
                    isOptionalBic = false
                )
            }
        }

        /**
         * Delegates to performSave, which records the event before confirming.
         */
        private fun saveAndReturn(host: PayeeInputHost) {
            performSave(host)
        }

        /**
         * Skipped entirely when infoWrapper2 is null, but a null countryInfoModel still opens the
         * sheet with a null countryCode.
         */
        private fun showInfoSheet(fragment: PolandPayeeOneInputFragment) {
            val wrapper = fragment.viewModel.infoWrapper2
            wrapper?.let {
                showCountryInfoSheet(
                    fragment,
                    it.currentLanguage,
                    countryCode = it.countryInfoModel?.code,
                    isOptionalBic = false
                )
            }
        }

        /**
         * Shows a default-state sheet with disclaimer title and body resources and no icon.
         */
        private fun showDisclaimerDialog(fragment: PolandPayeeOneInputFragment) {
            // The fragment is both the modal host and the receiver the modal is shown on
            with(fragment) {
                fragment.showModal(
                    ModalConfig(
                        title = ResourceIds2.disclaimerTitle,
                        body = ResourceIds2.disclaimerBody,
                        icon = null,
                        sheetStateType = SheetStateType.Default
                    )
                )
            }
        }

        /**
         * Same sheet shape as showDisclaimerDialog; only the confirm title and body resources
         * differ.
         */
        private fun showConfirmDialog(fragment: PolandPayeeOneInputFragment) {
            with(fragment) {
                fragment.showModal(
                    ModalConfig(
                        title = ResourceIds2.confirmTitle,
                        body = ResourceIds2.confirmBody,
                        icon = null,
                        sheetStateType = SheetStateType.Default
                    )
                )
            }
        }

        /**
         * Order of steps: refresh validation state, feed the same text to the IBAN and bank search
         * updates, unlock BIC/SWIFT (skipped when accountInfo is null), then record the focused
         * flag. Only when focused is false is the IBAN validation type also set to IDLE.
         */
        private fun onAccountFieldChanged(host: PayeeInputHost, text: String, focused: Boolean) {
            host.viewModel.updateValidationState()
            host.viewModel.onIbanChanged(text, host.isValidationEnabled)
            host.viewModel.onBankSearchChanged(text)
            host.viewModel.accountInfo?.lockBicSwift = false
            host.viewModel.onPastedChanged(focused)
            if (!focused) {
                host.viewModel.onIbanValidationTypeChanged(
                    PayeeOneInputViewModel.IbanValidationType.IDLE,
                    host.isValidationEnabled
                )
            }
        }

        /**
         * Runs the NIP check only when focused is false; a true value does nothing.
         */
        private fun onSuggestionsDismissed(host: PayeeInputHost, focused: Boolean) {
            if (!focused) {
                host.viewModel.validateNip()
            }
        }

        private fun onLeaveFieldFocus(host: PayeeInputHost, focused: Boolean) {
            if (!focused) {
                host.viewModel.bankInfoFromBicSwift
            }
        }

        /**
         * Stores the text as the payee name, checks its length, and only then refreshes the button
         * state, so the button is updated after the new value and its check.
         */
        private fun onSearchTextChanged(host: PayeeInputHost, query: String) {
            host.viewModel.updatePayeeName(query)
            host.viewModel.validateInputLength(query)
            host.viewModel.updateButtonState(host.isValidationEnabled)
        }

        /**
         * Same order as onSearchTextChanged, for the reference: store, check character limit, then
         * refresh the button.
         */
        private fun onTitleChanged(host: PayeeInputHost, text: String) {
            host.viewModel.updateReference(text)
            host.viewModel.validateCharacterLimit(text)
            host.viewModel.updateButtonState(host.isValidationEnabled)
        }

        private fun onCountryChanged(host: PayeeInputHost, text: String) {
            host.viewModel.onTextUpdated(text, host.isValidationEnabled)
        }

        private fun onReferenceChanged(host: PayeeInputHost, text: String) {
            host.viewModel.updateBicSwift(text, host.isValidationEnabled)
        }

        /**
         * Stores the text as IBAN text, runs the max-length check, then refreshes the button;
         * unlike the other text handlers, validateMaxLength takes no text argument.
         */
        private fun onSwiftChanged(host: PayeeInputHost, text: String) {
            host.viewModel.updateIbanText(text)
            host.viewModel.validateMaxLength()
            host.viewModel.updateButtonState(host.isValidationEnabled)
        }

        /**
         * Same store, check, refresh sequence, using onTextInput and validateMessageLength.
         */
        private fun onBicChanged(host: PayeeInputHost, text: String) {
            host.viewModel.onTextInput(text)
            host.viewModel.validateMessageLength()
            host.viewModel.updateButtonState(host.isValidationEnabled)
        }

        /**
         * Three outcomes. Focus lost with a non-empty formattedIban resets bank info and stops.
         * Focus lost with a missing wrapper or an empty IBAN falls through to IDLE. Focus gained
         * (focused true) always goes straight to IDLE.
         */
        private fun validateIban(host: PayeeInputHost, focused: Boolean) {
            if (!focused) {
                val wrapper = host.viewModel.infoWrapper2
                // A formatted IBAN is already present: reset bank info instead of marking validation idle
                if (!wrapper?.formattedIban.isNullOrEmpty()) {
                    host.viewModel.resetBankInfo(
                        isOptionalBic = false
                    )
                    return
                }
            }
            host.viewModel.onIbanValidationTypeChanged(
                PayeeOneInputViewModel.IbanValidationType.IDLE,
                host.isValidationEnabled
            )
        }

        private fun onToggleChanged(host: PayeeInputHost, enabled: Boolean) {
            host.viewModel.onCheckedChanged(enabled, host.isValidationEnabled)
        }

        /**
         * The clicked index is passed on unchanged as the option position of the regex help
         * dialog.
         */
        private fun onOptionSelected(fragment: PolandPayeeOneInputFragment, index: Int) {
            fragment.viewModel.showRegexHelpDialog(optionPosition = index)
        }

        /**
         * Tracks the SAVE event on the INPUT screen, tagged with that screen's page type and the
         * host's pageSource. The event is sent before the confirm call and whichever branch runs.
         */
        private fun performSave(host: PayeeInputHost) {
            val creationTag = host.tracker
            val trackerTag = SendMoneyTrackerTag.CreatePayeeOperative.INPUT
            creationTag.trackEvent(
                route = trackerTag.screenName,
                event = SendMoneyTrackerTag.CreatePayeeOperative.Event.SAVE.eventName,
                SendMoneyTrackerTag.CreatePayeeOperative.commonPageTags(
                    pageType = trackerTag.pageType,
                    pageSource = host.pageSource,
                    event = SendMoneyTrackerTag.CreatePayeeOperative.Event.SAVE
                )
            )
            // True means an existing payee is being edited (confirmEdit); false creates one
            // (confirmCreate).
            if (host.isValidationEnabled) {
                host.viewModel.confirmEdit()
            } else {
                host.viewModel.confirmCreate()
            }
        }
    }
}
