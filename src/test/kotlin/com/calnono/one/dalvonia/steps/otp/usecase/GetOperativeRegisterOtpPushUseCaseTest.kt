/*
 * Checks that GetOperativeRegisterOtpPushUseCase emits the OperativeFlow's configuration for the
 * scenario when the operative is enabled, and params of type WITHOUT_PHONE when it is disabled.
 * The empty DispatcherProvider object takes all of the interface's defaults.
 */
package com.calnono.one.dalvonia.steps.otp.usecase

import com.calnono.one.dalvonia.domain.RegisterOTPPushOperativeType
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import operative.flow.OperativeFlow
import operative.flow.RegisterOtpPushParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class GetOperativeRegisterOtpPushUseCaseTest {

    private val scenario = ScaScenarioModel.OtpSca()
    private val configured = RegisterOtpPushParams(RegisterOTPPushOperativeType.REGISTERED, allowOtpResend = true)

    /**
     * single() fails unless the use case emits exactly one value.
     */
    private fun params(enabled: Boolean) = runBlocking {
        GetOperativeRegisterOtpPushUseCase(object : OperativeFlow {
            override fun isEnabled() = enabled
            // Any scenario other than this instance throws, so the use case must pass its input
            // through unchanged.
            override fun createConfiguration(model: ScaScenarioModel) = configured.takeIf { model === scenario } ?: error("other scenario")
        }, object : DispatcherProvider {}).prepare(scenario).single()
    }

    @Test
    fun anEnabledOperativeConfiguresOtpPushForTheScenario() {
        // assertSame needs the very object from createConfiguration, not an equal copy.
        assertSame(configured, params(true))
    }

    @Test
    fun aDisabledOperativeGoesOnWithoutPhone() {
        assertEquals(RegisterOTPPushOperativeType.WITHOUT_PHONE, params(false).type)
    }
}
