/*
 * Checks that SetUpActivateCardUseCase reads the signature result first and, only when it
 * succeeds, emits the signature status in its place.
 */
package com.calnono.one.cards.domain.usecase.operative.activate

import app.card2.ErrorState
import app.core.result.Result2
import app.operative.ScaFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SetUpActivateCardUseCaseTest {

    private fun setUp(signature: Result2<Unit, ErrorState>) = runBlocking {
        SetUpActivateCardUseCase(object : ScaFlow {
            // getAvailability throws, so the test fails if setup asks for availability.
            override fun getAvailability(id: String?) = error("not used")
            override fun getSignatureResult() = signature
            // The status is a failure carrying status, so the first test can tell it apart from
            // any signature error.
            override fun getSignatureStatus() = Result2.Failure(ErrorState.ServiceError("status"))
        }, object : DispatcherProvider {}).prepare(Unit).single()
    }

    @Test
    fun aSignedOperationGivesTheSignatureStatus() {
        assertEquals(Result2.Failure(ErrorState.ServiceError("status")), setUp(Result2.Success(Unit)))
    }

    @Test
    fun aFailedSignatureIsReportedWithoutAskingTheStatus() {
        // The signature's own error comes out unchanged, not the status error.
        assertEquals(Result2.Failure(ErrorState.ServiceError("signature")), setUp(Result2.Failure(ErrorState.ServiceError("signature"))))
    }
}
