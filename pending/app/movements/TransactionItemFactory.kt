/*
 * Builds the list items for an account's movements screen from AccountTransactionModel values.
 * Single-transaction extensions produce a row item whose label comes from the AccountDecorator and
 * whose top separator depends on the row's index. List extensions produce header, date, separator
 * and year items whose ids are derived from the list's current size.
 */
package app.movements

import account.transactions.items.AccountFutureTransactionItem
import account.transactions.items.AccountPendingTransactionItem
import account.transactions.items.AccountPendingTransactionsSeparatorItem
import account.transactions.items.AccountTransactionHeaderItem
import account.transactions.items.AccountTransactionHeaderItemCompose
import account.transactions.items.AccountTransactionInfoItem
import account.transactions.items.AccountTransactionSeparatorItem
import account.transactions.items.AccountTransactionYearItem
import app.account.model.AccountTransactionModel
import app.accounts.decorator.AccountDecorator
import app.datetime.formatDateText
import com.calnono.one.domain.common.manager.datetime.TimeManager
import java.util.Date

/**
 * The concept is the description passed through formatAlias, while operativeConcept keeps the raw
 * concept. The top separator is hidden only for index 0, so the first row has no line above it.
 */
fun AccountTransactionModel.createAccountItem(
    index: Int,
    accountDecorator: AccountDecorator,
) = AccountFutureTransactionItem(
    model = this,
    concept = accountDecorator.formatAlias(this.description, true),
    operativeConcept = this.concept,
    amount = this.amount,
    showTopSeparator = index > 0,
)

fun AccountTransactionModel.createDetailedAccountItem(
    index: Int,
    accountDecorator: AccountDecorator,
) = AccountPendingTransactionItem(
    model = this,
    concept = accountDecorator.formatAlias(this.description, true),
    operativeConcept = this.concept,
    amount = this.amount,
    operationDate = if (accountDecorator.isOperationDateVisible()) {
        // The date is formatted only when the decorator reports it as visible; otherwise
        // operationDate is null.
        formatDateText(
            accountDecorator.timeManager,
            this.operationDate,
            TimeManager.TimeFormat.DD_MMM_YYYY,
            accountDecorator.locale,
        )
    } else null,
    showTopSeparator = index > 0,
)

/**
 * The id is size + 1 as text, so a list of 3 models gives "4". The date, spacer and date spacer
 * items use the same id for the same list size.
 */
fun List<AccountTransactionModel>.createHeaderItem() = AccountPendingTransactionsSeparatorItem(id = size.inc().toString())

/**
 * A null date is replaced by the current time.
 */
fun List<AccountTransactionModel>.createDateItem(
    date: Date? = null,
    isPending: Boolean = false,
    filtering: Boolean = false,
) = AccountTransactionHeaderItem(
    size.inc().toString(),
    date ?: Date(),
    isPending,
    filtering,
)

/**
 * Unlike createDateItem, a null date stays null here, and the id becomes "null" followed by size +
 * 1. showPendingInfo is passed through as showArrow.
 */
fun List<AccountTransactionModel>.createDetailedDateItem(
    date: Date? = null,
    isPending: Boolean = false,
    filtering: Boolean = false,
    showYear: Boolean = false,
    showPendingInfo: Boolean = false
) = AccountTransactionHeaderItemCompose(
    id = "$date${size.inc()}",
    date = date,
    pendingTransactions = isPending,
    pfmTransactions = filtering,
    showYear = showYear,
    showArrow = showPendingInfo
)

fun List<AccountTransactionModel>.createSpacerItem() = AccountTransactionSeparatorItem(id = size.inc().toString())

fun List<AccountTransactionModel>.createDateSpacerItem(
    date: Date?,
) = AccountTransactionYearItem(
    id = size.inc().toString(),
    date = date ?: Date(),
)

/**
 * promotional is true whenever easyPayOffer is set. statusLabel is null when the decorator returns
 * no label, and otherwise it is that label's toString.
 */
fun AccountTransactionModel.createFullAccountItem(
    index: Int,
    accountDecorator: AccountDecorator,
) = AccountTransactionInfoItem(
    model = this,
    concept = accountDecorator.formatAlias(this.description, true),
    operativeConcept = this.concept,
    amount = this.amount,
    availableBalance = this.availableBalance,
    showTopSeparator = index > 0,
    bridaNixInfo = this.bridaNixInfo,
    promotional = this.easyPayOffer != null,
    businessName = this.name,
    statusLabel = accountDecorator.getStatusLabel(this.status)?.toString(),
    statusTag = accountDecorator.getStatusTag(this.status)
)
