/*
 * Models, as a sealed hierarchy, the actions for amount and recipient: error variants that each
 * wrap a ProcessError, step-preparation and next-step variants carrying a boolean flag, and
 * variants that open dialogs, bottom sheets or contact creation, some carrying a currency,
 * country, language or resource value.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import app.flow.ProcessError
import com.calnono.one.domain.common.locale.Language

/**
 * Sealed, so a when over these actions can be exhaustive without an else branch.
 */
sealed class AmountAndRecipientAction {
    data class ConfirmationError(val error: ProcessError) : AmountAndRecipientAction()
    data class RecipientValidationError(val error: ProcessError) : AmountAndRecipientAction()
    data class UpdateSepaTypeError(val error: ProcessError) : AmountAndRecipientAction()

    data class ServiceError(val error: ProcessError) : AmountAndRecipientAction()
    /**
     * As a data object, this payload-free action gets value equality and a readable toString.
     */
    data object PrepareNoSepaSteps : AmountAndRecipientAction()
    /**
     * Unlike PrepareNoSepaSteps, this and GoToNextStep carry withSpecialPricesStep.
     */
    data class PrepareSepaSteps(val withSpecialPricesStep: Boolean) : AmountAndRecipientAction()
    data class GoToNextStep(val withSpecialPricesStep: Boolean) : AmountAndRecipientAction()
    data object ShowContactListDialog : AmountAndRecipientAction()
    data object ShowAliasDialog : AmountAndRecipientAction()

    data class ShowCurrencyBottomSheet(val currencyCode: String) : AmountAndRecipientAction()
    data object ShowPeriodicityTypeBottomSheet : AmountAndRecipientAction()
    data object ShowPeriodicityTypeDayBottomSheet : AmountAndRecipientAction()
    data class CreateNewContact(val isDomestic: Boolean) : AmountAndRecipientAction()
    data class ShowDestinationCountryBottomSheet(val countryCode: String) : AmountAndRecipientAction()
    /**
     * currentLanguage is nullable, so whoever handles this must allow for a missing language.
     */
    data class ShowIbanDialog(val currentLanguage: Language?, val countryCode: String) : AmountAndRecipientAction()
    data class ShowBicOrSwiftHelpDialog(val currentLanguage: Language?) : AmountAndRecipientAction()
    data object ShowOriginAccountChange : AmountAndRecipientAction()
    data class OnHelpIconClick(val descriptionRes: Int) : AmountAndRecipientAction()
    data object ShowRecipientDataSheet : AmountAndRecipientAction()
    data object ShowPaymentCostBottomSheet: AmountAndRecipientAction()
}
