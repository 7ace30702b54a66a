/*
 * Validates an otp code for a new payee and reports the outcome to the screen through two flows: a
 * one-off event stream of OtpResult values and a state flow that reads Loading while a request
 * runs and Idle otherwise. validateOtp builds the request from the typed code and the wrapper held
 * in the shared store, runs it through safePrepare from the delegated SafeFlowUseCaseDelegate, and
 * collects it in viewModelScope. Successes become OtpOk events, and failures go to
 * handleValidateOtpError, which turns the two known error kinds into events.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.create.view.otp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.payee.create.ValidateOtpPayeesUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.errors2.ApiError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.sca.otp.OtpResult
import app.payees2.PayeesValidateOtpRequest
import app.core.result.Result2
import app.store.Store
import app.store.StoreHolder

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class CreatePayeeOneOtpViewModel(
    private val validateOtpNewFavoriteUseCase: ValidateOtpPayeesUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val sharedDataInterface: Store
) : ViewModel(), StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    override val store: Store
        get() = sharedDataInterface

    /**
     * With no replay, an event emitted while nothing collects is dropped, so the screen has to be
     * collecting before validateOtp is called.
     */
    private val mutableEvents = MutableSharedFlow<OtpResult>()
    val events = mutableEvents.asSharedFlow()
    private val mutableState = MutableStateFlow<ViewState>(ViewState.IdleState)
    val state = mutableState.asStateFlow()
    /**
     * Stored in the shared store, not in this view model. When it is absent, the request is sent
     * with isSepaPayee set to false.
     */
    internal var infoWrapper by SharedDataDelegate()

    sealed class ViewState {
        data object IdleState : ViewState() {
            override fun toString() = "Idle"
        }
        data object LoadingState : ViewState() {
            override fun toString() = "Loading"
        }
    }

    /**
     * Each call starts a new collection alongside any still running, and nothing cancels earlier
     * ones.
     */
    fun validateOtp(otpCode: CharSequence) {
        validateOtpNewFavoriteUseCase.safePrepare(
            input = PayeesValidateOtpRequest(
                otpCode = otpCode.toString(),
                isSepaPayee = infoWrapper?.isEuroTransfer() ?: false
            )
        )
            .onEach { result ->
                when (result) {
                    is Result2.Success -> {
                        mutableEvents.emit(OtpResult.OtpOk(result.data))
                    }
                    is Result2.Failure -> {
                        handleValidateOtpError(result.error)
                    }
                }
            }.onStart {
                // Set when collection begins, before any result arrives.
                mutableState.value = ViewState.LoadingState
            }.onCompletion {
                // Runs whether the flow ends normally, with an error or by cancellation, so the
                // state goes back to Idle in every case.
                mutableState.value = ViewState.IdleState
            }
            .launchIn(viewModelScope)
    }

    /**
     * The emit runs in its own coroutine. Error kinds other than ScaError and GeneralError emit
     * nothing, so the screen only sees the state return to Idle.
     */
    private fun handleValidateOtpError(error: ApiError) {
        viewModelScope.launch {
            when (error) {
                is ApiError.ScaError -> {
                    mutableEvents.emit(OtpResult.OtpError(error.errorMessage, error.scaErrorModel))
                }
                is ApiError.GeneralError -> {
                    mutableEvents.emit(OtpResult.ServiceError(error.message))
                }
                else -> {}
            }
        }
    }
}
