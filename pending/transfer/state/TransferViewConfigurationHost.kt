/*
 * Recomputes the transfer form's view configuration for one of three transfer types and writes the
 * result into viewConfigurationFlow, using per-type rules read from recipientRules. Implementers
 * supply the helpers, the flow and the optional current transfer. updateViewConfiguration is the
 * public entry point and hands off to one private updater per type. Each updater copies the
 * current state, so a field it does not set keeps its value from the previous update. Shared
 * helpers decide whether the currency and country selectors show, based on the selected payee, the
 * recipient group and the recipient source.
 */
package transfer.state

import com.calnono.one.components.view.exchangerate.OneExchangeRateAmountView.ExchangeRateType
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel.INTERNATIONAL_NO_SEPA_TRANSFER
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel.INTERNATIONAL_SEPA_TRANSFER
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel.NATIONAL_TRANSFER
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.IbanSourceModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.SendMoneyRegexInputType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferRecipientGroupType.FAVOURITE
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient.RecipientState
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient.SendTypeSelection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.sendmoney.mapping.SendMoneyViewHelper
import app.transfer.sendoption.TransferSendOptionProvider
import transferconfig.CurrencySelectorState
import transferconfig.TransferFormConfig

/**
 * Holds the transfer form's view configuration; [updateViewConfiguration] recomputes
 * [viewConfigurationFlow] for the given transfer type.
 */
interface TransferViewConfigurationHost {

    /**
     * Supplies the recipient sources for each type and the concept regex pattern, and wraps how
     * the domestic currency selector is resolved.
     */
    val transferConfig: SendMoneyViewHelper
    /**
     * Builds the default date options whenever the caller passes none.
     */
    val transferLimits: TransferSendOptionProvider
    /**
     * Holds the domestic, international SEPA and non-SEPA rule blocks, plus the favourite-saving
     * flag that all three updaters use.
     */
    val recipientRules: TransferFormConfig

    /**
     * Every updater rewrites this flow through update, which may rerun its lambda under
     * contention, so buildSendOption can be called more than once per update.
     */
    val viewConfigurationFlow: MutableStateFlow<ViewConfigurationState>
    /**
     * When this is null, buildSendOption receives null, the description regex falls back to an
     * empty pattern, and the favourite check in resolveCurrencySelector never matches.
     */
    val transferState: TransferOperativeModel?

    fun updateViewConfiguration(
        transferType: TransferSepaTypeModel,
        exchangeRateType: ExchangeRateType,
        recipientState: RecipientState,
        dateOptions: SendTypeSelection? = null
    ) {
        // Each branch also passes the type itself, so the rules and recipient sources for that
        // type are looked up again downstream.
        when (transferType) {
            INTERNATIONAL_SEPA_TRANSFER -> updateInternationalSepaState(
                dateOptions = dateOptions,
                recipientState = recipientState,
                transferType = transferType
            )

            // This is the only branch that takes exchangeRateType, because only the domestic
            // currency selector depends on it.
            NATIONAL_TRANSFER -> updateNationalTransferState(
                dateOptions = dateOptions,
                recipientState = recipientState,
                exchangeRateType = exchangeRateType,
                transferType = transferType
            )

            INTERNATIONAL_NO_SEPA_TRANSFER -> updateInternationalNoSepaState(
                dateOptions = dateOptions,
                recipientState = recipientState,
                transferType = transferType
            )
        }
    }

    /**
     * Leaves bicOrSwiftWithBankDetails and showSharedFeedsOption untouched, so they keep whatever
     * an earlier international update set, and forces showBicOption to false.
     */
    private fun updateNationalTransferState(
        dateOptions: SendTypeSelection?,
        recipientState: RecipientState,
        exchangeRateType: ExchangeRateType,
        transferType: TransferSepaTypeModel
    ) {
        viewConfigurationFlow.update { current ->
            current.copy(
                dateOptions = dateOptions ?: transferLimits.buildSendOption(
                    transferState,
                    recipientState
                ),
                showSaveFavouriteRecipient = recipientRules.isNoSepaEnabled,
                showRecipientName = recipientRules.domesticConfiguration.showRecipientName,
                showFeesAlert = recipientRules.domesticConfiguration.showFeesAlert,
                newRecipientSources = transferConfig.getAvailableTransferTypes(
                    transferSepaType = transferType
                ),
                showBicOption = false,
                currencySelectorState = transferConfig.selectCurrency {
                    // The result of this lambda is handed to transferConfig.selectCurrency rather
                    // than being assigned directly.
                    resolveExchangeCurrencySelector(exchangeRateType)
                },
                isCountrySelectorVisible = resolveCountrySelectorVisibility(
                    TransferSepaTypeModel.NATIONAL_TRANSFER,
                    recipientState
                ),
                descriptionRegex = Regex(transferState?.operativePattern ?: "")
            )
        }
    }

