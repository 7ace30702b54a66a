/*
 * Adds global-search movement results to a LazyListScope, one group per key of
 * orderedGroupedTransactions in map iteration order. With the movements filter off, a single title
 * shows the total count. With it on, each group gets its own title instead. Each transaction is
 * emitted as an optional date header, a highlighted list item and a dashed divider. The item
 * lambdas share and mutate currentSection and each group's lastDate while composing, so whether a
 * header appears depends on the item composed just before it.
 */
package com.calnono.one.globalsearch.ui.features.compose.categories

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.utils.TextHighlighter
import com.calnono.flame.components.utils.contentDescription
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.one.domain.common.extension.getDayMonthYear
import com.calnono.one.globalsearch.ui.features.compose.SectionTitle
import com.calnono.one.presentation.view.list.DateFormatType
import com.calnono.one.ui.compose.list.TransactionListHeader
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import es.landatec.apps.domain.domain_objects.global_search.GlobalSearchAccountTransaction
import es.landatec.apps.domain.domain_objects.global_search.GlobalSearchCardTransaction
import es.landatec.apps.domain.domain_objects.global_search.GlobalSearchTransaction
import es.landatec.apps.domain.domain_objects.products.GenericProduct
import es.landatec.apps.domain.domain_objects.products.ProductTransaction
import app.date.formatCalendar
import app.amount.format.AmountFormatter
import app.common.view.toFiguresModel
import app.transactionlist.TransactionListItemDataBuilder
import app.transactionlist.TransactionListItemDecorationBuilder
import app.transactionlist.InteractionBuilder
import app.transactionlist.TransactionListItemAccessibilityBuilder
import transactionlist.FlameTransactionListItem
import app.resources5.ResourceIds2
import theme.FlameTheme
import java.util.Calendar

fun LazyListScope.movementsCategory(
    theme: FlameTheme,
    isMovementsFilterActive: Boolean,
    markedText: String,
    orderedGroupedTransactions: Map<String, List<GlobalSearchTransaction<out ProductTransaction<out GenericProduct>>>>,
    onCardTransactionClick: (GlobalSearchCardTransaction) -> Unit,
    onAccountTransactionClick: (GlobalSearchAccountTransaction) -> Unit
) {
    // Holds the group key of the most recent date header. It lives outside forEach so it carries
    // across groups, and a differing key forces a header when a new group's items begin.
    var currentSection: String? = ""

    if (!isMovementsFilterActive) {
        // Counts every transaction across all groups for the total title; for example, groups of 3
        // and 2 give 5.
        val totalResults = orderedGroupedTransactions.values.sumOf { it.size }
        item {
            SectionTitle(
                theme = theme,
                movementsNumber = StringLoader.getString(
                    resId = ResourceIds2.movementsTotalTitle,
                    replacements = arrayOf(StringReplacement.number().withInt(totalResults))
                )
            )
        }
    }

    // Every group must be non-empty, because first() is called on each list and throws
    // NoSuchElementException on an empty one.
    orderedGroupedTransactions.forEach { (type, transactions) ->
        if (isMovementsFilterActive) {
            // With the filter on, the group title fills in the group key and its size and is
            // highlighted against markedText. The suffix shows the last four characters of the
            // first transaction's id, so an id ending in 5678 gives 5678, and an id shorter than
            // four characters is shown whole.
            item {
                SectionTitle(
                    theme = theme,
                    movementsNumber = TextHighlighter.highlightText(
                        StringLoader.getString(
                            resId = ResourceIds2.movementsGroupTitle,
                            replacements = arrayOf(
                                StringReplacement.value().setValue(type),
                                StringReplacement.number().withInt(transactions.size)
                            )
                        ).toString(),
                        markedText
                    ),
                    releaseNumber = StringLoader.getString(
                        resId = ResourceIds2.productNumberSuffix,
                        replacements = arrayOf(
                            StringReplacement.value().setValue(transactions.first().id.takeLast(4))
                        )
                    ).toString()
                )
            }
        }

        // A fresh Calendar per group is seeded with the first transaction's date, so a group's
        // first item matches on date and gets its header only from the group check. For example,
        // dates 1 Mar, 1 Mar and 2 Mar give headers before items one and three.
        val lastDate = Calendar.getInstance().apply {
            time = transactions.first().operationDate
        }

        items(
            items = transactions,
            itemContent = { transaction ->
                val currentDate = Calendar.getInstance().apply {
                    time = transaction.operationDate
                }
                // A date header is shown whenever the day or the transaction group changes
                if(lastDate.getDayMonthYear() != currentDate.getDayMonthYear() || currentSection != type) {

                    // The header's month formatting takes the current transaction's date, with the
                    // day text turned off.
                    val monthType = DateFormatType.ShortenedMonthType(
                        transactionDate = transaction.operationDate,
                        showDayText = false
                    )
                    TransactionListHeader(
                        monthType = monthType,
                        title = lastDate.formatCalendar()
                    )
                    // Recording the new date and group is what suppresses further headers for the
                    // same day and group; without it every item would get one.
                    lastDate.time = transaction.operationDate
                    currentSection = type
                }

                FlameTransactionListItem(
                    data = TransactionListItemDataBuilder().apply {
                        // The title is the description passed through TextHighlighter together
                        // with markedText.
                        title = TextHighlighter.highlightText(transaction.description, markedText)
                        val alias = transaction.alias
                        val info = transaction.info

                        // The subtitle joins alias and info with a single space before
                        // highlighting.
                        subtitle = TextHighlighter.highlightText("$alias $info", markedText)

                        amount = (transaction.amount).toFiguresModel()

                    }.build(),
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = theme.spacing.value,
                            bottom = 0.dp
                        ),
                    decoration = TransactionListItemDecorationBuilder().apply {
                        // The tag decoration gets the search text and ThemeColorMapper, which
                        // yields the surface colour of a given FlameTheme.
                        tagDecoration = FiguresDecoration.SelectionData(
                            markedText,
                            ThemeColorMapper
                        )
                    }.build(),
                    onClick = InteractionBuilder().apply {
                        // A tap goes through TransactionClickAction, which picks the account or
                        // card callback by the transaction's runtime type.
                        transactionListItemOnClick =
                            TransactionClickAction(transaction,onAccountTransactionClick,onCardTransactionClick)
                    }.build(),
                    accessibility = TransactionListItemAccessibilityBuilder().apply {
                        // The accessibility label is built from the description, the concept and
                        // the amount as formatted by AmountFormatter.
                        accessibilityContentDescription =
                            contentDescription(
                                transaction.description,
                                transaction.concept,
                                AmountFormatter.formatAmount(
                                    amount = transaction.amount,
                                )
                            )
                        isFontScaling = true
                    }.build(),
                    testTag = "transactionListItem",
                    theme = theme
                )

                Canvas(
                    modifier = Modifier
                        .padding(horizontal = theme.spacing.value)
                        .fillMaxWidth()
                        .height(1.dp),
                    onDraw = DashedLineDrawer(theme.color.dividerColor)
                )
            }
        )
    }
}
