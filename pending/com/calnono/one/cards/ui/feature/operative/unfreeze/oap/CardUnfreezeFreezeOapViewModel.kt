/*
 * Drives the OAP step of freezing or unfreezing a card: it reads a CardUnfreezeFreezeInfoWrapper
 * from the shared store, exposes its freeze type, and turns the use case's results into one-shot
 * OapEvent values for the screen. The wrapper is never held in a field; every access goes through
 * SharedDataPropertyDelegate, so it must be in the store before this view model is used. initOap
 * marks the status as launched and requests navigation with the SCA scenario, while execute runs
 * the operation and maps success, service errors and country errors to events.
 */
package com.calnono.one.cards.ui.feature.operative.unfreeze.oap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.cards.domain.model.operative.unfreeze.CardUnfreezeFreezeType
import com.calnono.one.cards.domain.usecase.operative.unfreeze.ExecuteFreezeUnfreezeUseCase
import com.calnono.one.cards.ui.feature.operative.unfreeze.UnfreezeToastHost
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.squareup.anvil.annotations.ContributesMultibinding
import card.transaction.state.NorviVanCountryError
import injection.config.AppScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import cards.operative.NorviVanError
import app.core.result.Result2
import app.store.Store
import app.store.StoreHolder
import app.resources5.LocalizedStrings
import app.cards.tracker.CardsTracker

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class CardUnfreezeFreezeOapViewModel(
    private val executeUseCase: ExecuteFreezeUnfreezeUseCase,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    override val store: Store,
    override val stringLoader: LocalizedStrings,
    private val loadingViewModelManager: LoadingViewModelManager,
    override val cardsTracker: CardsTracker,
) : ViewModel(),
    StoreHolder,
    UnfreezeToastHost,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * The delegate needs a StoreHolder as receiver, which this class is; each read or write of the
     * property below goes to the store, so a value put there by another screen is seen on the next
     * access.
     */
    private val infoDelegate = SharedDataPropertyDelegate()
    private var cardUnfreezeFreezeInfoWrapper by infoDelegate

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, so the screen
     * must be collecting before execute or initOap is called.
     */
    private val _eventsFlow = MutableSharedFlow<OapEvent>()
    val eventsFlow = _eventsFlow.asSharedFlow()

    private val _oapStatusState: MutableStateFlow<OapStatus> = MutableStateFlow(OapStatus.Start)
    val oapStatusFlow: StateFlow<OapStatus> = _oapStatusState.asStateFlow()

    private val _unfreezeTypeState = MutableStateFlow<CardUnfreezeFreezeType?>(null)
    val unfreezeTypeFlow: StateFlow<CardUnfreezeFreezeType?> = _unfreezeTypeState.asStateFlow()

    private val _sentState = MutableStateFlow(false)
    val sentFlow: StateFlow<Boolean> = _sentState.asStateFlow()

    init {
        // Read only once at creation; a wrapper stored later will not update unfreezeTypeFlow.
        _unfreezeTypeState.value = cardUnfreezeFreezeInfoWrapper?.freezeType
    }

    // Dismissing the error dialog reports a fatal error for the execution.
    private fun launchExecution() {
        viewModelScope.launch {
            _eventsFlow.emit(OapEvent.ExecuteFatalError)
        }

    }

    fun execute() {
        // Without a wrapper or freeze type the call does nothing and no event is emitted.
        val freezeType = cardUnfreezeFreezeInfoWrapper?.freezeType ?: return

        executeUseCase.safePrepare(
            input = freezeType,
            dismissAction = ::launchExecution
        ).onStart {
            loadingViewModelManager.showWithOpacity()
        }.onEach {
            if (it is Result2.Success) {
                showToast(freezeType) { }
                _eventsFlow.emit(OapEvent.OperativeSuccess(it.data))
            }
            if (it is Result2.Failure) {
                // A service error keeps its message, a country error is converted with
                // countryError(), and any other error becomes Failure with a null message.
                when (val error = it.error) {
                    is NorviVanError.ServiceError -> _eventsFlow.emit(
                        OapEvent.Failure(error.message)
                    )

                    is NorviVanError.CountryError -> _eventsFlow.emit(
                        OapEvent.OperativeCountryError(
                            error.countryError()
                        )
                    )

                    else -> _eventsFlow.emit(OapEvent.Failure())
                }
            }
        }.catch {
            // Exceptions from the use case flow or from the onEach above end up here, and no event
            // is emitted for them.
            loadingViewModelManager.showDelay()
        }.launchIn(viewModelScope)
    }

    fun setSentState(isSent: Boolean) {
        _sentState.value = isSent
    }

    fun initOap() {
        // The status changes before the coroutine starts, so it reads OAPLaunched even when no SCA
        // scenario is stored and no GoToOap event follows.
        _oapStatusState.update { OapStatus.OAPLaunched }
        viewModelScope.launch {
            val scaScenarioModel = cardUnfreezeFreezeInfoWrapper?.scaScenario ?: return@launch
            _eventsFlow.emit(OapEvent.GoToOap(scaScenarioModel))
        }
    }

    sealed interface OapEvent {
        data class Failure(val message: String? = null) : OapEvent

        data class OperativeSuccess(val scaScenarioModel: ScaScenarioModel) : OapEvent
        data class OperativeCountryError(val countryError: NorviVanCountryError) : OapEvent

        data class GoToOap(val scaScenarioModel: ScaScenarioModel) : OapEvent
        data object ExecuteFatalError : OapEvent
    }

    sealed interface OapStatus {
        data object Start : OapStatus
        data object OAPLaunched : OapStatus
    }

}
