/*
 * Checks that each collection of the flow from GetCardPdfTransactionUseCase.prepare makes its own
 * gateway call, by collecting the same flow twice and counting calls.
 */
package com.calnono.one.cards.domain.usecase

import app.common.kotlin.Unit
import app.core.result.Result2
import app.pl.model.DomainError
import cards.operative2.NorviVanGateway
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Each collection asks the gateway once and emits its result, a failure included, as a value. */
class GetCardPdfTransactionUseCaseTest {

    /**
     * The count lives in a one-element IntArray so the handler can raise it and the test can read
     * it afterwards; check fails the test if any member other than getAccountData is called.
     */
    private fun gateway(result: Result2<Unit, DomainError>, calls: IntArray) =
        fake<NorviVanGateway> { name, _ ->
            check(name == "getAccountData"); calls[0]++; result
        }

    @Test
    fun emitsTheGatewayResultOnEveryCollection() = runBlocking {
        val calls = IntArray(1)
        // Only code is given to DomainError; its other parameters take their default values.
        val failure = Result2.Failure(DomainError(code = "500"))
        val useCase = GetCardPdfTransactionUseCase(gateway(failure, calls), object : DispatcherProvider {})
        val flow = useCase.prepare(GetCardPdfTransactionUseCase.Input("tx-1"))
        assertEquals(listOf(failure), flow.toList())
        assertEquals(listOf(failure), flow.toList())
        // Two collections give two calls, so the result is not reused from the first collection.
        assertEquals(2, calls[0])
    }
}
