/*
 * Holds domestic transfer form settings. By default the recipient name and country selector show,
 * the fees alert is hidden, and both date option lists are empty.
 */
package transferconfig

import com.calnono.one.domain.feature.transfer.TransferSendDateType

data class DomesticTransferConfiguration(
    val showRecipientName: Boolean = true,
    val isCountrySelectorVisible: Boolean = true,
    val showFeesAlert: Boolean = false,
    val currencySelectorState: CurrencySelectorState = CurrencySelectorState.Visible,
    val differentCurrencyDateOptions: List<TransferSendDateType> = emptyList(),
    val sameCurrencyDateOptions: List<TransferSendDateType> = emptyList()
)
