/*
 * Checks that PreConfirmNoSepaAutoFxUseCase returns the repository's special-price status for an
 * eight-character BIC. For a six-character BIC it returns FatalError instead of the repository's
 * answer.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import app.core.result.Result2
import app.flow.ProcessError
import app.markers2.MarkerAlpha
import app.transfer.repository.ScaRepository
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class PreConfirmNoSepaAutoFxUseCaseTest {

    @Test
    fun onlyAFullBicReachesTheSpecialPricesCheck() {
        val request = object : MarkerAlpha {}
        val refused = Result2.Failure(ProcessError.GeneralError("409", "No special price"))
        // Answers getPrideTraStatus only for this request object, so the request must be passed
        // through unchanged.
        val repository = fake<ScaRepository> { n, a ->
            if (n == "getPrideTraStatus" && a[0] === request) refused else error(n)
        }
        val useCase = PreConfirmNoSepaAutoFxUseCase(repository, object : DispatcherProvider {})
        // Each check reuses the same use case and repository.
        fun check(bic: String) = runBlocking { useCase.prepare(PreConfirmNoSepaAutoFxUseCase.Input(request, bic)).single() }
        assertEquals(refused, check("CAIXESBB"))
        assertEquals(Result2.Failure(ProcessError.FatalError), check("CAIXES"))
    }
}
