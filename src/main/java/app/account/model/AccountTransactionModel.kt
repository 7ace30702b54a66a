/*
 * Holds one account transaction with its account, amount, dates and optional card, offer and PDF
 * details; defaults let callers leave out status, type and the extras.
 */
package app.account.model

import app.account2.AccountModel
import app.bridanix.model.AccountBridaNixInfo
import com.calnono.one.accounts.domain.model.transaction.AccountTransactionStatus
import com.calnono.one.accounts.domain.model.transaction.CoreAccountTransactionType
import app.account.model.AccountTransactionState as TransactionStatus
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

/**
 * As a data class, equals and hashCode use every constructor field, including the mutable
 * description, bridaNixInfo and easyPayOffer, so changing them changes equality.
 */
data class AccountTransactionModel(
    override val id: String,
    val accountModel: AccountModel,
    var description: String,
    val concept: String?,
    val amount: AmountModel,
    val operationDate: Date?,
    val valueDate: Date?,
    val availableBalance: AmountModel?,
    val productAlias: String? = null,
    val status: TransactionStatus = AccountTransactionStatus.EMITTED,
    val type: TransactionType = CoreAccountTransactionType.GENERAL,
    var bridaNixInfo: AccountBridaNixInfo? = null,
    var easyPayOffer: Offer? = null,
    val hasPdfAssociated: Boolean = false,
    val cardTransactionState: CardTransactionState? = null,
    val name: String? = null,
    val cardNumber: String? = null
) : Identifiable {

    /**
     * True for Empty as well; only a null state returns false.
     */
    fun hasCardTransactionState() = cardTransactionState != null

    /**
     * Only PENDING counts, so the default EMITTED status returns false.
     */
    fun isPending(): Boolean = status == AccountTransactionStatus.PENDING
}