    /**
     * Leaves showFeesAlert untouched, and takes the description regex from the configured concept
     * pattern instead of the transfer's operativePattern.
     */
    private fun updateInternationalNoSepaState(
        dateOptions: SendTypeSelection?,
        recipientState: RecipientState,
        transferType: TransferSepaTypeModel
    ) {
        viewConfigurationFlow.update { current ->
            current.copy(
                dateOptions = dateOptions
                    ?: transferLimits.buildSendOption(transferState, recipientState),
                showSaveFavouriteRecipient = recipientRules.isNoSepaEnabled,
                showRecipientName = recipientRules.noSepaConfiguration.showRecipientName,
                bicOrSwiftWithBankDetails = recipientRules.noSepaConfiguration.bicOrSwiftWithBankDetails,
                showSharedFeedsOption = recipientRules.noSepaConfiguration.showSharedFeedsOption,
                newRecipientSources = transferConfig.getAvailableTransferTypes(
                    transferSepaType = transferType
                ),
                showBicOption = recipientRules.noSepaConfiguration.showBicOption,
                currencySelectorState = resolveCurrencySelector(
                    transferType
                ),
                isCountrySelectorVisible = resolveCountrySelectorVisibility(
                    INTERNATIONAL_NO_SEPA_TRANSFER,
                    recipientState
                ),
                descriptionRegex = Regex(
                    transferConfig.getRegexPattern(SendMoneyRegexInputType.CONCEPT)
                )
            )
        }
    }

    /**
     * Sets every field of ViewConfigurationState, so after a SEPA update nothing from an earlier
     * type carries over.
     */
    private fun updateInternationalSepaState(
        dateOptions: SendTypeSelection?,
        recipientState: RecipientState,
        transferType: TransferSepaTypeModel
    ) {
        viewConfigurationFlow.update { current ->
            current.copy(
                dateOptions = dateOptions ?: transferLimits.buildSendOption(
                    transferState,
                    recipientState
                ),
                showSaveFavouriteRecipient = recipientRules.isNoSepaEnabled,
                showRecipientName = recipientRules.internationalSepaConfiguration.showRecipientName,
                bicOrSwiftWithBankDetails = recipientRules.internationalSepaConfiguration.bicOrSwiftWithBankDetails,
                showSharedFeedsOption = recipientRules.internationalSepaConfiguration.showSharedFeedsOption,
                newRecipientSources = transferConfig.getAvailableTransferTypes(
                    transferSepaType = transferType
                ),
                showBicOption = recipientRules.internationalSepaConfiguration.showBicOption,
                showFeesAlert = recipientRules.internationalSepaConfiguration.showFeesAlert,
                currencySelectorState = resolveCurrencySelector(
                    transferType
                ),
                isCountrySelectorVisible = resolveCountrySelectorVisibility(
                    INTERNATIONAL_SEPA_TRANSFER,
                    recipientState
                ),
                descriptionRegex = Regex(transferState?.operativePattern ?: "")
            )
        }
    }

    /**
     * A null transfer, a null payee or a null flag all give false, because the chain is compared
     * with true.
     */
    private fun hasSelectedAccountFlag(): Boolean {
        return transferState
            ?.selectedPayee
            ?.isBankLogoVisible == true
    }

    private fun resolveCurrencySelector(
        transferType: TransferSepaTypeModel
    ): CurrencySelectorState = when {
        // Example: a favourite payee whose isBankLogoVisible is null makes hasSelectedAccountFlag
        // false, so the selector is Gone for both international types.
        transferState?.recipientGroup == FAVOURITE && !hasSelectedAccountFlag() ->
            CurrencySelectorState.Gone
        // Otherwise a non-SEPA transfer reaches the else branch and always shows the selector.
        transferType == INTERNATIONAL_SEPA_TRANSFER ->
            recipientRules.internationalSepaConfiguration.currencySelectorState
        else -> CurrencySelectorState.Visible
    }

    /**
     * Maps NO_EXCHANGE to Gone; any other rate type becomes null and falls through the elvis
     * operator to the domestic configuration's state.
     */
    private fun resolveExchangeCurrencySelector(
        exchangeRateType: ExchangeRateType
    ): CurrencySelectorState =
        when (exchangeRateType) {
            ExchangeRateType.NO_EXCHANGE -> CurrencySelectorState.Gone
            else -> null
        } ?: recipientRules.domesticConfiguration.currencySelectorState

    /**
     * A new recipient whose source is not IBAN never shows the country selector; only in the other
     * cases do the per-type rules apply.
     */
    private fun resolveCountrySelectorVisibility(
        transferType: TransferSepaTypeModel,
        recipientState: RecipientState
    ): Boolean {
        // A null selectedSource also passes the !is check, so a new recipient with no source
        // chosen hides the selector.
        return if (recipientState is RecipientState.NewRecipient &&
            recipientState.selectedSource !is IbanSourceModel
        ) {
            false
        } else {
            // This when has no else, so these three constants are the full set, and adding a new
            // transfer type stops compilation here until it is handled.
            when (transferType) {
                INTERNATIONAL_SEPA_TRANSFER -> recipientRules.internationalSepaConfiguration
                    .isCountrySelectorVisible
                NATIONAL_TRANSFER -> recipientRules.domesticConfiguration
                    .isCountrySelectorVisible
                INTERNATIONAL_NO_SEPA_TRANSFER -> recipientRules.noSepaConfiguration
                    .isCountrySelectorVisible
            }
        }
    }
}
