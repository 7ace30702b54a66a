/*
 * Turns account transaction list items into entries of a Compose lazy list. The LazyListScope
 * extension checks each item's type and emits one matching row, using the shared theme and
 * callbacks. Four branches key their rows by item id: the header, info, future and pending rows.
 * The other branches rely on position. Pending rows and the pending separator use the same
 * horizontal padding and pending background, so they line up as one block.
 */
package app.accounts.transactions

import transactionviews.AccountFutureTransactionItemView
import transactionviews.AccountPendingTransactionItemView
import transactionviews.AccountTransactionEmptyItemView
import transactionviews.AccountTransactionErrorItemView
import transactionviews.AccountTransactionHeaderItemView
import accounts.transactions.compose.AccountTransactionInfoItemView
import accounts.transactions.compose.AccountTransactionLoadingItemView
import accounts.transactions.compose.AccountTransactionScrollLoadingItemView
import accounts.transactions.compose.AccountTransactionSeeMoreLoadingItemView

import account.transactions.items.AccountFutureTransactionItem
import account.transactions.items.AccountPendingTransactionItem
import account.transactions.items.AccountPendingTransactionsSeparatorItem
import account.transactions.items.AccountTransactionEmptyItem
import account.transactions.items.AccountTransactionErrorItem
import account.transactions.items.AccountTransactionHeaderItem
import account.transactions.items.AccountTransactionHeaderItemCompose
import account.transactions.items.AccountTransactionInfoItem
import account.transactions.items.AccountTransactionItem
import account.transactions.items.AccountTransactionLoadingItem
import account.transactions.items.AccountTransactionScrollLoadingItem
import account.transactions.items.AccountTransactionSeeMoreLoadingItem
import account.transactions.items.AccountTransactionSeparatorItem
import account.transactions.items.AccountTransactionSpaceItem
import account.transactions.items.AccountTransactionYearItem

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import app.account.model.AccountTransactionModel
import app.account2.AccountModel
import app.account2.AccountType2 as AccountType

import com.calnono.one.accounts.domain.model.transaction.AccountTransactionStatus
import com.calnono.one.accounts.domain.model.transaction.CoreAccountTransactionType
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.presentation.view.list.DateFormatType
import com.calnono.one.presentation.view.list.YearPositionType

import theme.FlameTheme

import homeactions.AccountsHomeAction

import java.math.BigDecimal
import java.util.Date

/**
 * A fixed sample transaction built from literal values: an individual-type account, two amount
 * slots each holding -102.12 in euros, status EMITTED and type GENERAL. Most optional fields are
 * null.
 */
val previewTransaction =
    AccountTransactionModel(
        "dicat",
        AccountModel(
            "nonumy",
            AccountType.IndividualType,
            null,
            IbanModel("Qatar", "sale", null, ""),
            "platea",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
        ),
        "dictas",
        null,
        AmountModel(
            BigDecimal.valueOf(-102.12),
            CurrencyModel.EURO,
        ),
        null,
        null,
        AmountModel(
            BigDecimal.valueOf(-102.12),
            CurrencyModel.EURO,
        ),
        null,
        AccountTransactionStatus.EMITTED,
        CoreAccountTransactionType.GENERAL,
        null,
        null,
        false,
        null,
        null,
    )

/**
 * A full-width strip one small spacing tall, with only its bottom corners rounded to the same
 * radius. Padding comes before clip and background, so the strip is inset exactly like the pending
 * rows' background. That lets it round off the bottom of the pending block.
 */
@Composable
fun AccountPendingTransactionSeparatorItemView(theme: FlameTheme) = Box(
    modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = theme.spacing.horizontalPadding)
        .height(theme.spacing.smallSpacing())
        .clip(
            RoundedCornerShape(
                bottomStart = theme.spacing.smallSpacing(),
                bottomEnd = theme.spacing.smallSpacing(),
            ),
        )
        .background(theme.decisionColors.pendingBackground()),
)

/**
 * Adds one lazy-list entry for the given item. The when tests the Compose header type before the
 * plain header type, so an item matching both takes the first branch. Keyed entries must have ids
 * that are unique across the whole list, because the lazy list rejects duplicate keys.
 */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("UnusedParameter")
