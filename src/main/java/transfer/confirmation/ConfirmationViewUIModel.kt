/*
 * Immutable bundle of what the transfer confirmation view shows. Every field except transferDate
 * may be null, so readers must handle a missing account, contact, amount or operator.
 */
package transfer.confirmation

import topup.TopupBankAccountModel
import topup.TopupOperatorModel
import topup.ValueModel
import topup.contact.TopupContactDataItem

data class ConfirmationViewUIModel(
    val bankAccount: TopupBankAccountModel?,
    val selectedContact: TopupContactDataItem?,
    val amount: ValueModel?,
    val transferDate: String,
    val selectedOperator: TopupOperatorModel?
)
