/*
 * Runs FinishSignSendPackageUseCase against a fake SelraRioApi that logs every call with its
 * arguments. The fake answers getTorneBex with the given read result and confirmBatch with
 * success. The input package carries timestamp 1 and hash "old". The logged confirmBatch arguments
 * therefore show which values come from the fresh read rather than from the input.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import app.core.result.Result2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.transfer.packages.domain.model.ErrorResponseModel
import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.PackagesStatusModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioTypeModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.TransferOperationModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.TransferStateModel
import java.math.BigDecimal
import javax.inject.Provider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import packages.model2.PackageErrorState
import packages.model2.PackageErrorWithTypeModel
import packages.model2.TorneBexErrorModel
import selrario.SelraRioApi
import transfer.packages5.SignSendPackageModel

/**
 * The package is read again and confirmed with the read timestamp and hash and the caller's security level; a failed
 * read is a PACKAGE_DETAIL error and confirms nothing.
 */
class FinishSignSendPackageUseCaseTest {

    /**
     * Only the timestamp and hash vary; id 42 and date "2024-05-01" are the keys the use case
     * reads the package by.
     */
    private fun item(timestamp: Long, hash: String) = SelraRioItemModel(
        "Rent", "2024-05-01", 42L, PackagesStatusModel.values()[0], SelraRioTypeModel.values()[0], BigDecimal.ONE, BigDecimal.ONE,
        "PLN", "PLN", 1, 0, TransferOperationModel.values()[0], null, TransferStateModel.values()[0], 1, timestamp, 0L, "", hash
    )

    /**
     * calls receives each API call's name and argument list, in order.
     */
    private fun run(read: Result2<SelraRioItemModel, TorneBexErrorModel>, calls: MutableList<Pair<String, List<Any?>>>): List<Any> {
        val api = fake<SelraRioApi> { name, args ->
            calls += name to args.toList()
            when (name) {
                "getTorneBex" -> read
                "confirmBatch" -> Result2.Success(Unit)
                else -> error(name)
            }
        }
        val useCase = FinishSignSendPackageUseCaseFactory.create(Provider { api }, Provider { object : DispatcherProvider {} }).get()
        // The 5 is the caller's security level, which must reach confirmBatch. The input package
        // holds the stale timestamp 1 and hash "old".
        return runBlocking { useCase.prepare(SignSendPackageModel(true, item(1L, "old"), 5)).toList() }
    }

    @Test
    fun readPackageIsConfirmedWithItsTimestampAndHash() {
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        // The read returns timestamp 777 and hash "h1".
        assertEquals(listOf(Result2.Success(Unit)), run(Result2.Success(item(777L, "h1")), calls))
        // getTorneBex is asked by date and id. confirmBatch then gets date, id, 777, 5 and "h1",
        // not the input's 1 and "old".
        assertEquals(
            listOf("getTorneBex" to listOf<Any?>("2024-05-01", 42L), "confirmBatch" to listOf<Any?>("2024-05-01", 42L, 777L, 5, "h1")),
            calls
        )
    }

    @Test
    fun failedReadIsTaggedPackageDetailAndNotConfirmed() {
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        // The read's codes 3, 9 and "404" come back tagged PACKAGE_DETAIL inside a GenericError.
        assertEquals(
            listOf(Result2.Failure(PackageErrorState.GenericError(PackageErrorWithTypeModel(PackageErrorTypeModel.PACKAGE_DETAIL, 3, 9, "404")))),
            run(Result2.Failure(TorneBexErrorModel("404", ErrorResponseModel(3, 9))), calls)
        )
        // Only getTorneBex appears in the log, so a failed read stops before confirmBatch.
        assertEquals(listOf("getTorneBex"), calls.map { it.first })
    }
}
