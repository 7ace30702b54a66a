/*
 * A fake source returns a fixed list with one pagination page and records the statuses it was
 * asked for. The use case picks the source by screen type and asks for transactions with the
 * selected transaction's status. It then reports where the selected transaction sits in that list,
 * or -1 when it is not there.
 */
package com.calnono.one.accounts.domain.usecase.transactiondetail

import account.home.AccountTransactionSource
import app.account.model.AccountTransactionDetailModel
import app.account.model.AccountTransactionModel
import app.account.model.AccountTransactionState
import app.account.model.AccountTransactionWrapperModel
import app.account2.AccountModel
import app.core.result.Result2
import com.calnono.one.accounts.domain.model.transaction.AccountTransactionScreenType
import com.calnono.one.accounts.domain.model.transaction.AccountTransactionStatus
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.pagination.PaginationModel
import java.math.BigDecimal
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

class GetAccountTransactionDetailDataUseCaseTest {

    /**
     * The status defaults to EMITTED unless given.
     */
    private fun transaction(id: String, status: AccountTransactionState = AccountTransactionStatus.EMITTED) =
        AccountTransactionModel(id, AccountModel("acc"), "", null, AmountModel(BigDecimal.ONE), null, null, null, status = status)

    /**
     * selectedTransaction is the one the use case looks for in list.
     */
    private class Source(
        override val selectedTransaction: AccountTransactionModel,
        val list: List<AccountTransactionModel>
    ) : AccountTransactionSource {
        var askedStatuses: List<AccountTransactionState>? = null
        // Returns the whole list for any pagination and records the status list it was given.
        override fun fetchTransactionsByStatus(paginationModel: PaginationModel?, statusList: List<AccountTransactionState>) =
            Result2.Success(AccountTransactionWrapperModel(list, null, PaginationModel(true, null), false))
                .also { askedStatuses = statusList }
        // Calling this fails the test, so these tests also show that the use case does not fetch
        // the detail.
        override fun fetchTransactionDetail(accountTransaction: Identifiable): Result2<AccountTransactionDetailModel, Nothing> = error("unused")
        override fun updateTransaction(accountTransactionModel: AccountTransactionModel) = Unit
    }

    private val dispatchers = UnconfinedIoDispatchers

    @Test
    fun relatedScreenFindsTheSelectedPendingTransactionAmongThoseOfItsStatus() {
        // Selected id "2" is PENDING, while the list's "2" is EMITTED.
        val selected = transaction("2", AccountTransactionStatus.PENDING)
        val related = Source(selected, listOf(transaction("1"), transaction("2")))
        val main = Source(transaction("9"), emptyList())
        val output = runBlocking {
            GetAccountTransactionDetailDataUseCase(main, related, dispatchers)
                .prepare(GetAccountTransactionDetailDataUseCase.Input(AccountTransactionScreenType.RELATED_TRANSACTION)).single()
        }
        // Id "2" is at index 1 of ["1", "2"]. It is found even though the statuses differ, so
        // status is not part of the match.
        assertEquals(1, output.selectedAccountTransactionPosition)
        // The related source is asked only for the selected transaction's status, PENDING.
        assertEquals(listOf(AccountTransactionStatus.PENDING), related.askedStatuses)
        // The main source is never called for this screen.
        assertEquals(null, main.askedStatuses)
    }

    @Test
    fun selectionMissingFromTheListGivesMinusOne() {
        // One source plays both roles; id "7" is not in the list ["1"].
        val source = Source(transaction("7"), listOf(transaction("1")))
        val output = runBlocking {
            GetAccountTransactionDetailDataUseCase(source, source, dispatchers)
                .prepare(GetAccountTransactionDetailDataUseCase.Input(AccountTransactionScreenType.TRANSACTION)).single()
        }
        // A selection absent from the list gives -1.
        assertEquals(-1, output.selectedAccountTransactionPosition)
        // The selected transaction has the default status, so EMITTED is asked.
        assertEquals(listOf(AccountTransactionStatus.EMITTED), source.askedStatuses)
    }
}
