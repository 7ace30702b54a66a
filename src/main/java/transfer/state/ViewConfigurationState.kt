/*
 * An immutable snapshot of the transfer form's date option, visibility flags, recipient sources,
 * selector states and description regex, replaced by copy on every update.
 */
package transfer.state

import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneSendType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferStepDisplay
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient.SendTypeSelection
import transferconfig.CurrencySelectorState

/**
 * If the flow starts from these defaults, a national update leaves bicOrSwiftWithBankDetails and
 * showSharedFeedsOption false, and a non-SEPA update leaves showFeesAlert true, unless an earlier
 * update changed them.
 */
data class ViewConfigurationState(
    val dateOptions: SendTypeSelection = SendTypeSelection.Predefined(TransferOneSendType.NOW),
    val showSaveFavouriteRecipient: Boolean = true,
    val showRecipientName: Boolean = true,
    val showFeesAlert: Boolean = true,
    val bicOrSwiftWithBankDetails: Boolean = false,
    val showSharedFeedsOption: Boolean = false,
    val newRecipientSources: List<TransferStepDisplay> = emptyList(),
    val showBicOption: Boolean = true,
    val currencySelectorState: CurrencySelectorState = CurrencySelectorState.Visible,
    val isCountrySelectorVisible: Boolean = true,
    val descriptionRegex: Regex = Regex("")
)
