/*
 * Drives DeletePackageUseCase, built by its factory, against a fake SelraRioApi. The fake answers
 * each deletePackage request and records what reportErrors receives. delete builds the use case,
 * runs prepare on the given items and collects every emission. Each test then checks both the
 * emitted results and the recorded error maps.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import app.core.result.Result2
import app.packages.model.PackageDeleteResult
import batch.PackageDeleteInput
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.transfer.packages.domain.model.ErrorResponseModel
import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.PackagesStatusModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioTypeModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.TransferOperationModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.TransferStateModel
import app.batch.PackageDeleteRequestModel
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

/**
 * Each package is deleted with its own request; one deletion names the package, several give the counts, and the
 * failures are reported (as DELETE_PACKAGE errors) once all requests have finished.
 */
class DeletePackageUseCaseTest {

    /**
     * Holds the arguments passed to reportErrors, in call order. The first test shows it is called
     * even when nothing failed, with an empty map.
     */
    private val reported = mutableListOf<Any?>()

    /**
     * The package's timestamp field is set to 10 + id, so the fake can check that each delete
     * request carries its own package's timestamp.
     */
    private fun item(id: Long, name: String) = SelraRioItemModel(
        name, "2024-05-01", id, PackagesStatusModel.values()[0], SelraRioTypeModel.values()[0], BigDecimal.ONE, BigDecimal.ONE,
        "PLN", "PLN", 1, 0, TransferOperationModel.values()[0], null, TransferStateModel.values()[0], 1, 10L + id, 0L, "", ""
    )

    /**
     * failing names the batch id whose deletion fails; null lets every deletion succeed.
     */
    private fun delete(vararg items: SelraRioItemModel, failing: Long? = null): List<Any> {
        val api = fake<SelraRioApi> { name, args ->
            when (name) {
                "deletePackage" -> {
                    val request = args[0] as PackageDeleteRequestModel
                    // For example, deleting package 2 must send timestamp 12.
                    assertEquals(10L + request.batchId, request.timestamp)
                    // The failure carries code "500" and error body (3, 9), which the tests expect
                    // back inside a DELETE_PACKAGE error.
                    if (request.batchId == failing) Result2.Failure(TorneBexErrorModel("500", ErrorResponseModel(3, 9)))
                    else Result2.Success(Unit)
                }
                "reportErrors" -> { reported += args[0]; Unit }
                else -> error(name)
            }
        }
        // The DispatcherProvider object overrides nothing, so the interface's own members apply.
        val useCase = DeletePackageUseCaseFactory.create(Provider { api }, Provider { object : DispatcherProvider {} }).get()
        // toList gathers every emission; each test expects exactly one.
        return runBlocking { useCase.prepare(PackageDeleteInput(items.toList())).toList() }
    }

    @Test
    fun oneDeletedPackageIsNamed() {
        // Only one package was deleted, so the result names it. reportErrors still receives a map,
        // and it is empty.
        assertEquals(listOf(Result2.Success(PackageDeleteResult.DeletedSinglePackages("Rent"))), delete(item(1, "Rent")))
        assertEquals(listOf<Any?>(emptyMap<Long, Any>()), reported)
    }

    @Test
    fun severalPackagesGiveTheCountsAndTheFailuresAreReported() {
        // Two packages are deleted and id 2 fails, so the result carries the counts 1 and 2
        // instead of a name.
        assertEquals(listOf(Result2.Success(PackageDeleteResult.DeletedManyPackages(1, 2))), delete(item(1, "Rent"), item(2, "Tax"), failing = 2))
        // The failed id maps to its error, tagged DELETE_PACKAGE and keeping the server's 3, 9 and
        // "500".
        assertEquals(listOf<Any?>(mapOf(2L to PackageErrorWithTypeModel(PackageErrorTypeModel.DELETE_PACKAGE, 3, 9, "500"))), reported)
    }

    @Test
    fun aSingleFailedDeletionIsAGenericError() {
        // When the only package fails, the flow emits a GenericError holding the tagged error, not
        // a success.
        assertEquals(
            listOf(Result2.Failure(PackageErrorState.GenericError(PackageErrorWithTypeModel(PackageErrorTypeModel.DELETE_PACKAGE, 3, 9, "500")))),
            delete(item(1, "Rent"), failing = 1)
        )
    }
}
