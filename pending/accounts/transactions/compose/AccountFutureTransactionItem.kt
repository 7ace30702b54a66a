/*
 * Turns one future-transaction item into a transaction list row that has no click handling. Three
 * builders each make a model from the item. The data model holds the description as title, the
 * concept as subtitle and the amount as figures. The decoration model shows or hides a divider,
 * and the accessibility model holds a spoken summary. The three models and an end-padded modifier
 * go to FlameTransactionListItem, which draws the row in the given theme.
 */
package accounts.transactions.compose

import accessibility.plainToAnnotatedString
import app.accounts.transactions.AccountsHomeTransactionsItems
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.amount.format.AmountFormatter
import app.common.view.toFiguresModel
import app.transactionlist.FlameTransactionListItem
import app.transactionlist.TransactionListItemAccessibilityBuilder
import app.transactionlist.TransactionListItemDataBuilder
import app.transactionlist.TransactionListItemDecorationBuilder
import com.calnono.flame.components.utils.AccessibilityUtils
import com.calnono.flame.components.view.v2.resource.transactionlistitem.common.FlameTransactionDividerMode
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import theme.FlameTheme
import java.math.BigDecimal

/**
 * Sample item used only by the preview below, with a negative amount of -102.12 euros.
 */
private val previewTransaction = account.transactions.items.AccountFutureTransactionItem(
    description = "eleifend",
    concept = "tamquam",
    date = "concept",
    amount = AmountModel(
        BigDecimal.valueOf(-102.12),
        CurrencyModel.EURO
    ),
    showSeparator = true,
    accountTransactionModel = AccountsHomeTransactionsItems.previewTransaction
)

@Composable
internal fun AccountFutureTransactionItemView(
    item: account.transactions.items.AccountFutureTransactionItem,
    theme: FlameTheme
) {
    val modifier = Modifier
        .padding(
            end = theme.spacing.horizontal,
        )

    val data = TransactionListItemDataBuilder().apply {
        title = item.description.plainToAnnotatedString()
        // A null concept leaves the subtitle null, so no second line is built from it.
        subtitle = item.concept?.plainToAnnotatedString()
        amount = item.amount.toFiguresModel()
    }.build()

    val decoration = TransactionListItemDecorationBuilder().apply {
        // When showSeparator is true the divider is drawn at the top of the row; any other value
        // hides it.
        dividerMode = when (item.showSeparator) {
            true -> FlameTransactionDividerMode.TOP
            else -> FlameTransactionDividerMode.HIDDEN
        }
    }.build()
    val accessibility = TransactionListItemAccessibilityBuilder().apply {
        // The spoken text joins the description, the concept and the formatted amount, in that
        // order; the concept may be null here.
        contentDescription = AccessibilityUtils.joinAllSentences(
            item.description,
            item.concept,
            AmountFormatter.formatAmount(item.amount)
        )
        useFontScaling = true
    }.build()

    // No interaction argument is passed, so unlike the pending row no click action is wired.
    FlameTransactionListItem(
        data,
        modifier,
        accessibility,
        decoration,
        idSegment = "accountFutureTransactionItem",
        theme = theme
    )
}

@FlamePreviewContainer
@Composable
private fun AccountFutureTransactionItemViewPreview() {
    FlameTheme {
        AccountFutureTransactionItemView(previewTransaction, it)
    }
}
