/*
 * Describes one recent send-money entry for display. Only id, title, account number and amount are
 * required; the other fields default to null or false.
 */
package app.sendmoney.recent

import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel

data class SendMoneyRecentItem(

    val id: String,

    val title: CharSequence,

    val subTitle: CharSequence? = null,

    val accountNumber: IbanModel,

    val isTrusted: Boolean = false,

    val amount: AmountModel,

    val tagViewText: Int? = null,

    val icon: Int? = null,

    val itemClickListener: ((String) -> Unit)? = null,

    )
