/*
 * Drives a PIN-query signing screen. It reads a CardPinInfoWrapper from the shared Store and
 * exposes the wrapper's signature SCA scenario as UI state. It also runs two validation use cases
 * and turns their results into one-shot events. Each validation wraps its use case flow with
 * safePrepare, shows the loader on start, maps Result2 successes and failures to CardPinSignEvent
 * values, and releases the loader on completion. The UI state only leaves IdleState once
 * updateSignatureSca finds a wrapper with a signature scenario, so the wrapper must be put in the
 * Store before that call.
 */
package com.calnono.one.cards.ui.feature.operative.pin.signature

import app.card.pin.CardError
import app.core.result.Result2
import injection.config.AppScope
import app.store.Store
import app.store.StoreHolder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.cards.domain.usecase.operative.pinquery.ValidateOtpPinQueryUseCase
import com.calnono.one.cards.domain.usecase.operative.pinquery.ValidateSignaturePinQueryUseCase
import com.calnono.one.cards.ui.feature.operative.pin.CardPinInfoWrapper
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.OtpScaRequestModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.model.sca.SignatureScaRequestModel
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Contributed to the app-scope multibinding under ViewModel, so instances come from that graph
 * rather than direct construction.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class CardPinSignViewModel(private val validateSignaturePinQueryUseCase: ValidateSignaturePinQueryUseCase,
                           private val confirmDataPinQueryUseCase: ValidateOtpPinQueryUseCase,
                           override val store: Store,
                           private val loadingViewModelManager: LoadingViewModelManager,
                           private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
                           ) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * IdleState is the initial value; ScaModel carries the scenario the screen renders.
     */
    sealed class CardPinSignUiState {
        data class ScaModel(val signatureSca: ScaScenarioModel.SignatureSca) : CardPinSignUiState()
        object IdleState : CardPinSignUiState()
    }

    /**
     * GlobalError defaults to GENERIC_ERROR, while the two Sca*Error variants keep OTP and
     * signature SCA failures apart.
     */
    sealed class CardPinSignEvent {
        object SignatureSuccessEvent : CardPinSignEvent()
        data class SuccessOtp(val scaScenarioModel: ScaScenarioModel): CardPinSignEvent()
        data class GlobalError(val errorType: GlobalErrorType = GlobalErrorType.GENERIC_ERROR) : CardPinSignEvent()
        data class ScaOtpError(val error: CardError.ScaError) : CardPinSignEvent()
        data class ScaSignError(val error: CardError.ScaError) : CardPinSignEvent()
    }

    // Stored in the shared data under the wrapper's class name
    internal var wrapperInfo: CardPinInfoWrapper? by object : ReadWriteProperty<StoreHolder, CardPinInfoWrapper?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): CardPinInfoWrapper? {
            // canonicalName is null for local or anonymous classes, so the binary name is the
            // fallback; getter and setter must build the same key or they would miss each other's
            // entries.
            val key = CardPinInfoWrapper::class.java.canonicalName ?: CardPinInfoWrapper::class.java.name
            // A value of another type stored under this key makes this cast throw.
            return thisRef.store.get(key) as CardPinInfoWrapper?
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: CardPinInfoWrapper?) {
            val key = CardPinInfoWrapper::class.java.canonicalName ?: CardPinInfoWrapper::class.java.name
            thisRef.store.put(key, value)
        }
    }

    private val mutableUiState = MutableStateFlow<CardPinSignUiState>(CardPinSignUiState.IdleState)
    val uiState = mutableUiState.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until every current collector takes the event, and
     * events sent while nothing collects are lost.
     */
    private val mutableEvents = MutableSharedFlow<CardPinSignEvent>()
    val events = mutableEvents.asSharedFlow()

    /**
     * If the wrapper or its signatureSca is null the state is left as it was, for example still
     * IdleState on a first call.
     */
    fun updateSignatureSca() {
        wrapperInfo?.signatureSca?.let {
            mutableUiState.value = CardPinSignUiState.ScaModel(it)
        }
    }

    fun validateOtp() {
        // Errors routed to onGenericError become a GlobalError event; Result2 values that reach
        // onEach are mapped below.
        confirmDataPinQueryUseCase.safePrepare(
            input = OtpScaRequestModel(""),
            onGenericError = { mutableEvents.emit(CardPinSignEvent.GlobalError()) },
        )
            .onStart {
                // Runs before the use case flow is collected, so the loader is visible before the
                // request starts.
                loadingViewModelManager.showCustom()
            }
            .onEach {
                // Success forwards the returned scenario inside SuccessOtp for the screen to
                // continue with.
                if (it is Result2.Success) {
                    mutableEvents.emit(CardPinSignEvent.SuccessOtp(it.data))
                }
                // Only a CardError.ScaError keeps its detail as ScaOtpError; any other failure
                // collapses to a generic GlobalError.
                if (it is Result2.Failure) {
                    it.error.let { error ->
                        if (error is CardError.ScaError) {
                            mutableEvents.emit(CardPinSignEvent.ScaOtpError(error))
                        } else {
                            mutableEvents.emit(CardPinSignEvent.GlobalError())
                        }
                    }
                }
            }
            .onCompletion {
                // onCompletion runs on normal end, on failure and on cancellation alike, so the
                // loader is released even when viewModelScope is cleared.
                loadingViewModelManager.showDelay()
            }
            .launchIn(viewModelScope)
    }

    /**
     * this call return a scenario sca
     */
    fun validateSignature(signaturePosition: List<String>): Job {
        // Returns the launched Job so the caller can cancel or await it; unlike validateOtp,
        // success here carries no data, only SignatureSuccessEvent.
        return validateSignaturePinQueryUseCase.safePrepare(
            input = SignatureScaRequestModel(signaturePosition),
            onGenericError = { mutableEvents.emit(CardPinSignEvent.GlobalError()) },
        )
            .onStart {
                loadingViewModelManager.showCustom()
            }
            .onEach {
                if (it is Result2.Success) {
                    mutableEvents.emit(CardPinSignEvent.SignatureSuccessEvent)
                }
                // Same mapping as validateOtp, but SCA failures become ScaSignError so the screen
                // can tell which step failed.
                if (it is Result2.Failure) {
                    it.error.let { error ->
                        if (error is CardError.ScaError) {
                            mutableEvents.emit(CardPinSignEvent.ScaSignError(error))
                        } else {
                            mutableEvents.emit(CardPinSignEvent.GlobalError())
                        }
                    }
                }
            }
            .onCompletion {
                // Releases the loader shown in onStart whichever way the flow ends.
                loadingViewModelManager.showDelay()
            }
            .launchIn(viewModelScope)
    }

}
