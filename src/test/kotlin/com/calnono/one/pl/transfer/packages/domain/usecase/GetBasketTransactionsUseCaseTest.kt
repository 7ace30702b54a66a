/*
 * Tests GetBasketTransactionsUseCase with a fake API that answers the basket request with a given
 * result and getPendingBatchIds with [2]. The use case's single emission is checked for order, for
 * the selected flag and for how error "123" maps.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import app.basket4.BasketTransactionRequestModel
import app.core.result.Result2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionStateModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionTypeModel
import java.math.BigDecimal
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import packages.model.PackageError
import packages.model.TransactionItemModel
import packages.model2.TorneBexErrorModel
import selrario.SelraRioApi

class GetBasketTransactionsUseCaseTest {

    /**
     * The waiting transactions differ only in id, which the result exposes as keyId, and in
     * entryTime, which the ordering reads.
     */
    private fun item(id: Long, entryTime: String) = TransactionItemModel(
        "t$id", "", TransactionStateModel.WAIT_ROOM, BigDecimal.ONE, "PLN", BigDecimal.ONE, "", "20240101", id, 0, "", 1, "",
        null, TransactionTypeModel.ZUS_TRANSACTION, "", "", BigDecimal.ONE, "PLN", BigDecimal.ONE, "", entryTime, "", "PL61", 0,
        emptyList(), null, null, null, null, "", null, "", "", null
    )

    /**
     * The assertion inside the fake requires every basket request to be
     * BasketTransactionRequestModel("WAIT_ROOM_AL", 999).
     */
    private fun basket(answer: Result2<List<TransactionItemModel>, TorneBexErrorModel>) = runBlocking {
        val api = fake<SelraRioApi> { n, a ->
            when (n) {
                "getBasketTransactions" -> answer.also { assertEquals(BasketTransactionRequestModel("WAIT_ROOM_AL", 999), a[0]) }
                "getPendingBatchIds" -> listOf(2L)
                else -> error(n)
            }
        }
        // single() fails unless prepare emits exactly one value.
        GetBasketTransactionsUseCase(api, UnconfinedIoDispatchers)
            .prepare(Unit).single()
    }

    @Test
    fun `the basket lists the newest transfers first with the pending ones marked`() {
        // Item 2 was entered a day after item 1.
        val result = basket(Result2.Success(listOf(item(1, "2024-01-01 10:00"), item(2, "2024-01-02 09:00"))))
        val items = (result as Result2.Success).data
        // Item 2 comes first because it is newer. It is selected because its id is in the pending
        // list [2]; item 1 is not.
        assertEquals(listOf(2L to true, 1L to false), items.map { it.keyId to it.selected })
    }

    @Test
    fun `error code 123 is an empty basket rather than a failure to show`() {
        // Code "123" maps to PackageError.NoError instead of passing the server error on.
        assertEquals(Result2.Failure(PackageError.NoError), basket(Result2.Failure(TorneBexErrorModel("123"))))
    }
}
