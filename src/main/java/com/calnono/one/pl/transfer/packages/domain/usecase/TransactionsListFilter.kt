/*
 * Narrows a list of transaction items by one user-selected criterion: processing state,
 * transaction type, a date range or a recipient account text. The public filter reads the selected
 * filter type and hands the list to exactly one private filter; the other criteria in the model
 * are ignored for that call. A single date formatter is shared by the date-range and expiration
 * checks. Whenever a criterion applies, a new list is returned; when nothing applies, the input
 * list itself comes back.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionStateModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionTypeModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.filters.TransactionsListFilterTransactionState
import com.calnono.one.pl.transfer.packages.domain.model.transactions.filters.TransactionsListFilterTransactionTypeState
import com.calnono.one.pl.transfer.packages.domain.model.transactions.filters.TransactionsListFilterTypeState
import transactions.filter.TransactionsListSelectedFilterModel
import packages.model.TransactionItemModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TransactionsListFilter {
    /**
     * Shared by filterByDate and the EXPIRED branch, so both read dates with the same pattern and
     * the device's default locale. SimpleDateFormat keeps mutable parsing state, so calls on one
     * instance must not run concurrently.
     */
    private val dateFormat = SimpleDateFormat(TimeManager.TimeFormat.YYYYMMDD.pattern, Locale.getDefault())

    /**
     * Keeps items whose keyDate falls between the first and second bounds of customDate, with both
     * ends inclusive.
     */
    private fun filterByDate(model: TransactionsListSelectedFilterModel, mTransactions: List<TransactionItemModel>): List<TransactionItemModel> =
        mTransactions
            .filter {
                // A keyDate that doesn't match the formatter's pattern makes parse throw
                // ParseException, which aborts the whole filter call.
                val date = dateFormat.parse(it.keyDate)
                date >= model.customDate?.first?.time && date <= model.customDate?.second?.time
            }

    /**
     * Matches by substring, not equality: with transferNumber "3456", an item whose account is "12
     * 3456 7890" passes. Both sides are trimmed first, and an empty trimmed search text matches
     * every item.
     */
    private fun filterByText(model: TransactionsListSelectedFilterModel, mTransactions: List<TransactionItemModel>): List<TransactionItemModel> =
        mTransactions
            .filter {
                it.creditAccountNumber.trim().contains(model.transferNumber.toString().trim())
            }

    /**
     * The when has no else branch, so every TransactionsListFilterTransactionState constant needs
     * a branch here, or the code stops compiling.
     */
    private fun filterByTransactionState(model: TransactionsListSelectedFilterModel, mTransactions: List<TransactionItemModel>): List<TransactionItemModel> =
        when (model.transactionState) {
            // A missing state is treated like ALL, and the same list instance is returned
            // unfiltered.
            TransactionsListFilterTransactionState.ALL, null -> mTransactions
            // Tests the state's constant name by substring, so every state whose name contains
            // ERROR counts as wrong.
            TransactionsListFilterTransactionState.WRONG -> mTransactions.filter { it.state.name.contains("ERROR") }
            TransactionsListFilterTransactionState.EXPIRED -> mTransactions.filter {
                // An item with no expirationDay yields null, which fails the == true check, so it
                // is excluded. An item whose expiration date is earlier than the current moment
                // passes.
                it.expirationDay?.let { expirationDay ->
                    dateFormat.parse(expirationDay) < Date()
                } == true
            }
            // Works by exclusion: every state except these four passes, including error and signed
            // states.
            TransactionsListFilterTransactionState.TO_MODIFICATION -> mTransactions.filter {
                it.state != TransactionStateModel.TRASH_BIN
                        && it.state != TransactionStateModel.SENT
                        && it.state != TransactionStateModel.CANCELLED
                        && it.state != TransactionStateModel.POSTED
            }
            // Three states count as awaiting authorization; all other states are dropped.
            TransactionsListFilterTransactionState.TO_AUTHORIZATION -> mTransactions.filter { it.state == TransactionStateModel.WAIT_ROOM || it.state == TransactionStateModel.PARTIALLY_SIGNED || it.state == TransactionStateModel.ACCEPTED }
            TransactionsListFilterTransactionState.TO_SENT -> mTransactions.filter { it.state == TransactionStateModel.SIGNED }
        }

    /**
     * Maps each filter category to the set of TransactionTypeModel values it covers and keeps the
     * items whose type is in that set.
     */
    private fun filterByTransactionType(model: TransactionsListSelectedFilterModel, mTransactions: List<TransactionItemModel>): List<TransactionItemModel> =
        mTransactions
            .filter {
                // With no transaction type selected, no item passes
                model.transactionType?.name?.let { typeName ->
                    when (TransactionsListFilterTransactionTypeState.valueOf(typeName)) {
                        // valueOf is given the name of transactionType and throws
                        // IllegalArgumentException when that name isn't a
                        // TransactionsListFilterTransactionTypeState constant. It is evaluated
                        // again for every item.
                        TransactionsListFilterTransactionTypeState.TRANSFER_TO_OWN_TRANSACTION -> it.type == TransactionTypeModel.OWN_TRANSACTION || it.type == TransactionTypeModel.ONEAPP_OWN_TRANSACTION
                        TransactionsListFilterTransactionTypeState.TRANSFER_TO_FOREIGN_TRANSACTION -> it.type == TransactionTypeModel.TO_DEFINED_TRANSACTION
                                || it.type == TransactionTypeModel.ONEAPP_TO_DEFINED_ACCOUNT_TRANSACTION
                                || it.type == TransactionTypeModel.PLN_FROM_CURRENCY_ACCOUNT_TRANSACTION
                                || it.type == TransactionTypeModel.ONEAPP_PLN_FROM_CURRENCY_ACCOUNT_TRANSACTION
                                || it.type == TransactionTypeModel.PLN_FROM_CURRENCY_ACCOUNT_TOKEN_TRANSACTION
                                || it.type == TransactionTypeModel.ONEAPP_PLN_FROM_CURRENCY_ACCOUNT_TRANSACTION_TOKEN
                                || it.type == TransactionTypeModel.MOBILE_TRANSACTION
                                || it.type == TransactionTypeModel.ONEAPP_MOBILE_TRANSACTION
                        TransactionsListFilterTransactionTypeState.TRANSFER_TO_ZUS_TRANSACTION -> it.type == TransactionTypeModel.ZUS_TRANSACTION || it.type == TransactionTypeModel.ONEAPP_ZUS_TRANSACTION || it.type == TransactionTypeModel.ZUS_TOKEN_TRANSACTION
                        TransactionsListFilterTransactionTypeState.LOAN_REPAYMENT -> it.type == TransactionTypeModel.LOAN_REPAYMENT || it.type == TransactionTypeModel.LOAN_REPAYMENT_WA
                        TransactionsListFilterTransactionTypeState.DEPOSIT_PAYMENT -> it.type == TransactionTypeModel.DEPOSIT_OPENING || it.type == TransactionTypeModel.DEPOSIT_CLOSING || it.type == TransactionTypeModel.DEPOSIT_SURCHARGE
                        TransactionsListFilterTransactionTypeState.LOAN_DISBURSEMENT -> it.type == TransactionTypeModel.LOAN_REVOLVING_WA_ACTIVATION || it.type == TransactionTypeModel.LOAN_REVOLVING_ACTIVATION
                        // Multicurrency internal and mobile types are grouped under this category.
                        TransactionsListFilterTransactionTypeState.TRANSFER_TO_SANTANDER_TRANSACTION -> it.type == TransactionTypeModel.MULTICURRENCY_INTERNAL_TRANSACTION || it.type == TransactionTypeModel.MULTICURRENCY_SANTANDER_MOBILE_TRANSACTION || it.type == TransactionTypeModel.ONEAPP_MULTICURRENCY_MOBILE_TRANSACTION
                        TransactionsListFilterTransactionTypeState.SWIFT_TRANSACTION -> it.type == TransactionTypeModel.SWIFT_TRANSACTION
                                || it.type == TransactionTypeModel.SWIFT_MOBILE_TRANSACTION
                                || it.type == TransactionTypeModel.ONEAPP_FOREIGN_MOBILE_TRANSACTION
                        TransactionsListFilterTransactionTypeState.CURRENCY_TRANSACTION -> it.type == TransactionTypeModel.OWN_CURRENCY_TRANSACTION || it.type == TransactionTypeModel.ONEAPP_OWN_CURRENCY_TRANSACTION
                        TransactionsListFilterTransactionTypeState.TAX_TRANSACTION -> it.type == TransactionTypeModel.TAX_TRANSACTION || it.type == TransactionTypeModel.ONEAPP_TAX_TRANSACTION || it.type == TransactionTypeModel.TAX_TOKEN_TRANSACTION
                        TransactionsListFilterTransactionTypeState.WESTERN_UNION_TRANSFER -> it.type == TransactionTypeModel.WESTERN_UNION_TRANSFER
                        TransactionsListFilterTransactionTypeState.PAYROLL_TRANSFER -> it.type == TransactionTypeModel.PAYROLL_TRANSFER || it.type == TransactionTypeModel.PAYROLL_PIN_TRANSFER
                        TransactionsListFilterTransactionTypeState.ONLINE_SHOP_TRANSACTION -> it.type == TransactionTypeModel.ONLINE_SHOP_TOKEN_TRANSACTION || it.type == TransactionTypeModel.ONLINE_SHOP_TRANSACTION
                        TransactionsListFilterTransactionTypeState.INVESTMENT_ARKA_TRANSFER -> it.type == TransactionTypeModel.INVESTMENT_FUNDS || it.type == TransactionTypeModel.MIFID_OPENING_TRANSFER || it.type == TransactionTypeModel.MIFID_TRANSFER
                        // Own, to-defined and direct-debit split payments are grouped here, while
                        // the mobile split-payment variants belong to
                        // FOREIGN_PAYMENT_MOBILE_TRANSACTION below.
                        TransactionsListFilterTransactionTypeState.OWN_SPLIT_PAYMENT_TRANSACTION -> it.type == TransactionTypeModel.SPLIT_PAYMENT_TRANSACTION
                                || it.type == TransactionTypeModel.OWN_SPLIT_PAYMENT_TRANSACTION
                                || it.type == TransactionTypeModel.TO_DEFINED_SPLIT_PAYMENT_TRANSACTION
                                || it.type == TransactionTypeModel.DIRECT_DEBIT_SPLIT_PAYMENT_TRANSACTION
                                || it.type == TransactionTypeModel.ONEAPP_SPLIT_PAYMENT_OWN_TRANSACTION
                        TransactionsListFilterTransactionTypeState.FOREIGN_PAYMENT_MOBILE_TRANSACTION -> it.type == TransactionTypeModel.SPLIT_PAYMENT_MOBILE_TRANSACTION
                                || it.type == TransactionTypeModel.ONEAPP_SPLIT_PAYMENT_MOBILE_TRANSACTION
                                || it.type == TransactionTypeModel.ONEAPP_SPLIT_PAYMENT_TO_DEFINED_ACCOUNT_TRANSACTION
                        // Both the low- and high-authorization KRUS variants, with and without the
                        // ONEAPP prefix, fall under this one category.
                        TransactionsListFilterTransactionTypeState.KRUS_TRANSACTION -> it.type == TransactionTypeModel.KRUS_TRANSACTION_LOW_AUTHORIZATION
                                || it.type == TransactionTypeModel.ONEAPP_KRUS_TRANSACTION_LOW_AUTHORIZATION
                                || it.type == TransactionTypeModel.KRUS_TRANSACTION_HIGH_AUTHORIZATION
                                || it.type == TransactionTypeModel.ONEAPP_KRUS_TRANSACTION_HIGH_AUTHORIZATION

                        // Matches DEFAULT_TRANSACTION exactly; any type-state constant not listed
                        // above falls to else and lets every item pass.
                        TransactionsListFilterTransactionTypeState.DEFAULT_TRANSACTION -> it.type == TransactionTypeModel.DEFAULT_TRANSACTION
                        else -> true
                    }
                } == true
            }

    /**
     * Applies exactly one criterion, chosen by filterType; criteria can't be combined in one call.
     */
    fun filter(selectedFilterModel: TransactionsListSelectedFilterModel?, transactions: List<TransactionItemModel>): List<TransactionItemModel> {
        // With no selection, the input list is returned as is, not a copy.
        val model: TransactionsListSelectedFilterModel = selectedFilterModel ?: return transactions

        // Any filterType without a branch here leaves the list unfiltered.
        return when (model.filterType) {
            TransactionsListFilterTypeState.STATE -> filterByTransactionState(model, transactions)
            TransactionsListFilterTypeState.TYPE -> filterByTransactionType(model, transactions)
            TransactionsListFilterTypeState.DATE -> filterByDate(model, transactions)
            TransactionsListFilterTypeState.RECIPIENTS_ACCOUNT -> filterByText(model, transactions)
            else -> transactions
        }
    }

    companion object
}
