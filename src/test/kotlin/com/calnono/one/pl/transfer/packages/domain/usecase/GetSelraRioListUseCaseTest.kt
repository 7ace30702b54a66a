/*
 * Tests GetSelraRioListUseCase with a fake API. The fake answers getSelraRioList with a given
 * result after checking its arguments, and getErrors with the stored error for ids 2 and 9. The
 * single emission shows how stored errors are attached to listed packages and how a load failure
 * is tagged.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import app.core.result.Result2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.transfer.packages.domain.model.ErrorResponseModel
import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.PackagesStatusModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioListModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioStateModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioTypeModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.TransferOperationModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.TransferStateModel
import java.math.BigDecimal
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import packages.model2.PackageErrorState
import packages.model2.PackageErrorWithTypeModel
import packages.model2.TorneBexErrorModel
import selrario.SelraRioApi
import transfer.packages4.SelraRioPageModel

class GetSelraRioListUseCaseTest {

    /**
     * getErrors returns this error for both id 2 and id 9.
     */
    private val stored = PackageErrorWithTypeModel(PackageErrorTypeModel.SIGN_PACKAGE, 11, 157, "510")

    /**
     * The packages differ only in id and name.
     */
    private fun item(id: Long) = SelraRioItemModel("Batch $id", "2024-05-01", id, PackagesStatusModel.values()[0], SelraRioTypeModel.values()[0],
        BigDecimal.ONE, BigDecimal.ONE, "PLN", "PLN", 1, 0, TransferOperationModel.NEW, null, TransferStateModel.OPEN, 1, 0L, 0L, "", "")

    private fun list(answer: Result2<SelraRioListModel, TorneBexErrorModel>) = runBlocking {
        // The page model (DONE, 20) must reach getSelraRioList as null, 20, "DONE".
        val api = fake<SelraRioApi> { n, a ->
            when (n) {
                "getSelraRioList" -> answer.also { assertEquals(listOf(null, 20, "DONE"), a.toList()) }
                "getErrors" -> mapOf(2L to stored, 9L to stored)
                else -> error(n)
            }
        }
        GetSelraRioListUseCase(api, object : DispatcherProvider {}).prepare(SelraRioPageModel(SelraRioStateModel.DONE, 20)).single()
    }

    @Test
    fun `the package list carries the errors stored for its packages`() {
        // The list holds packages 1 and 2. The first data is the success's model; the second is
        // its package list.
        val packages = (list(Result2.Success(SelraRioListModel(listOf(item(1), item(2)), false))) as Result2.Success).data.data
        // Package 1 has no stored error, so it gets null. Id 9's error matches no listed package
        // and appears nowhere in the result.
        assertEquals(listOf(null, stored), packages.map { it.error })
    }

    @Test
    fun `a failed list load is a package list error`() {
        // The load's codes 4, 7 and "500" come back tagged GET_PACKAGES inside a GenericError.
        assertEquals(
            Result2.Failure(PackageErrorState.GenericError(PackageErrorWithTypeModel(PackageErrorTypeModel.GET_PACKAGES, 4, 7, "500"))),
            list(Result2.Failure(TorneBexErrorModel("500", ErrorResponseModel(4, 7))))
        )
    }
}
