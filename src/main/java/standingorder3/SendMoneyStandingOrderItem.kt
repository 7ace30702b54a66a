/*
 * Holds one standing order row: id, title, optional subject and length limit, IBAN, optional logo,
 * amount, internal flag and an optional click callback taking the transfer id.
 */
package standingorder3

import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel

data class SendMoneyStandingOrderItem(
    val id: String,
    val title: CharSequence,
    val subject: CharSequence?,
    val subjectMaxLength: Int?,
    val accountNumber: IbanModel,
    val bankLogoData: BankLogo?,
    val amount: AmountModel,
    val isInternalTransfer: Boolean,
    val itemClickListener: ((transferId: String) -> Unit)?
)
