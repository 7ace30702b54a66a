/*
 * Validates a one-time code for editing a payee and reports the outcome to the screen. validateOtp
 * builds a request from the code and the shared payee wrapper, runs the use case's flow, and turns
 * each result into a one-shot event. The wrapper is not held here: it lives in the store this view
 * model exposes as a StoreHolder, so other screens using that store see the same wrapper. The
 * screen shows a loading state through uiState and reacts to results through events.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.edit.view.otp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import app.errors2.ApiError
import app.payees2.PayeesValidateOtpRequest
import app.sca.otp.OtpResult
import app.sca.otp.PayeeOperativeInfoWrapper
import app.store.Store
import app.store.StoreHolder
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.payee.edit.ValidateOtpPayeeUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import injection.config.AppScope
/**
 * Anvil adds this view model to the app-scoped multibinding of ViewModel types.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class EditPayeeOneOtpViewModel internal constructor(
    private val validateOtpNewFavoriteUseCase: ValidateOtpPayeeUseCase,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val sharedDataInterface: Store,
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    override val store: Store
        get() = sharedDataInterface

    /**
     * The shared flow has no replay, so an outcome emitted while nothing collects is lost rather
     * than redelivered.
     */
    private val mutableEvents = MutableSharedFlow<OtpResult>()
    val events = mutableEvents.asSharedFlow()
    private val mutableState = MutableStateFlow<UiState>(UiState.Idle)
    val uiState = mutableState.asStateFlow()

    sealed class UiState {
        data object Idle : UiState()
        data object Loading : UiState()
    }

    /**
     * Reads and writes go through the store under one class-name key, not a field on this object.
     */
    internal var infoWrapper: PayeeOperativeInfoWrapper? by SharedDataPropertyDelegate()

    fun validateOtp(otpCode: CharSequence) {
        // With no wrapper in the store, the euro-transfer flag is sent as false.
        val request = PayeesValidateOtpRequest(otpCode.toString(), infoWrapper?.isEuroTransfer() ?: false)

        validateOtpNewFavoriteUseCase.safePrepare(request)
            .onEach {
                if (it is Result2.Success) {
                    val scaScenario = it.data
                    // This changes the wrapper object fetched from the store; the property setter
                    // is not called.
                    infoWrapper?.apply {
                        this.scaScenario = scaScenario
                    }
                    mutableEvents.emit(OtpResult.OtpOk(scaScenario))
                }
                if (it is Result2.Failure) {
                    handleValidateOtpError(it.error)
                }
            }
            .onStart {
                // The state is never set back to Idle after success or failure; only the catch
                // branch does that.
                mutableState.value = UiState.Loading

            }.catch {
                // The catch branch covers only exceptions thrown by the upstream flow or onEach,
                // and it emits no event.
                mutableState.value = UiState.Idle
            }.launchIn(viewModelScope)
    }

    /**
     * Emits from a new coroutine, so the event is sent apart from the flow's own collection.
     */
    private fun handleValidateOtpError(error: ApiError) {
        viewModelScope.launch {
            // Any ApiError that is neither ScaError nor GeneralError produces no event.
            if (error is ApiError.ScaError) {
                mutableEvents.emit(OtpResult.OtpError(error.errorMessage, error.scaErrorModel))
            } else if (error is ApiError.GeneralError) {
                mutableEvents.emit(OtpResult.ServiceError(error.message))
            }
        }
    }
}
