/*
 * Checks how PreSetUpDalroTorUseCase turns the operative's availability into its first result.
 * preSetUp fakes a ScaRequestProvider that answers getAvailability with the given AvailabilityType
 * and customerRequestScenario with a fixed scenario. AVAILABLE yields that scenario as Success,
 * NOT_AVAILABLE_VISIBLE yields Failure(Pending) and NOT_ENABLED yields Failure(Idle).
 */
package com.calnono.one.loans.domain.usecase.operative.dalrotor

import app.amortization2.DalroTorPreSetUpModel
import app.amortization2.ScaResult
import app.core.result.Result2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.sca.ScaConfigurationModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import sca.provider.ScaRequestProvider

class PreSetUpDalroTorUseCaseTest {

    private val scenario = DalroTorPreSetUpModel(ScaConfigurationModel(signatureStep = true, otpStep = false), emptyList(), null)

    private fun preSetUp(availability: AvailabilityType) = runBlocking {
        // The lambda answers by member name, and any other name throws through error(n), so an
        // unexpected call to the provider fails the test.
        val provider = fake<ScaRequestProvider> { n, _ ->
            when (n) { "getAvailability" -> availability; "customerRequestScenario" -> Result2.Success(scenario); else -> error(n) }
        }
        // single() throws if the flow emits no value or more than one, so each case also requires
        // exactly one emission.
        PreSetUpDalroTorUseCase(provider, object : DispatcherProvider {}).prepare(Unit).single()
    }

    @Test
    fun anAvailableLoanOperativeStartsWithTheCustomersScaScenario() {
        assertEquals(Result2.Success(scenario), preSetUp(AvailabilityType.AVAILABLE))
    }

    @Test
    fun anUnavailableOperativeIsPendingAndADisabledOneIdle() {
        assertEquals(Result2.Failure(ScaResult.Pending), preSetUp(AvailabilityType.NOT_AVAILABLE_VISIBLE))
        assertEquals(Result2.Failure(ScaResult.Idle), preSetUp(AvailabilityType.NOT_ENABLED))
    }
}
