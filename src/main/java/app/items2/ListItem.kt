/*
 * Defines the closed set of row models a list can show: filter bar, loading, empty, view-more,
 * order and transaction rows, year headers, separators and a funds empty state. Most rows carry an
 * optional tag. The transaction rows and the funds empty state also expose an id through
 * Identifiable. Each transaction row variant nests its own detail payload type.
 */
package app.items2

import app.shortcut.CommonOptionView
import app.sticky.StickyHeaderDecoration.StickyHeaderItem
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel
import filteritems.FilterEntry
import funds.labels.TextKey
import java.util.Date

/**
 * Being sealed, a when over ListItem can be exhaustive, so adding a row type forces every such
 * when to handle it.
 */
sealed interface ListItem {

    data class FilterItem(val filters: List<FilterEntry>, val tag: String? = null) : ListItem
    data class LoadingItem(
        val title: CharSequence? = null,
        val subtitle: CharSequence? = null,
        val stringAccessibility: CharSequence? = null,
        val tag: String? = null,
    ) : ListItem

    /**
     * Unlike LoadingItem, subtitle has no default and is non-null, so every empty row must supply
     * one.
     */
    data class EmptyItem(
        val title: CharSequence? = null,
        val subtitle: CharSequence,
        val stringAccessibility: CharSequence? = null,
        val tag: String? = null,
    ) : ListItem

    data class ViewMoreItem(val tag: String? = null) : ListItem

    /**
     * isExpandedUnits and detail are var constructor properties, so changing them in place also
     * changes this instance's equals and hashCode results.
     */
    data class OrderAndTransactionItem(
        override val id: String,
        val amount: AmountModel?,
        val executionDate: Date,
        val submittedDate: Date?,
        val name: String,
        val units: String?,
        var isExpandedUnits: Boolean,
        var detail: TransactionDetail?,
        val shortcuts: List<CommonOptionView>,
        val tag: String?,
        val showDottedSeparator: Boolean,
    ) : ListItem, Identifiable

    /**
     * Keeps raw dates and units next to preformatted strings, has no expand flag, and uses
     * TransactionDetailCompose, whose fees is an AmountModel rather than text.
     */
    data class OrderAndTransactionItemCompose(
        override val id: String,
        val amount: AmountModel?,
        val executionDate: Date,
        val accessibleExecutionDate: String?,
        val submittedDate: Date?,
        val formattedSubmittedDate: String?,
        val name: String,
        val units: String?,
        val formattedUnits: String?,
        var detail: TransactionDetailCompose?,
        val shortcuts: List<CommonOptionView>,
        val tag: String?,
        val showDottedSeparator: Boolean,
    ) : ListItem, Identifiable

    /**
     * Not a ListItem itself; it only travels inside OrderAndTransactionItem.detail.
     */
    data class TransactionDetail(
        val alias: String,
        val associatedAccount: CharSequence?,
        val fees: CharSequence?,
        val status: CharSequence?,
    )

    data class TransactionDetailCompose(
        val alias: String,
        val associatedAccount: CharSequence?,
        val fees: AmountModel?,
        val status: CharSequence?,
    )

    /**
     * Only this year item implements StickyHeaderItem; the Compose variant below does not.
     */
    data class FundTransactionYearItem(val date: Date) : ListItem, StickyHeaderItem
    data class FundTransactionYearItemCompose(val date: Date) : ListItem

    data class FundTransactionSeparatorItem(val id: String) : ListItem

    /**
     * Every instance built without an explicit id shares the id "emptyViewId"; bodyResource is the
     * only required argument.
     */
    data class FundsTransactionEmptyItemCompose(
        override val id: String = "emptyViewId",
        val tag: String = TextKey.FundsButtonKey.FundsEmptyOrdersHome.id.toString(),
        val bodyResource: Int,
        val titleResource: Int? = null
    ) : ListItem, Identifiable
}
