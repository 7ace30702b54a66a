/*
 * Models each kind of row a transactions list can show as one sealed hierarchy, so a `when`
 * without an else branch must handle all five cases. These are an initial loading marker, a date
 * header, a full transaction row, an empty-list marker and a next-page loading marker.
 */
package torladex.ui

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.torladex.domain.model.TorlaDexProductTypeRequestModel
import sysafen.ChildrenMovementModel
import sysafen.TorlaDexCategoryModel as TorlaDexCategory
import java.util.Date

sealed class TransactionsListItem {
    data object LoadingTransactionsItem : TransactionsListItem()
    /**
     * Date header row; its date may be null.
     */
    data class TransactionsDateItem(val date: Date?) : TransactionsListItem()
    /**
     * Only cardImageAbsoluteUrl is a var, so it can change after construction, yet equals and
     * hashCode still include it.
     */
    data class TransactionsItem(
        val date: CharSequence,
        val title: CharSequence,
        val subcategory: CharSequence,
        val productType: TorlaDexProductTypeRequestModel,
        val shortedIban: CharSequence,
        val transactionAmount: AmountModel,
        val iconContentDescription: Int?,
        val transactionEditable: List<Int>?,
        val category: TorlaDexCategory?,
        val id: String,
        val bankId: String,
        val isSantanderItem: Boolean,
        val showCategoryIcon: Boolean,
        val countryCode: String,
        var cardImageAbsoluteUrl: CharSequence?,
        val isDivided: Boolean,
        val childrenMovements: List<ChildrenMovementModel>,
        val isChild: Boolean
    ) : TransactionsListItem()

    data object NoTransactionsItem : TransactionsListItem()

    data object LoadingNextTransactionPageItem : TransactionsListItem()
}
