/*
 * Validates a PIN-query OTP and reports the outcome as one-shot events. validateOtp wraps the code
 * in an OtpScaRequestModel and passes it with the use case to safePrepare. It shows the loading
 * footer when the flow starts, maps each Result to a ViewState event, and runs the chain in
 * viewModelScope, so it is cancelled with the view model.
 */
package com.calnono.one.cards.ui.feature.operative.pin.otp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.card.pin.CardError
import com.calnono.one.cards.domain.usecase.operative.pinquery.ValidateOtpPinQueryUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.OtpScaRequestModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.core.result.Result2 as Result

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class CardPinOtpViewModel(
    private val errorMapper: GlobalErrorMapper,
    private val validateOtpPinQueryUseCase: ValidateOtpPinQueryUseCase,
    private val loadingViewModelManager: LoadingViewModelManager,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) :
    ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * GlobalError is only ever emitted with its default GENERIC_ERROR type here.
     */
    sealed class ViewState {
        object Loading : ViewState()
        data class GlobalError(val errorType: GlobalErrorType = GlobalErrorType.GENERIC_ERROR) : ViewState()
        data class ScaError(val error: CardError.ScaError) : ViewState()
    }

    /**
     * With no replay or buffer, emit waits for collectors, and an event sent while nothing
     * collects is lost.
     */
    private val _events: MutableSharedFlow<ViewState> = MutableSharedFlow()
    val events = _events.asSharedFlow()

    /**
     * Each call starts a separate collection and returns its Job, and a second call does not
     * cancel one already running.
     */
    fun validateOtp(otp: String) = safePrepare(validateOtpPinQueryUseCase, OtpScaRequestModel(otp), onGenericError = {
        _events.emit(ViewState.GlobalError())
    }).onStart { loadingViewModelManager.showFooter() }.onEach {
        when (it) {
            is Result.Success -> {
                _events.emit(ViewState.Loading)
            }
            is Result.Failure -> {
                // SCA errors get their own event, anything else is a generic error
                val error = it.error
                if (error is CardError.ScaError) {
                    _events.emit(ViewState.ScaError(error))
                } else {
                    _events.emit(ViewState.GlobalError())
                }
            }
        }
    }.catch {
        // An exception from anywhere upstream, including the emits in onEach, ends the collection
        // with showDelay and no event.
        loadingViewModelManager.showDelay()
    }.launchIn(viewModelScope)
}
