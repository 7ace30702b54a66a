/*
 * Checks that the receipt use case passes its id and optional file name unchanged to the
 * repository, calling it once each time its flow is collected.
 */
package com.calnono.one.pl.globalhistory.domain.usecase

import app.core.result.Result2
import app.transactions.history.AccountHistoryRepository
import com.calnono.flame.testing.fake
import java.io.File
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

class DownloadReceiptUseCaseTest {

    @Test
    fun `a receipt is fetched once per collection, with or without a file name`() = runBlocking {
        val asked = mutableListOf<List<Any?>>()
        val repository = fake<AccountHistoryRepository> { n, a ->
            if (n != "downloadReceiptPdf") error(n)
            asked += a.toList()
            // The returned file is named after the file-name argument, or receipt.pdf when that
            // argument is null.
            Result2.Success(File(a[1] as String? ?: "receipt.pdf"))
        }
        val useCase = DownloadReceiptUseCase(repository, UnconfinedDispatchers)

        assertEquals(listOf(Result2.Success(File("r-17.pdf"))), useCase.prepare(DownloadReceiptUseCase.DownloadPdfParams("r-17", "r-17.pdf")).toList())
        useCase.prepare(DownloadReceiptUseCase.DownloadPdfParams("r-18", null)).toList()
        // Each collection appends one argument list, so two collections give two entries, with the
        // null kept as it is.
        assertEquals(listOf(listOf<Any?>("r-17", "r-17.pdf"), listOf<Any?>("r-18", null)), asked)
    }
}
