/*
 * Turns the account-history filter model into two things: a string key that identifies a
 * transaction list, and the search request sent for that list. Both paths first check that a
 * filter model exists and is active. If it is not, the key falls back to the account id and the
 * request carries only the account number, the record cap and the page. The enum helpers at the
 * end translate domain filter values into the codes each path expects.
 */
package accounts.history.mapper

import app.poland.dto.PolandAccountDTO
import com.calnono.one.accounts.domain.model.filter.AccountTransactionFilterModel
import com.calnono.one.accounts.domain.model.filter.AccountTransactionTypeFilter
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.feature.filter.ExpenseIncomeFilter.ExpenseIncome
import com.calnono.one.domain.model.pagination.PaginationModel
import com.calnono.one.pl.data.feature.accounts.features.filter.PolandAccountTransferFilterInput.MovementType
import com.calnono.one.pl.data.feature.accounts.features.filter.PolandAccountTransferFilterInput.TransferType
import com.calnono.one.pl.data.remote.accounts.dto.PolandAccountHistorySearchDTO
import com.calnono.one.pl.data.remote.accounts.dto.request.AccountHistorySearchRequest
import com.calnono.one.pl.data.remote.accounts.dto.request.MovementTypeTransactions
import com.calnono.one.sanlibrary.v3.common.model.DateFilter
import java.math.BigDecimal
import java.util.Calendar

/**
 * Wraps both optional ends of the date range in a DateFilter and returns its string form, so the
 * key changes whenever either end changes.
 */
private fun buildDateFilter(
    dateFilterFrom: Calendar?,
    dateFilterTo: Calendar?
): String {
    val dateFilter = DateFilter().apply {
        setFromDate(dateFilterFrom)
        setToDate(dateFilterTo)
    }
    return dateFilter.toString()
}

/**
 * Unlike toMovementTypeCode, a null or unmatched movement yields null rather than an "all" code,
 * so the request gets null for this field.
 */
fun toTransactionMovementValue(movement: ExpenseIncome?): String? =
    when (movement) {
        ExpenseIncome.EXPENSES -> MovementTypeTransactions.EXPENSES.value
        ExpenseIncome.INCOME -> MovementTypeTransactions.INCOME.value
        else -> null
    }

// Key of the transaction list: built from the active filter, or the account id when no filter is active
fun buildTransactionKey(
    accountDTO: PolandAccountDTO,
    accountTransactionFilterModel: AccountTransactionFilterModel?
): String =
    if (accountTransactionFilterModel != null && accountTransactionFilterModel.isFiltering) {
        // run makes the filter model the receiver, so dateFilter, textFilter, amountFilter and the
        // type filters below are all read from it.
        accountTransactionFilterModel.run {
            concatKey(
                iban = accountDTO.accountNumber.replace(" ", ""),
                dateFilter = buildDateFilter(dateFilter.fromDate, dateFilter.toDate),
                typeTransaction = when {
                    // The transfer-type code goes into the key only when there is no text search.
                    // With a text search this slot is null, which concatenation writes as the text
                    // null.
                    textFilter.text == null -> accountTransactionTypeFilter.type.toTransferTypeCode()
                    else -> null
                },
                typeMovement = this.expenseIncomeFilter.expenseIncome.toMovementTypeCode(),
                endAmount = amountFilter.endAmount,
                startAmount = amountFilter.startAmount,
                concept = textFilter.text
            )
        }
    } else {
        // A null filter model and an inactive filter both use the plain account id as the key.
        accountDTO.getAccountId()
    }

/**
 * Mutates and returns the same Calendar, clearing both hour fields and every smaller field so the
 * instance points at midnight of its current date.
 */
fun Calendar.startOfDay(): Calendar = apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.HOUR, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

fun PolandAccountDTO.getAccountId(): String =
    accountId.id

fun PolandAccountHistorySearchDTO.getLpAsString(): String =
    lp.toString()

/**
 * Joins the parts with no separator, and Kotlin's String plus writes each null as the text null.
 * For example, iban PL11 with every other part null gives PL11nullnullnullnullnullnull. BigDecimal
 * toString keeps scale, so 10.5 and 10.50 produce different keys.
 */
