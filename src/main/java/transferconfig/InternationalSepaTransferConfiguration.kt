/*
 * Holds international SEPA transfer form settings. Compared with the domestic defaults,
 * showFeesAlert starts true, and bicOrSwiftWithBankDetails, showBicInputFields and
 * showSharedFeedsOption add flags of their own, with the first and last off.
 */
package transferconfig

import com.calnono.one.domain.feature.transfer.TransferSendDateType

data class InternationalSepaTransferConfiguration(
    val bicOrSwiftWithBankDetails: Boolean = false,
    val showRecipientName: Boolean = true,
    val showBicInputFields: Boolean = true,
    val showSharedFeedsOption: Boolean = false,
    val showFeesAlert: Boolean = true,
    val isCountrySelectorVisible: Boolean = true,
    val currencySelectorState: CurrencySelectorState = CurrencySelectorState.Visible,
    val differentCurrencyDateOptions: List<TransferSendDateType> = emptyList(),
    val sameCurrencyDateOptions: List<TransferSendDateType> = emptyList()
)
