/*
 * Builds each use case twice through its factory, once over a fake answering success and once
 * failure. Both runs share one calls log, so its two entries show each run making one call that
 * carries the request.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import app.core.result.Result2
import app.pellatia.PackageSignInfoRequest
import app.pellatia.PackageSignInfoResponseModel
import app.transactions2.PackageTransactionTransactionDateModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.transfer.packages.domain.model.ErrorResponseModel
import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel
import javax.inject.Provider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import packageaction.PackageActionRequest
import packages.model.PackageError
import packages.model2.PackageErrorState
import packages.model2.PackageErrorWithTypeModel
import packages.model2.TorneBexErrorModel
import selrario.SelraRioApi

/**
 * Cancelling a package's transaction and reading a package's signing data, each built by its factory over the
 * packages API: a cancelled transaction comes back as done; a refusal is tagged with its operation and keeps the
 * server's codes, and one without an error body keeps only the operation.
 */
class PackageCancelAndSignInfoUseCasesTest {

    /**
     * Each call is logged as its name followed by its argument list's text, for example
     * "signPackage[...]". JUnit makes a new instance per test, so each test starts with an empty
     * log.
     */
    private val calls = mutableListOf<String>()
    private val dispatchers = Provider<DispatcherProvider> { UnconfinedIoDispatchers }

    /**
     * Both allowed actions answer the same result; any other call fails the test.
     */
    private fun api(answer: Result2<*, TorneBexErrorModel>) = Provider {
        fake<SelraRioApi> { name, args ->
            calls += name + args.toList()
            when (name) {
                "performPackageAction", "signPackage" -> answer
                else -> error(name)
            }
        }
    }

    @Test
    fun aCancelledTransactionIsDoneAndARefusalIsTaggedAsACancellation() = runBlocking {
        // The request wraps 31 and the date "2026-12-16".
        val request = PackageActionRequest(PackageTransactionTransactionDateModel(31L, "2026-12-16"))
        assertEquals(
            listOf(Result2.Success(Unit)),
            CancelTransactionsUseCaseFactory.create(api(Result2.Success(Unit)), dispatchers).get().prepare(request).toList()
        )
        // The refusal keeps 7, 3 and "409", tagged CANCEL_TRANSACTIONS inside
        // PackageError.GeneralError.
        assertEquals(
            listOf(Result2.Failure(PackageError.GeneralError(
                PackageErrorWithTypeModel(PackageErrorTypeModel.CANCEL_TRANSACTIONS, 7, 3, "409")))),
            CancelTransactionsUseCaseFactory.create(api(Result2.Failure(TorneBexErrorModel("409", ErrorResponseModel(7, 3)))), dispatchers)
                .get().prepare(request).toList()
        )
        // Each run calls performPackageAction once, with the request as its only argument.
        assertEquals(listOf("performPackageAction[$request]", "performPackageAction[$request]"), calls)
    }

    @Test
    fun theSigningDataComesBackAndABodilessRefusalKeepsOnlyItsOperation() = runBlocking {
        val request = PackageSignInfoRequest(emptyList(), emptyList(), 1, 2)
        val signInfo = PackageSignInfoResponseModel(emptyList())
        assertEquals(
            listOf(Result2.Success(signInfo)),
            SignInfoTorneBexUseCaseFactory.create(api(Result2.Success(signInfo)), dispatchers).get().prepare(request).toList()
        )
        // With no error body, both codes become -1 and the code becomes null, so even "500" is
        // dropped. The wrapper is PackageErrorState.GenericError, not the GeneralError used for
        // cancelling.
        assertEquals(
            listOf(Result2.Failure(PackageErrorState.GenericError(
                PackageErrorWithTypeModel(PackageErrorTypeModel.SIGN_INFO_PACKAGE, -1, -1, null)))),
            SignInfoTorneBexUseCaseFactory.create(api(Result2.Failure(TorneBexErrorModel("500", null))), dispatchers)
                .get().prepare(request).toList()
        )
        // Each run calls signPackage once, with the request as its only argument.
        assertEquals(listOf("signPackage[$request]", "signPackage[$request]"), calls)
    }
}
