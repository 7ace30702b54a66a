/*
 * Tests the set-package use case with a fake API that fails only for the request whose batchId
 * equals failing and answers Success(null) for every other one. The helper builds one DONE request
 * per id, drains the flow and returns all emissions. The tests then check the single result for a
 * batch of three and for a batch of one.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import app.core.result.Result2
import batch2.PackageSetRequestModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.transfer.packages.domain.model.ErrorResponseModel
import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.set.PackageStateRequestModel
import javax.inject.Provider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import packages.model2.PackageErrorState
import packages.model2.PackageErrorWithTypeModel
import packages.model2.PackageSetResult
import packages.model2.TorneBexErrorModel
import selrario.SelraRioApi

class SetPackageUseCaseTest {

    private fun set(vararg ids: Long, failing: Long): List<Any> {
        val api = fake<SelraRioApi> { name, args ->
            check(name == "setPackage") { name }
            if ((args[0] as PackageSetRequestModel).batchId == failing) Result2.Failure(TorneBexErrorModel("409", ErrorResponseModel(4, 7)))
            else Result2.Success(null)
        }
        val useCase = SetPackageUseCaseFactory.create(Provider { api }, Provider { object : DispatcherProvider {} }).get()
        val requests = ids.map { PackageSetRequestModel("2024-05-01", it, 1L, "Batch $it", PackageStateRequestModel.DONE) }
        return runBlocking { useCase.prepare(requests).toList() }
    }

    @Test
    fun `several packages set give the count of those that succeeded`() {
        // Ids 1, 2 and 3 with id 2 failing still give a single Success, not an error. The test
        // name ties the 2 in SetManyPackages(2, 3) to the number of requests that succeeded.
        assertEquals(listOf(Result2.Success(PackageSetResult.SetManyPackages(2, 3))), set(1, 2, 3, failing = 2))
    }

    @Test
    fun `a single package that fails reports its own error`() {
        // With a single request its failure is passed through as a GenericError tagged
        // SET_PACKAGE, keeping the API's codes 4 and 7 and http code 409.
        assertEquals(
            listOf(Result2.Failure(PackageErrorState.GenericError(PackageErrorWithTypeModel(PackageErrorTypeModel.SET_PACKAGE, 4, 7, "409")))),
            set(1, failing = 1)
        )
    }
}
