package com.calnono.one.pl.globalhistory.domain.usecase

import app.core.result.Result2
import app.transactions.history.AccountHistoryRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class DownloadReceiptUseCaseTest {

    @Test
    fun `a receipt is fetched once per collection, with or without a file name`() = runBlocking {
        val asked = mutableListOf<List<Any?>>()
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountHistoryRepository::class.java)) { _, m, a ->
            if (m.name != "downloadReceiptPdf") error(m.name)
            asked += a!!.toList()
            Result2.Success(File(a[1] as String? ?: "receipt.pdf"))
        } as AccountHistoryRepository
        val useCase = DownloadReceiptUseCase(repository, object : DispatcherProvider {
            override fun io() = Dispatchers.Unconfined
            override fun default() = Dispatchers.Unconfined
        })

        assertEquals(listOf(Result2.Success(File("r-17.pdf"))), useCase.prepare(DownloadReceiptUseCase.DownloadPdfParams("r-17", "r-17.pdf")).toList())
        useCase.prepare(DownloadReceiptUseCase.DownloadPdfParams("r-18", null)).toList()
        assertEquals(listOf(listOf<Any?>("r-17", "r-17.pdf"), listOf<Any?>("r-18", null)), asked)
    }
}
