/*
 * List item for one account transaction. It keeps the source AccountTransactionModel next to
 * display fields (concept, aliases, amount, dates, balance) and mutable UI state such as check,
 * selection, scrolling, focus and attached offers.
 */
package app.accounttransaction.items

import app.account.model.AccountTransactionModel
import app.account.model.AccountTransactionState
import app.account.model.CardTransactionState
import app.account.model.CategoryModelType
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.model.common.AmountModel
import filteritems.CarouselItem
import java.util.Date

/**
 * Because this is a data class, the var fields are part of equals and hashCode, so changing
 * isChecked or isSelected changes its hash. In categoryType the Boolean comes first and the
 * optional type second, and it starts as false to null.
 */
data class AccountGalvaRoItem(
    override val id: String,
    val accountTransactionModel: AccountTransactionModel,
    val concept: String?,
    val alias: String,
    val productAlias: String?,
    val amount: AmountModel,
    val operationDate: Date?,
    val balance: AmountModel?,
    val valueDate: Date?,
    var isChecked: Boolean = false,
    var categoryType: Pair<Boolean, CategoryModelType?> = false to null,
    var transactionOffer: Offer? = null,
    var showTransactionOffer: Boolean = true,
    var easyPayOffer: Offer? = null,
    var isSelected: Boolean = false,
    var isScrolling: Boolean = false,
    var needRequestFocus: Boolean = true,
    var status: AccountTransactionState? = null,
    val cardTransaction: CardTransactionState? = null
) : CarouselItem, Identifiable
