/*
 * Exercises the related-transactions search with a single fake source. Its recentTransactions
 * getter runs a swappable answer and counts reads. The first test shows that the
 * RELATED_TRANSACTION screen never reads the source. The second swaps answer for throwing lambdas
 * to see which exceptions are absorbed. JUnit builds a new instance for each test, so asked and
 * answer start fresh every time.
 */
package com.calnono.one.accounts.domain.usecase.transactiondetail

import account.home.AccountTransactionSource
import app.account.model.AccountTransactionModel
import app.account2.AccountModel
import app.session.login.GlobalErrorMapperImpl
import com.calnono.flame.testing.fake
import com.calnono.one.accounts.domain.model.transaction.AccountTransactionScreenType
import com.calnono.one.domain.error.exception.UnauthorizedException
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import java.math.BigDecimal
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

/** The transaction detail's related transactions: only a transaction's own screen lists recent ones; an expired session lists none; other errors reach the screen. */
class SearchRelatedTransactionsUseCaseTest {

    private val recent = listOf(AccountTransactionModel("tx-1", AccountModel("acc"), "Rent", null, AmountModel(BigDecimal.TEN), null, null, null))
    private var asked = 0
    /**
     * Tests reassign this. The getter evaluates it on every read, so a throwing lambda makes the
     * property read itself throw.
     */
    private var answer: () -> List<AccountTransactionModel> = { recent }
    private val useCase = SearchRelatedTransactionsUseCase(
        object : AccountTransactionSource by fake<AccountTransactionSource>() {
            // asked counts only reads that returned, because also runs after answer() succeeds. A
            // throw leaves the count unchanged.
            override val recentTransactions: List<AccountTransactionModel>
                get() = answer().also { asked++ }
        },
        GlobalErrorMapperImpl(),
        UnconfinedIoDispatchers
    )

    /**
     * prepare takes the screen type directly, and single() demands exactly one emission.
     */
    private fun search(type: AccountTransactionScreenType) = runBlocking { useCase.prepare(type).single() }

    @Test
    fun onlyTheTransactionScreenListsRecentTransactions() {
        assertEquals(recent, search(AccountTransactionScreenType.TRANSACTION))
        assertEquals(emptyList<AccountTransactionModel>(), search(AccountTransactionScreenType.RELATED_TRANSACTION))
        // Two searches, one read: the RELATED_TRANSACTION search answered an empty list without
        // touching the source.
        assertEquals(1, asked)
    }

    @Test
    fun anExpiredSessionListsNoneOtherErrorsReachTheScreen() {
        answer = { throw UnauthorizedException("expired") }
        // UnauthorizedException becomes an empty list rather than an error.
        assertEquals(emptyList<AccountTransactionModel>(), search(AccountTransactionScreenType.TRANSACTION))

        answer = { throw IllegalStateException("broken") }
        try {
            search(AccountTransactionScreenType.TRANSACTION)
            fail("the error should reach the collector")
        } catch (e: IllegalStateException) {
            assertEquals("broken", e.message)
        }
    }
}
