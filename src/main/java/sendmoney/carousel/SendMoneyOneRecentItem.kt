/*
 * Describes a recent send-money entry with its payment details, its selection state and an
 * optional click callback that receives the row position.
 */
package sendmoney.carousel

import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel

sealed class SendMoneyOneRecentItem {
    data class SendMoneyOneRecentContactItem(
        val alias: String,
        val iban: IbanModel,
        val date: String,
        val subject: String?,
        val type: GarvaRenModel.PaymentType?,
        val amount: AmountModel,
        val position: Int = 0,
        val isSelected: Boolean = false,
        val action: ((position: Int) -> Unit)? = null,
        val isTrusted: Boolean = false,
        val logoContentDescription: String? = null,
    ) : SendMoneyOneRecentItem()
}