fun LazyListScope.accountsHomeTransactionsItem(
    transactionItem: AccountTransactionItem,
    theme: FlameTheme,
    contentType: String,
    enableDiscreteMode: Boolean,
    showPendingInfo: Boolean = false,
    dateFormatter: (Date) -> DateFormatType,
    onAction: (AccountsHomeAction) -> Unit,
) {
    // Appends the id to the caller's content type, so "tx" with id "42" gives "tx42". Compose then
    // only reuses a row's composition for another entry that has the same combined string.
    val contentTypeWithId = contentType + transactionItem.id
    // Used as a statement, so an item type matching no branch adds nothing to the list.
    @Suppress("CascadingIfElse")
    when (transactionItem) {
        is AccountTransactionHeaderItemCompose ->
            item(
                key = transactionItem.id,
                contentType = contentTypeWithId,
            ) {
                // Header rows get horizontal padding here, while year rows further down pass a
                // bare Modifier and sit flush.
                AccountTransactionHeaderItemView(
                    modifier = Modifier.padding(horizontal = theme.spacing.horizontalPadding),
                    item = transactionItem,
                    theme = theme,
                    onAction = onAction,
                    dateFormatter = dateFormatter,
                )
            }

        is AccountTransactionHeaderItem ->
            stickyHeader(contentType = contentTypeWithId) {}

        is AccountTransactionInfoItem ->
            item(
                key = transactionItem.id,
                contentType = contentTypeWithId,
            ) {
                // This is the only branch that forwards enableDiscreteMode, so the other rows
                // ignore that flag.
                AccountTransactionInfoItemView(
                    transactionItem,
                    theme,
                    enableDiscreteMode,
                    onAction = onAction,
                )
            }

        is AccountFutureTransactionItem ->
            item(
                key = transactionItem.id,
                contentType = contentTypeWithId,
            ) {
                // No onAction is passed, so future rows send no actions from this list.
                AccountFutureTransactionItemView(
                    item = transactionItem,
                    theme = theme,
                )
            }

        is AccountPendingTransactionItem -> {
            // Keyed by id, so a pending row keeps its state when rows above it are added or
            // removed.
            item(key = transactionItem.id, contentType = contentTypeWithId) {
                // Padding is applied before background, so the pending colour fills only the inset
                // area. It matches the width of the separator strip that closes the block.
                Box(
                    modifier = Modifier
                        .padding(horizontal = theme.spacing.horizontalPadding)
                        .background(theme.decisionColors.pendingBackground()),
                ) {
                    // Receives onAction, so taps on a pending transaction reach the caller.
                    AccountPendingTransactionItemView(
                        item = transactionItem,
                        theme = theme,
                        onAction = onAction,
                    )
                }
            }
        }

        is AccountPendingTransactionsSeparatorItem ->
            item(contentType = contentTypeWithId) {
                // Has no key, so its identity follows its position in the list.
                AccountPendingTransactionSeparatorItemView(theme = theme)
            }

        is AccountTransactionSeparatorItem ->
            item(contentType = contentTypeWithId) {
                // The divider spans the row and adds a small gap below before the next entry.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = theme.spacing.smallSpacing()),
                )
            }

        is AccountTransactionEmptyItem ->
            item(contentType = contentTypeWithId) {
                // Unlike the loading and error rows, it uses no key and passes no callback; it
                // draws from the item and theme only.
                AccountTransactionEmptyItemView(transactionItem, theme)
            }

        is AccountTransactionLoadingItem ->
            item(contentType = contentTypeWithId) {
                // The loading view gets the item itself, while the scroll-loading view below gets
                // only the theme.
                AccountTransactionLoadingItemView(transactionItem, theme)
            }

        is AccountTransactionScrollLoadingItem ->
            item(contentType = contentTypeWithId) {
                // Draws from the theme alone and carries no item data.
                AccountTransactionScrollLoadingItemView(theme)
            }

        is AccountTransactionSeeMoreLoadingItem ->
            item(contentType = contentTypeWithId) {
                // This is the only loading variant that receives onAction, so it is the one that
                // can ask the caller for more rows.
                AccountTransactionSeeMoreLoadingItemView(theme, onAction = onAction)
            }

        is AccountTransactionErrorItem ->
            item(contentType = contentTypeWithId) {
                // The error view gets no onAction, so it cannot send actions from this list.
                AccountTransactionErrorItemView(transactionItem, theme)
            }

        is AccountTransactionSpaceItem ->
            item(contentType = contentTypeWithId) {}

        is AccountTransactionYearItem ->
            item(contentType = contentTypeWithId) {
                // Year rows reuse the header view, showing only the year on the right
                AccountTransactionHeaderItemView(
                    modifier = Modifier,
                    item = AccountTransactionHeaderItemCompose(
                        transactionItem.id,
                        transactionItem.date,
                        false,
                        false,
                        showPendingInfo = showPendingInfo,
                    ),
                    theme = theme,
                    onAction = onAction,
                    dateFormatter = { date -> DateFormatType.OnlyYearType(date, YearPositionType.RIGHT) },
                )
            }
    }
}