private fun concatKey(
    iban: String,
    startAmount: BigDecimal?,
    endAmount: BigDecimal?,
    dateFilter: String?,
    typeTransaction: String?,
    typeMovement: String?,
    concept: String?
) = iban +
    dateFilter +
    typeTransaction +
    typeMovement +
    startAmount +
    endAmount +
    concept

/**
 * Called on a possibly null filter model. A null receiver or a filter that is not active selects
 * the minimal request; otherwise every filter field is mapped across.
 */
fun AccountTransactionFilterModel?.buildHistorySearchRequest(
    currentAccountNumber: String,
    paginationModel: PaginationModel?,
    timeManager: TimeManager
): AccountHistorySearchRequest {
    // Spaces are stripped, so PL12 3456 becomes PL123456, matching the iban form used in
    // buildTransactionKey.
    val accountNumber = currentAccountNumber.replace(" ", "")
    return if (this != null && isFiltering) {
        // Both date bounds go through timeManager as YYYYMMDD strings, and a missing bound passes
        // a null Date to it. The page number, if any, is sent as startLp.
        AccountHistorySearchRequest(
            accountNumbers = listOf(accountNumber),
            dateFrom = timeManager.fromDateToString(
                dateFilter.fromDate?.time,
                TimeManager.TimeFormat.YYYYMMDD
            ),
            dateTo = timeManager.fromDateToString(
                dateFilter.toDate?.time,
                TimeManager.TimeFormat.YYYYMMDD
            ),
            maxNumberOfRecord = 100,
            textFilter = textFilter.text,
            amountFrom = this.amountFilter.endAmount,
            amountTo = this.amountFilter.startAmount,
            movementTypeTransactions = toTransactionMovementValue(this.expenseIncomeFilter.expenseIncome),
            startLp = paginationModel?.page
        )
    } else {
        // Only the account, the 100-record cap and the page are set here. The other request fields
        // keep the defaults that AccountHistorySearchRequest declares.
        AccountHistorySearchRequest(
            accountNumbers = listOf(accountNumber),
            maxNumberOfRecord = 100,
            startLp = paginationModel?.page
        )
    }
}

/**
 * Null, or any value other than EXPENSES and INCOME, maps to MovementType.ALL, so this always
 * returns a code.
 */
fun ExpenseIncome?.toMovementTypeCode(): String = when (this) {
    ExpenseIncome.EXPENSES -> MovementType.EXPENSES
    ExpenseIncome.INCOME -> MovementType.INCOME
    else -> MovementType.ALL
}.code

/**
 * Each of the nine listed types maps to the TransferType of the same name. Null or any other type
 * falls back to TransferType.ALL before its code is taken.
 */
fun AccountTransactionTypeFilter.Type?.toTransferTypeCode(): String = when (this) {
    AccountTransactionTypeFilter.Type.INCOME_CHECKS -> TransferType.INCOME_CHECKS
    AccountTransactionTypeFilter.Type.PAY_CHECKS -> TransferType.PAY_CHECKS
    AccountTransactionTypeFilter.Type.CASH_INCOME -> TransferType.CASH_INCOME
    AccountTransactionTypeFilter.Type.PAY_INCOME -> TransferType.PAY_INCOME
    AccountTransactionTypeFilter.Type.TRANSFERS_RECEIVED -> TransferType.TRANSFERS_RECEIVED
    AccountTransactionTypeFilter.Type.TRANSFERS_ISSUED -> TransferType.TRANSFERS_ISSUED
    AccountTransactionTypeFilter.Type.CHARGE_DOCUMENTS -> TransferType.CHARGE_DOCUMENTS
    AccountTransactionTypeFilter.Type.CHARGE_RECEIPTS -> TransferType.CHARGE_RECEIPTS
    AccountTransactionTypeFilter.Type.WITHHOLDINGS -> TransferType.WITHHOLDINGS
    else -> TransferType.ALL
}.code
