/*
 * Tests the transactions list filter over three fixed transactions that differ by state and type,
 * each identified by its title. The helper builds a selected-filter model that holds the filter
 * kind and either a state or a transaction type. It then maps the filtered list back to titles, so
 * both membership and order are checked.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionStateModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionTypeModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.filters.TransactionsListFilterTransactionState
import com.calnono.one.pl.transfer.packages.domain.model.transactions.filters.TransactionsListFilterTransactionTypeState
import com.calnono.one.pl.transfer.packages.domain.model.transactions.filters.TransactionsListFilterTypeState
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import packages.model.TransactionItemModel
import transactions.filter.TransactionsListSelectedFilterModel

class TransactionsListFilterTest {

    /**
     * Only title, state and type vary; every other field is a fixed placeholder.
     */
    private fun item(title: String, state: TransactionStateModel, type: TransactionTypeModel) = TransactionItemModel(
        title, "", state, BigDecimal.ONE, "PLN", BigDecimal.ONE, "", "20240101", 1, 0, "", 1, "", null, type, "", "",
        BigDecimal.ONE, "PLN", BigDecimal.ONE, "", "", "", "PL61", 0, emptyList(), null, null, null, null, "", null, "", "", null
    )

    private val signedTax = item("tax", TransactionStateModel.SIGNED, TransactionTypeModel.ONEAPP_TAX_TRANSACTION)
    private val waitingZus = item("zus", TransactionStateModel.WAIT_ROOM, TransactionTypeModel.ZUS_TRANSACTION)
    private val sent = item("sent", TransactionStateModel.SENT, TransactionTypeModel.TAX_TOKEN_TRANSACTION)

    /**
     * The last three fields of the selected filter are always null, so only the chosen state or
     * transaction type can narrow the list.
     */
    private fun filter(type: TransactionsListFilterTypeState, state: TransactionsListFilterTransactionState? = null,
                       transactionType: TransactionsListFilterTransactionTypeState? = null) =
        TransactionsListFilterFactory.get().filter(
            TransactionsListSelectedFilterModel(type, state, transactionType, null, null, null), listOf(signedTax, waitingZus, sent)
        ).map { it.transactionTitle }

    @Test
    fun `package transactions are filtered by the chosen state or transfer type`() {
        // TO_SENT keeps only the SIGNED item, TO_AUTHORIZATION only the WAIT_ROOM item, and
        // TO_MODIFICATION both of them. The SENT item matches none of these states.
        assertEquals(listOf("tax"), filter(TransactionsListFilterTypeState.STATE, TransactionsListFilterTransactionState.TO_SENT))
        assertEquals(listOf("zus"), filter(TransactionsListFilterTypeState.STATE, TransactionsListFilterTransactionState.TO_AUTHORIZATION))
        assertEquals(listOf("tax", "zus"), filter(TransactionsListFilterTypeState.STATE, TransactionsListFilterTransactionState.TO_MODIFICATION))
        // Under TAX_TRANSACTION both ONEAPP_TAX_TRANSACTION and TAX_TOKEN_TRANSACTION match while
        // ZUS_TRANSACTION does not. The state filter is null here.
        assertEquals(listOf("tax", "sent"), filter(TransactionsListFilterTypeState.TYPE, transactionType = TransactionsListFilterTransactionTypeState.TAX_TRANSACTION))
    }
}
