/*
 * Checks that SetUpSwitchesUseCase creates the selection step only when the repository reports
 * AVAILABLE, passing the prepared flag to createSelectionStep and returning that call's result
 * unchanged; any other availability fails with ServerError. steps records the first argument of
 * each createSelectionStep call.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer

import app.core.result.Result2
import app.sca.errors.ErrorState
import com.calnono.flame.testing.fake
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import switches2.SwitchesRepository

class SetUpSwitchesUseCaseTest {

    private val steps = mutableListOf<Any?>()

    private fun setUp(availability: AvailabilityType) = runBlocking {
        val repository = fake<SwitchesRepository> { n, a ->
            when (n) {
                "getAvailability" -> availability
                "createSelectionStep" -> Result2.Failure(ErrorState.EmptyError).also { steps += a[0] }
                else -> error(n)
            }
        }
        SetUpSwitchesUseCase(repository, object : DispatcherProvider {}).prepare(true).single()
    }

    @Test
    fun anAvailableTransferBetweenOwnAccountsCreatesTheSelectionStep() {
        // EmptyError is what the fake's createSelectionStep returns, so getting it back shows the
        // result is passed through untouched.
        assertEquals(Result2.Failure(ErrorState.EmptyError), setUp(AvailabilityType.AVAILABLE))
        assertEquals(listOf<Any?>(true), steps)
    }

    @Test
    fun anyOtherAvailabilityIsAServerErrorWithNoStep() {
        assertEquals(Result2.Failure(ErrorState.ServerError), setUp(AvailabilityType.NOT_AVAILABLE_VISIBLE))
        // JUnit runs each test on a fresh instance, so steps starts empty here.
        assertEquals(emptyList<Any?>(), steps)
    }
}
