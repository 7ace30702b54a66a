/*
 * Runs both loads of OperativeOtpViewModel through the real use cases over one OperativeFlow fake
 * that answers getStep, isEnabled and createConfiguration. The signature config arrives as one
 * SignatureOtpConfig event, and the push setup as one SuccessRegisterOtpPush event carrying the
 * configured params. Both reach eventFlow in call order, while uiStateFlow stays Idle.
 */
package com.calnono.one.dalvonia.steps.otp

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.calnono.flame.testing.fake
import com.calnono.one.dalvonia.domain.RegisterOTPPushOperativeType
import com.calnono.one.dalvonia.steps.otp.usecase.GetOperativeRegisterOtpPushUseCase
import com.calnono.one.dalvonia.steps.otp.usecase.GetOperativeSignatureConfigUseCase
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import kotlinx.coroutines.launch
import operative.flow.OperativeFlow
import operative.flow.RegisterOtpPushParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OperativeOtpViewModelTest {

    @Test
    fun theOtpStepGetsItsSupportPhonesAndTheOtpPushSetUpOfTheScenario() {
        val scenario = ScaScenarioModel.OtpSca()
        val push = RegisterOtpPushParams(RegisterOTPPushOperativeType.REGISTERED, allowOtpResend = true)
        // createConfiguration returns the params only for the identical scenario object and null
        // otherwise, and any unlisted call throws, so the use cases may call nothing else.
        val flow = fake<OperativeFlow> { n, a ->
            when (n) { "getStep" -> OperativePhoneConfig("900 100 200", "900 300 400"); "isEnabled" -> true; "createConfiguration" -> push.takeIf { a[0] === scenario }; else -> error(n) }
        }
        val viewModel = OperativeOtpViewModel(SafeFlowUseCaseDelegate.Default(GlobalErrorManager(fake())),
            GetOperativeSignatureConfigUseCase(flow, UnconfinedDispatchers), GetOperativeRegisterOtpPushUseCase(flow, UnconfinedDispatchers))
        val events = mutableListOf<OperativeOtpState>()
        // Started before either call so that neither emission is missed; the looper idle below
        // lets it run.
        viewModel.viewModelScope.launch { viewModel.eventFlow.collect { events += it } }
        viewModel.getOperativeSignatureConfig()
        viewModel.getOperativeRegisterOtpPush(scenario)
        shadowOf(Looper.getMainLooper()).idle()
        // The phones cross over: the config's first phone, "900 100 200", must come out as
        // signatureSupportPhone and its second as otpSupportPhone.
        assertEquals(listOf(OperativeOtpState.SignatureOtpConfig(otpSupportPhone = "900 300 400", signatureSupportPhone = "900 100 200"), OperativeOtpState.SuccessRegisterOtpPush(push)), events)
        // Results go only to eventFlow; the UI state is never moved off Idle.
        assertEquals(OperativeOtpEvent.Idle, viewModel.uiStateFlow.value)
    }
}
