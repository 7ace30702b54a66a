/*
 * Tests how GetPackageTransactionsUseCase pages through a package. The fake records each
 * getPackageTransactions request's page number and size and answers by page number, while
 * getPendingBatchIds returns [3]. The single emission holds the items of all pages.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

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
import packages.model.PackageTransactionMultipleRequestModel
import packages.model.PackageTransactionRequestModel
import packages.model.TransactionItemModel
import packages.model2.TorneBexErrorModel
import selrario.SelraRioApi

class GetPackageTransactionsUseCaseTest {

    /**
     * Holds (pageNumber, pageSize) for each request, in order.
     */
    private val pages = mutableListOf<Pair<Int, Int>>()

    /**
     * The signed transactions differ only in id, which the result exposes as keyId.
     */
    private fun item(id: Long) = TransactionItemModel(
        "t$id", "", TransactionStateModel.SIGNED, BigDecimal.ONE, "PLN", BigDecimal.ONE, "", "20240101", id, 0, "", 1, "",
        null, TransactionTypeModel.ZUS_TRANSACTION, "", "", BigDecimal.ONE, "PLN", BigDecimal.ONE, "", "", "", "PL61", 0,
        emptyList(), null, null, null, null, "", null, "", "", null
    )

    /**
     * listSize is the package's transaction count; answer gives the result for a page number.
     */
    private fun load(listSize: Int, answer: (Int) -> Result2<List<TransactionItemModel>, TorneBexErrorModel>) = runBlocking {
        val api = fake<SelraRioApi> { n, a ->
            when (n) {
                "getPackageTransactions" -> (a[0] as PackageTransactionRequestModel).let { pages += it.pageNumber to it.pageSize; answer(it.pageNumber) }
                "getPendingBatchIds" -> listOf(3L)
                else -> error(n)
            }
        }
        GetPackageTransactionsUseCase(api, UnconfinedIoDispatchers)
            .prepare(PackageTransactionMultipleRequestModel(9, "2024-01-01", listSize = listSize)).single()
    }

    @Test
    fun `a large package is read in pages of two hundred with pending transfers marked`() {
        // Each page returns one item whose id equals the page number, so the result's order
        // reveals the page order.
        val result = load(450) { page -> Result2.Success(listOf(item(page.toLong()))) }
        // 450 transactions need three pages of 200 (200, 200, 50), numbered from 1. The last page
        // still asks for 200.
        assertEquals(listOf(1 to 200, 2 to 200, 3 to 200), pages)
        // Items are joined in page order. Only item 3 is selected, since 3 is the pending id.
        assertEquals(listOf(1L to false, 2L to false, 3L to true), (result as Result2.Success).data.map { it.keyId to it.selected })
    }

    @Test
    fun `error 510 means an empty package`() {
        // Error "510" maps to NoError, which the use case treats as an empty package.
        assertEquals(Result2.Failure(PackageError.NoError), load(20) { Result2.Failure(TorneBexErrorModel("510")) })
        // A package of 20 asks for one page of size 20, not 200.
        assertEquals(listOf(1 to 20), pages)
    }
}
