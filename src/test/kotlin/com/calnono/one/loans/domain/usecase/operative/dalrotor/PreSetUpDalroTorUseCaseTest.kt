package com.calnono.one.loans.domain.usecase.operative.dalrotor

import app.amortization2.DalroTorPreSetUpModel
import app.amortization2.ScaResult
import app.core.result.Result2
import com.calnono.one.domain.model.sca.ScaConfigurationModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import sca.provider.ScaRequestProvider
import java.lang.reflect.Proxy

class PreSetUpDalroTorUseCaseTest {

    private val scenario = DalroTorPreSetUpModel(ScaConfigurationModel(signatureStep = true, otpStep = false), emptyList(), null)

    private fun preSetUp(availability: AvailabilityType) = runBlocking {
        val provider = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ScaRequestProvider::class.java)) { _, m, _ ->
            when (m.name) { "getAvailability" -> availability; "customerRequestScenario" -> Result2.Success(scenario); else -> error(m.name) }
        } as ScaRequestProvider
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
