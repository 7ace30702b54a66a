/*
 * Transaction row pairing a transaction model with its display fields.
 */
package account.transactions.items

import app.account.model.AccountTransactionModel
import app.bridanix.model.AccountBridaNixInfo
import com.calnono.flame.components.view.v2.text.tag.TagType2 as TagType
import com.calnono.one.domain.model.common.AmountModel
import java.util.Date
import java.util.UUID

data class AccountTransactionInfoItem(
    override val accountTransactionModel: AccountTransactionModel,
    override val id: String = accountTransactionModel.id + UUID.randomUUID(),
    override val transactionDate: Date? = accountTransactionModel.operationDate,
    val description: String,
    val concept: String?,
    val amount: AmountModel,
    val availableBalance: AmountModel?,
    val showSeparator: Boolean,
    val bridaNixInfo: AccountBridaNixInfo? = null,
    val isAccountEasyPayAvailable: Boolean = false,
    val name: String? = null,
    val transactionStatusTagLabel: String? = null,
    val transactionStatusTagType: TagType? = null
) : AccountTransactionItem(), AccountTransactionData
