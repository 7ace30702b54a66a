/*
 * Checks that SetUpCreatePayeesUseCase forwards the provider's scenario state when the operative
 * is AVAILABLE and fails with UnauthorizedError for the unavailable value tried.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.payee.create

import app.core.result.Result2
import app.errors2.ApiError
import app.sca.scenario.ScaScenarioProvider
import com.calnono.flame.testing.fake
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SetUpCreatePayeesUseCaseTest {

    /**
     * A failure is used as the state, so the first test shows it is forwarded as it is rather than
     * replaced with a result the use case builds itself.
     */
    private val scenarioState = Result2.Failure(ApiError.MaintenanceError)

    private fun setUp(availability: AvailabilityType) = runBlocking {
        val provider = fake<ScaScenarioProvider> { n, _ ->
            when (n) {
                "getAvailability" -> availability
                "getScenarioState" -> scenarioState
                else -> error(n)
            }
        }
        SetUpCreatePayeesUseCase(provider, object : DispatcherProvider {}).prepare(Unit).single()
    }

    @Test
    fun anAvailableOperativeGetsTheScenarioState() {
        assertEquals(scenarioState, setUp(AvailabilityType.AVAILABLE))
    }

    @Test
    fun anUnavailableOperativeIsUnauthorized() {
        // NOT_AVAILABLE_VISIBLE is the only unavailable value tried here.
        assertEquals(Result2.Failure(ApiError.UnauthorizedError), setUp(AvailabilityType.NOT_AVAILABLE_VISIBLE))
    }
}
