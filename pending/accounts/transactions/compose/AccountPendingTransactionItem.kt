/*
 * Builds a clickable transaction list row from one pending-transaction item. Three builders make
 * the row's data, decoration and accessibility text. The data is the description, the amount and
 * the optional date as additional text, and the decoration is a top divider or none. A fourth
 * builder makes the click interaction. A click sends AccountsHomeAction.Transaction, carrying the
 * item's accountTransactionModel, to the caller's onClick, so the response to the click is decided
 * outside this view. The caller's modifier gets end padding before everything is passed to
 * FlameTransactionListItem.
 */
package accounts.transactions.compose

import accessibility.plainToAnnotatedString
import accounts.home.AccountsHomeAction
import app.accounts.transactions.AccountsHomeTransactionsItems
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.amount.format.AmountFormatter
import app.common.view.toFiguresModel
import app.transactionlist.FlameTransactionListItem
import app.transactionlist.InteractionBuilder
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
 * In this sample date is null, so the preview row shows no additional text; formattedDate is set,
 * but this view never reads it.
 */
private val previewPendingTransaction = account.transactions.items.AccountPendingTransactionItem(
    description = "eleifend",
    concept = "tamquam",
    date = null,
    amount = AmountModel(
        BigDecimal.valueOf(-102.12),
        CurrencyModel.EURO
    ),
    formattedDate = "11/11/24",
    showSeparator = true,
    accountTransactionModel = AccountsHomeTransactionsItems.previewTransaction
)

@Composable
internal fun AccountPendingTransactionItemView(
    modifier: Modifier = Modifier,
    item: account.transactions.items.AccountPendingTransactionItem,
    theme: FlameTheme,
    onClick: (AccountsHomeAction) -> Unit
) {
    val updateModifier = modifier
        .padding(
            end = theme.spacing.horizontal,
        )

    val data = TransactionListItemDataBuilder().apply {
        title = item.description.plainToAnnotatedString()
        amount = item.amount.toFiguresModel()
        // Only date feeds the additional text, and a null date leaves it empty.
        additionalText = item.date?.plainToAnnotatedString()
    }.build()

    val decoration = TransactionListItemDecorationBuilder().apply {
        dividerMode = when (item.showSeparator) {
            true -> FlameTransactionDividerMode.TOP
            else -> FlameTransactionDividerMode.HIDDEN
        }
    }.build()

    val interaction = InteractionBuilder().apply {
        setTransactionListItemOnClick {
            // The action is built at click time from the item captured when this row was composed.
            onClick(AccountsHomeAction.Transaction(item.accountTransactionModel))
        }
    }.build()

    val accessibility = TransactionListItemAccessibilityBuilder().apply {
        // The order differs from the future row: description, then formatted amount, then date,
        // which may be null.
        contentDescription = AccessibilityUtils.joinAllSentences(
            item.description,
            AmountFormatter.formatAmount(item.amount),
            item.date
        )
        useFontScaling = true
    }.build()

    FlameTransactionListItem(
        data,
        updateModifier,
        accessibility,
        decoration,
        interaction,
        idSegment = "accountPendingTransactionItem",
        theme = theme
    )
}

@FlamePreviewContainer
@Composable
private fun AccountPendingTransactionItemViewPreview() {
    FlameTheme {
        // onClick does nothing, so the preview runs without a real handler.
        AccountPendingTransactionItemView(item = previewPendingTransaction, theme = it, onClick = {})
    }
}
