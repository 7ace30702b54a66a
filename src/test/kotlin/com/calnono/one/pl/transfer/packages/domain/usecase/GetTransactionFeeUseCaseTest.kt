/*
 * Builds GetTransactionFeeUseCase through its factory over a fake API that accepts only
 * getTransactionFee. run collects every emission and also asserts that exactly one call was made,
 * with an argument equal to the request.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import app.core.result.Result2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.transfer.packages.domain.model.ErrorResponseModel
import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel
import fee.TransactionFeeRequestModel
import fee.verified.FeeMoney
import fee.verified.PackageTransactionFeeVerifiedSlinkProductModel
import fee.verified.TransactionFeeList
import java.math.BigDecimal
import javax.inject.Provider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import packages.model.PackageError
import packages.model2.PackageErrorWithTypeModel
import packages.model2.TorneBexErrorModel
import selrario.SelraRioApi

/**
 * A package transaction's fee is read through SelraRioApi.getTransactionFee; the fee list passes
 * through as it is, a failure becomes one GeneralError tagged GET_TRANSACTION_FEE.
 */
class GetTransactionFeeUseCaseTest {

    /**
     * The same request, with keys 11, 12 and 13, is used for every run.
     */
    private val request = TransactionFeeRequestModel(packageKey = 11, itemKey = 12, id = 13)

    private fun run(answer: Result2<TransactionFeeList, TorneBexErrorModel>): List<Any> {
        val asked = mutableListOf<Any?>()
        val api = fake<SelraRioApi> { name, args ->
            check(name == "getTransactionFee") { name }
            asked += args[0]
            answer
        }
        val useCase = GetTransactionFeeUseCaseFactory.create(Provider { api }, Provider { object : DispatcherProvider {} }).get()
        val results = runBlocking { useCase.prepare(request).toList() }
        // Checks that the request reached the API once and unchanged, as checked by equality.
        assertEquals(listOf<Any?>(request), asked)
        return results
    }

    @Test
    fun feesPassThroughUnchanged() {
        val money = FeeMoney("PLN", BigDecimal("4.50"))
        val fees = TransactionFeeList(
            listOf(PackageTransactionFeeVerifiedSlinkProductModel(null, null, null, money, money, money, "P1", "2024-05-01", "fee", 7, "PL61"))
        )
        // The flow emits one success whose list equals the answer.
        assertEquals(listOf(Result2.Success(fees)), run(Result2.Success(fees)))
    }

    @Test
    fun failureKeepsServerCodesOrFallsBackToContextOnly() {
        // With an error body (3, 9), the tagged error keeps 3, 9 and code "400".
        val withBody = run(Result2.Failure(TorneBexErrorModel(code = "400", errorResponseModel = ErrorResponseModel(3, 9))))
        assertEquals(
            listOf(Result2.Failure(PackageError.GeneralError(PackageErrorWithTypeModel(PackageErrorTypeModel.GET_TRANSACTION_FEE, 3, 9, "400")))),
            withBody
        )
        // Without an error body, even the code "500" is dropped. The expected error is built by
        // create from the operation type alone.
        val noBody = run(Result2.Failure(TorneBexErrorModel(code = "500", errorResponseModel = null)))
        assertEquals(
            listOf(Result2.Failure(PackageError.GeneralError(PackageErrorWithTypeModel.create(PackageErrorTypeModel.GET_TRANSACTION_FEE)))),
            noBody
        )
    }
}
