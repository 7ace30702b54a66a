/*
 * Runs two lookups over one fake API that refuses each call with the same error and logs each call
 * as its name plus arguments. tagged builds the error expected back for a given operation.
 * GetTorneBexUseCase is constructed directly, while the details use case comes from its factory.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import app.core.result.Result2
import basketdetails.BasketTransactionDetailsRequestModel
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
import packages.model.PackageError
import packages.model2.PackageErrorState
import packages.model2.PackageErrorWithTypeModel
import packages.model2.TorneBexErrorModel
import selrario.SelraRioApi
import transfer.packages4.TorneBexRequest

/**
 * The packages' single calls, each built over the packages API: a package is read by batch date and id; a refused
 * call becomes an error tagged with its operation that keeps the server's codes, and a basket transaction's details
 * fail the same way.
 */
class PackageLookupUseCasesTest {

    private val calls = mutableListOf<String>()
    /**
     * The refusal carries codes 4, 12 and "503", which both tests expect to be kept.
     */
    private val refusal = TorneBexErrorModel("503", ErrorResponseModel(4, 12))
    private val api = fake<SelraRioApi> { name, args ->
        calls += name + args.toList()
        when (name) {
            "getTorneBex", "getBasketTransactionDetails" -> Result2.Failure(refusal)
            else -> error(name)
        }
    }
    private val dispatchers = Provider<DispatcherProvider> { UnconfinedIoDispatchers }

    private fun tagged(type: PackageErrorTypeModel) = PackageErrorWithTypeModel(type, 4, 12, "503")

    @Test
    fun aPackageIsReadByBatchDateAndIdAndARefusalIsTaggedAsASinglePackageRead() = runBlocking {
        // The refusal comes back as a GenericError tagged GET_SINGLE_PACKAGE.
        assertEquals(
            listOf(Result2.Failure(PackageErrorState.GenericError(tagged(PackageErrorTypeModel.GET_SINGLE_PACKAGE)))),
            GetTorneBexUseCase(api, UnconfinedIoDispatchers).prepare(TorneBexRequest("2026-12-15", 42L)).toList()
        )
        // The request's date and id are passed as two separate arguments.
        assertEquals(listOf("getTorneBex[2026-12-15, 42]"), calls)
    }

    @Test
    fun aRefusedBasketTransactionIsTaggedWithItsDetailsCall() = runBlocking {
        val request = BasketTransactionDetailsRequestModel("T-9", 77L)

        // Details come back as PackageError.GeneralError tagged BASKET_TRANSACTION_DETAILS, a
        // different wrapper from the package read.
        assertEquals(
            listOf(Result2.Failure(PackageError.GeneralError(tagged(PackageErrorTypeModel.BASKET_TRANSACTION_DETAILS)))),
            GetBasketTransactionDetailsUseCaseFactory.create(Provider { api }, dispatchers).get().prepare(request).toList()
        )
        // The details request is passed whole, as one argument.
        assertEquals(listOf("getBasketTransactionDetails[$request]"), calls)
    }
}
