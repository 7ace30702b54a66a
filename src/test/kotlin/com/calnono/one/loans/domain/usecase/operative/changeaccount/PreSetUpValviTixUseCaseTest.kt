/*
 * preSetUp runs the use case with a given scenario provider and returns its single emission. One
 * test uses the bound implementation, whose operative is not enabled. The other uses a stub with a
 * set availability that counts calls to customerScenario.
 */
package com.calnono.one.loans.domain.usecase.operative.changeaccount

import app.core.result.Result2
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import sca.changeaccount.ScaResult
import sca.changeaccount.ValviTixPreSetUpModel
import sca.provider.ScaScenarioProvider

/** Before a loan's repayment account is changed: the operative's availability decides whether the customer's scenario is asked for. */
class PreSetUpValviTixUseCaseTest {

    /**
     * One shared instance, so the success case can be checked by identity.
     */
    private val model = ValviTixPreSetUpModel()

    private fun preSetUp(provider: ScaScenarioProvider) =
        runBlocking { PreSetUpValviTixUseCase(provider, UnconfinedIoDispatchers).prepare(Unit).single() }

    @Test
    fun theBoundProviderIsNotEnabledSoTheStepEndsWithoutAnError() {
        // ScaSuccess as the failure: the start dialog shows nothing for it
        assertEquals(Result2.Failure(ScaResult.ScaSuccess), preSetUp(ScaScenarioProvider.ScaScenarioProviderImpl()))
    }

    @Test
    fun onlyAnAvailableOperativeAsksForTheCustomersScenario() {
        // Counts customerScenario calls across all three preSetUp runs below.
        var asked = 0
        fun provider(availability: AvailabilityType) = object : ScaScenarioProvider {
            override fun getAvailability() = availability
            override fun customerScenario(): Result2<ValviTixPreSetUpModel, ScaResult> {
                asked++
                return Result2.Success(model)
            }
        }

        // Both kinds of unavailability end as ScaCancelled, and the scenario is not asked for.
        assertEquals(Result2.Failure(ScaResult.ScaCancelled), preSetUp(provider(AvailabilityType.NOT_AVAILABLE_HIDDEN)))
        assertEquals(Result2.Failure(ScaResult.ScaCancelled), preSetUp(provider(AvailabilityType.NOT_AVAILABLE_VISIBLE)))
        assertEquals(0, asked)
        // An available operative asks exactly once and passes the same model through unchanged.
        assertSame(model, (preSetUp(provider(AvailabilityType.AVAILABLE)) as Result2.Success).data)
        assertEquals(1, asked)
    }
}
