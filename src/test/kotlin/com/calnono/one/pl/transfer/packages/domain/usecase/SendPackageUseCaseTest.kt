/*
 * Tests the package send use case against a fake API that records each call's name and arguments
 * and answers from a fixed table. Each test builds the use case through its factory and collects
 * every value its flow emits. It then checks both the emitted results and the recorded order of
 * calls.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import app.core.result.Result2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.transfer.packages.domain.model.ErrorResponseModel
import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel
import common.model.BatchKeyModel
import javax.inject.Provider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import packages.model2.PackageErrorState
import packages.model2.PackageErrorWithTypeModel
import packages.model2.TorneBexErrorModel
import selrario.SelraRioApi
import transfer.send.PackageSendModel
import transfer.send.PackageSendRequest

/**
 * Sending a package posts the request, then confirms the batch with the timestamp the send returned;
 * a failed send is reported as SEND_PACKAGE and confirms nothing.
 */
class SendPackageUseCaseTest {

    /**
     * Shared request for both tests. Its securityLevel 2 and transactionHash h1 come back as the
     * last two confirmBatch arguments in the success case, while its timestamp 100 does not.
     */
    private val request = PackageSendRequest(
        securityLevel = 2, timestamp = 100L, batchConfirmSecurityLevel = 5,
        batchDate = "2024-05-01", batchId = 42L, transactionHash = "h1"
    )

    /**
     * Any method other than sendPackage or confirmBatch throws, so an unexpected call fails the
     * test. The calls list is filled as a side effect so the caller can inspect the order
     * afterwards.
     */
    private fun run(send: Result2<PackageSendModel, TorneBexErrorModel>, calls: MutableList<Pair<String, List<Any?>>>): List<Any> {
        val api = fake<SelraRioApi> { name, args ->
            calls += name to args.toList()
            when (name) {
                "sendPackage" -> send
                "confirmBatch" -> Result2.Success(Unit)
                else -> error(name)
            }
        }
        val useCase = SendPackageUseCaseFactory.create(Provider { api }, Provider { object : DispatcherProvider {} }).get()
        // runBlocking with toList drains the whole flow, so the returned list holds every
        // emission, not only the first.
        return runBlocking { useCase.prepare(request).toList() }
    }

    @Test
    fun sentPackageIsConfirmedWithTheSendTimestamp() {
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        // 777 is the timestamp the send returns. The expected confirmBatch arguments use 777 in
        // place of the request's 100.
        val sent = PackageSendModel(BatchKeyModel("2024-05-01", 42L), "challenge", 1, 777L, null)
        assertEquals(listOf(Result2.Success(Unit)), run(Result2.Success(sent), calls))
        assertEquals(
            listOf("sendPackage" to listOf<Any?>(request), "confirmBatch" to listOf<Any?>("2024-05-01", 42L, 777L, 2, "h1")),
            calls
        )
    }

    @Test
    fun failedSendIsTaggedSendPackageAndNotConfirmed() {
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val result = run(Result2.Failure(TorneBexErrorModel(code = "500", errorResponseModel = ErrorResponseModel(3, 9))), calls)
        assertEquals(
            listOf(Result2.Failure(PackageErrorState.GenericError(PackageErrorWithTypeModel(PackageErrorTypeModel.SEND_PACKAGE, 3, 9, "500")))),
            result
        )
        // Only names are compared here: after a failed send the recorded list must end at
        // sendPackage, with no confirmBatch.
        assertEquals(listOf("sendPackage"), calls.map { it.first })
    }
}
