/*
 * Holds non-SEPA transfer form settings, with no fees alert flag or currency selector state. BIC
 * or SWIFT handling comes from bicOrSwiftRegex and bicOrSwiftValidationRequired; the latter is off
 * by default, as is showExchangeRate.
 */
package transferconfig

import com.calnono.one.domain.feature.transfer.TransferSendDateType

data class NoSepaConfiguration(
    val showRecipientName: Boolean = true,
    val showBicInputFields: Boolean = true,
    val isCountrySelectorVisible: Boolean = true,
    val bicOrSwiftWithBankDetails: Boolean = false,
    val showSharedFeedsOption: Boolean = false,
    val bicOrSwiftRegex: Regex = Regex(""),
    val differentCurrencyDateOptions: List<TransferSendDateType> = emptyList(),
    val sameCurrencyDateOptions: List<TransferSendDateType> = emptyList(),
    val bicOrSwiftValidationRequired: Boolean = false,
    val showExchangeRate: Boolean = false
)
