/*
 * View model for the OTP step that runs two use cases through the delegated safePrepare and turns
 * their results into one-off OperativeOtpState events on eventFlow. Only the push-registration
 * request also drives uiStateFlow, which is Active while that request runs and Idle otherwise. If
 * that request fails, it still emits a registration result, one without a phone. Both flows are
 * launched in viewModelScope, so they stop when the view model is cleared.
 */
package com.calnono.one.dalvonia.steps.otp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.dalvonia.domain.RegisterOTPPushOperativeType
import com.calnono.one.dalvonia.steps.otp.usecase.GetOperativeRegisterOtpPushUseCase
import com.calnono.one.dalvonia.steps.otp.usecase.GetOperativeSignatureConfigUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import operative.flow.RegisterOtpPushParams

@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class,
)
class OperativeOtpViewModel(
    private val safeFlowDelegate: SafeFlowUseCaseDelegate,
    private val signatureConfigUseCase: GetOperativeSignatureConfigUseCase,
    private val registerOtpPushUseCase: GetOperativeRegisterOtpPushUseCase,
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowDelegate {

    var otpRequested = false

    /**
     * Has no replay and no buffer, so an event emitted while nothing collects is dropped; the
     * screen must be collecting before either request starts.
     */
    private val _eventFlow = MutableSharedFlow<OperativeOtpState>()
    val eventFlow = _eventFlow.asSharedFlow()

    private val _uiStateFlow = MutableStateFlow<OperativeOtpEvent>(OperativeOtpEvent.Idle)
    val uiStateFlow = _uiStateFlow.asStateFlow()

    /**
     * Has no onStart or catch of its own, so this request never changes uiStateFlow.
     */
    fun getOperativeSignatureConfig() {
        signatureConfigUseCase.safePrepare(Unit)
            .onEach {
                _eventFlow.emit(
                    OperativeOtpState.SignatureOtpConfig(
                        otpSupportPhone = it.otpSupportPhone,
                        signatureSupportPhone = it.signatureSupportPhone
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * onCompletion sits before catch, so on failure the state returns to Idle first and the
     * fallback event is emitted after that. Because catch handles the error, the flow then ends
     * normally.
     */
    fun getOperativeRegisterOtpPush(scaScenarioModel: ScaScenarioModel) {
        registerOtpPushUseCase.safePrepare(scaScenarioModel)
            .onEach { model -> _eventFlow.emit(OperativeOtpState.SuccessRegisterOtpPush(model)) }
            .onStart { _uiStateFlow.value = OperativeOtpEvent.Active }
            .onCompletion { _uiStateFlow.value = OperativeOtpEvent.Idle }
            // On failure, continue with a registration without phone
            .catch {
                _eventFlow.emit(
                    OperativeOtpState.SuccessRegisterOtpPush(
                        RegisterOtpPushParams(RegisterOTPPushOperativeType.WITHOUT_PHONE)
                    )
                )
            }
            .launchIn(viewModelScope)
    }
}
