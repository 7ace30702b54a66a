/*
 * Connects the input events of the transfer amount-and-recipient screen to its view model and sets
 * up the operative stepper. Implementers supply the view model, the stepper controller, the step
 * provider and the settings store. Each create method then builds an action model whose fields are
 * method references into that one shared view model, so form components call straight into it. The
 * phone callbacks are the only ones that use the passed fragment, which they need to open the
 * prefix sheet and show a toast. applyStepperConfig reads the view model's current transfer state,
 * so that state should be set before the call.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.delegates

import androidx.fragment.app.Fragment
import app.common.view.showToast
import app.config.SettingsStore
import resources.ResourceIds
import app.transfer.steps.TransferStepProvider
import com.calnono.flame.components.view.v2.input.textinput.phoneinput.ChevronState
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.InternationalTransferActionModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferDateOptionsActionModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferIbanActionModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferNameAliasActionModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferNationalTransferActionModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferRecipientMobilePhoneActionModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient.TransferAmountAndRecipientViewModel
import modalsheet.showPrefixSheet

/**
 * This interface uses default methods, so an implementer provides the four properties below and
 * inherits all of the wiring.
 */
interface TransferAmountAndRecipientActionsDelegate {
    val viewModel: TransferAmountAndRecipientViewModel
    val stepperController: OperativeView
    val transferSelection: TransferStepProvider
    val featureFlags: SettingsStore

    fun applyStepperConfig(operativeView: OperativeView?) {
        stepperController.apply {
            // The international ISO 20022 case needs both the "enabledISO20022" setting and a
            // destination country that requires an address. A null transfer state or null country
            // counts as false because of the == true comparison.
            val isIso20022Enabled = featureFlags.getBoolean("enabledISO20022")
            val isIso20022InternationalTransferEnabled =
                isIso20022Enabled && viewModel.transferState?.destinationCountry?.addressRequired == true

            // The default step is added in every case, whatever the ISO 20022 check gives.
            addSteps(listOf(transferSelection.defaultStep))

            // The default step is also set unless the destination needs an ISO 20022 address
            if (isIso20022InternationalTransferEnabled.not()) {
                // For example, with the flag on but addressRequired false or the country unknown,
                // the default step is passed to both addSteps and setSteps.
                setSteps(listOf(transferSelection.defaultStep))
            }
        }
    }

    /**
     * The arguments are positional, so their order must match the action model's constructor
     * order. Reordering them would bind callbacks to the wrong date or periodicity handlers
     * without any error.
     */
    fun createDateCallbacks(fragment: Fragment): TransferDateOptionsActionModel {
        return TransferDateOptionsActionModel(
            viewModel::updateRegularFromDate,
            viewModel::updateRegularToDate,
            viewModel::showPeriodicityTypeBottomSheet,
            viewModel::showPeriodicityDayTypeBottomSheet,
            viewModel::updateMelmeRenDate,
            viewModel::updateSendType,
            viewModel::updateRegularWithDeadline
        )
    }

    /**
     * IBAN edits, focus changes, paste detection and help taps each go to their own view model
     * handler.
     */
    fun createIbanCallbacks(fragment: Fragment): TransferIbanActionModel {
        return TransferIbanActionModel(
            onTextChanged = viewModel::onIbanTextChanged,
            onFocusChanged = viewModel::onIbanFocusChanged,
            onIbanHelpInfo = viewModel::onIbanHelpInfo,
            ibanFieldWasPasted = viewModel::onIbanWasPasted
        )
    }

    /**
     * The origin amount, recipient amount, description and currency-change handlers are the same
     * view model methods that createAmountCallbacks uses, so both forms update one shared state.
     */
    fun createRecipientCallbacks(fragment: Fragment): InternationalTransferActionModel {
        return InternationalTransferActionModel(
            showBicModalSheet = viewModel::onBicOrSwiftHelp,
            amountChanged = viewModel::updateOriginAmount,
            recipientAmountChaged = viewModel::updateRecipientAmount,
            onDescriptionChaged = viewModel::updateDescription,
            onCurrencyChangeClick = viewModel::openCurrencyChangeBottomSheet,
            onBicChaged = viewModel::updateNewRecipientBICOrSwift,
            onBicFocusLost = viewModel::onBicOrSwiftLostFocus,
            onBankNameChanged = viewModel::updateBankName,
            onAdressStreetNumberChanged = viewModel::updateStreetAndNumber,
            onCityChanged = viewModel::updateCity,
            onPaymentsCostClick = viewModel::openPaymentsCostsBottomSheet,
            showRegexHelp = viewModel::showRegexHelpDialog
        )
    }

    /**
     * Name, alias, favourite toggle and regex help go to the view model, and resetFormState hides
     * the favourites list.
     */
    fun createAliasCallbacks(fragment: Fragment): TransferNameAliasActionModel {
        return TransferNameAliasActionModel(
            onNewRecipientChanged = viewModel::updateNewRecipientNameState,
            onAliasHelpClick = viewModel::onAliasHelpInfo,
            resetFormState = viewModel::hideFavouritesList,
            amountChanged = viewModel::updateRecipientAlias,
            toggleSaveFavorite = viewModel::updateSaveFavouriteRecipient,
            showRegexHelp = viewModel::showRegexHelpDialog
        )
    }

    /**
     * This is the national variant, a smaller set without the BIC, bank or address handlers.
     */
    fun createAmountCallbacks(fragment: Fragment): TransferNationalTransferActionModel {
        return TransferNationalTransferActionModel(
            onAmountChanged = viewModel::updateOriginAmount,
            onRecipientAmountChanged = viewModel::updateRecipientAmount,
            onDescriptionChaged = viewModel::updateDescription,
            onCurrencyChangeClick = viewModel::openCurrencyChangeBottomSheet,
            showRegexHelp = viewModel::showRegexHelpDialog,
        )
    }

    /**
     * The prefix dialog and the go action run fragment-side UI, while typed phone numbers go
     * straight to the view model.
     */
    fun createPhoneCallbacks(fragment: Fragment): TransferRecipientMobilePhoneActionModel {
        return TransferRecipientMobilePhoneActionModel(
            showPrefixDialog = { fragment.onPhoneChevronPointingUp(it) },
            text = viewModel::onPhoneNumberChanged,
            onAliasPhoneGoClick = { fragment.showGoMessage() }
        )
    }

    private fun Fragment.onPhoneChevronPointingUp(text: String) {
        // The chevron state is set to POINTING_UP before the prefix sheet is opened.
        viewModel.setChevronState(ChevronState.POINTING_UP)
        showPrefixSheet()
    }

    private fun Fragment.showGoMessage() {
        // The message text is the ResourceIds.go string, resolved through the fragment.
        showToast(getString(ResourceIds.go))
    }
}
