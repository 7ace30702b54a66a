/*
 * Turns global history transaction results into a flat list of UI items. mapSections is the entry
 * point: it deduplicates the results, groups them under formatted date headers, and calls
 * mapTransactions for each group. mapTransactions builds each row from the private helpers above
 * it. Those helpers use the injected strings, date formatter and category icon mapper, plus mapTag
 * and the amount conversions inherited from GlobalHistoryAmountMapper. A transaction's state
 * decides the amount colour, the icon, the badge and an accessibility suffix.
 */
package app.globalhistory.presentation

import androidx.compose.ui.graphics.Color
import app.globalhistory.GlobalHistoryTransactionResult
import app.globalhistory.mapping.GlobalHistoryAmountMapper
import app.history.ui.FiguresAmount
import app.history.ui.GlobalHistoryDateItem
import app.history.ui.GlobalHistoryItem
import app.history.ui.GlobalHistoryLiteInfoItem
import app.history.ui.GlobalHistoryTransactionItem
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryTransactionState
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryTransactionState.CARD_AUTHORISATION
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryTransactionState.REJECTED
import figures.describe
import globalhistory.CategoryIconMapper

class GlobalHistoryTransactionMapper(
    private val stringLoader: LocalizedStrings,
    private val stringDateProvider: DateLabelFormatter,
    private val categoriesIconsProvider: CategoryIconMapper,
) : GlobalHistoryAmountMapper() {

    /**
     * Only rejected transactions get the theme error colour for their amount; every other state
     * gives null.
     */
    private fun getStatusColor(transaction: GlobalHistoryTransactionResult): Color? {
        return if (transaction.state == GlobalHistoryTransactionState.REJECTED) {
            FlameConfigState.config.colors.error
        } else {
            null
        }
    }

    /**
     * With a null receiver the amount part is empty, so the result is the balance label followed
     * by a single space.
     */
    private fun FiguresAmount?.formatBalance(): String {
        val balance = stringLoader.getString(ResourceIds2.balanceLabel)
        val amount = this?.figuresData?.describe().orEmpty()
        return "$balance $amount"
    }

    private fun GlobalHistoryTransactionResult.getCategoryIcon(): Int {
        return categoriesIconsProvider.getCategoryIcon(
            category,
            state == GlobalHistoryTransactionState.REJECTED,
        )
    }

    private fun joinAccessibilityText(
        header: String,
        amount: String,
        description: String,
        transactionState: GlobalHistoryTransactionState?,
    ): String {
        // Only card authorisation and rejected states add a spoken suffix. Other states give an
        // empty tag, which still adds a trailing separator.
        val tag = when (transactionState) {
            CARD_AUTHORISATION -> stringLoader.getString(ResourceIds2.cardAuthorisationDescription)
            REJECTED -> stringLoader.getString(ResourceIds2.rejectedDescription)
            else -> ""
        }
        // For header N, amount A, description D and no suffix, the result is "N;A;D;".
        return listOf(header, amount, description, tag).joinToString(";")
    }

    private fun createDateHeader(date: String) = GlobalHistoryDateItem(date)

    private fun List<GlobalHistoryTransactionResult>.mapTransactions(
        subcategories: Map<String, String>,
    ): List<GlobalHistoryTransactionItem> {
        return map { transaction ->
            val name =
                transaction.otherCustomerName.ifBlank { transaction.title }
            val subcategory = subcategories.findSubcategory(transaction.subcategoryId).orEmpty()
            val amount = transaction.fromTransaction()?.toFiguresAmount(
                isCredit = transaction.isCreditTransaction(),
                color = getStatusColor(transaction),
            )
            val tag = mapTag(
                state = transaction.state,
                cardType = transaction.cardType,
                transactionType = transaction.transactionType,
            )
            // The balance is shown only on rows with no badge, so any state that mapTag tags hides
            // it.
            val balance =
                transaction.takeIf { tag == null }?.fromAmount()?.toFiguresAmount()
            val listPosition = transaction.listPosition
            val iconRes = transaction.getCategoryIcon()
            val balanceAccessibilityText = balance.formatBalance()
            val amountAccessibilityText =
                amount?.figuresData?.describe().orEmpty()
            val accessibilityText = joinAccessibilityText(
                header = name,
                amount = amountAccessibilityText,
                description = subcategory,
                transactionState = transaction.state,
            )
            GlobalHistoryTransactionItem(
                listPosition = listPosition,
                iconRes = iconRes,
                name = name,
                subcategory = subcategory,
                amount = amount,
                balance = balance,
                tagData = tag,
                balanceAccessibilityText = balanceAccessibilityText,
                accessibilityText = accessibilityText,
            )
        }
    }

    fun mapSections(
        items: List<GlobalHistoryTransactionResult>,
        subcategories: Map<String, String>,
        isLiteHistory: Boolean,
    ): List<GlobalHistoryItem> {
        // distinctBy keeps the first result for each listPosition, and groupBy keeps groups in
        // order of first appearance. Results whose date formats to the missing_date label are
        // dropped. Example: positions 1 and 2 on day A, then positions 2 and 3 on day B, give
        // header A, row 1, row 2, header B, row 3.
        return items
            .distinctBy { it.listPosition }
            .groupBy { stringDateProvider.formatDate(it.sourceDate.parseDate()) }
            .filterNot { it.key == "missing_date" }
            .mapValues { (headerDate, items) ->
                buildList<GlobalHistoryItem> {
                    add(createDateHeader(headerDate))
                    addAll(items.mapTransactions(subcategories))
                }
            }
            .values
            .flatten()
            .toMutableList()
            .apply { if (isLiteHistory) add(0, GlobalHistoryLiteInfoItem) }
    }

    private companion object
}
