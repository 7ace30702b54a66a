/*
 * Runs the card freeze/unfreeze pre-setup use case and turns its outcome into one-shot UI events.
 * preSetUp wraps its arguments in the use case input, collects the resulting flow in
 * viewModelScope and handles each result. A result whose scenario is NoScaValidation is emitted as
 * success at once; any other result first saves an UnfreezeState in the injected Store and then
 * asks the screen to load the operative. Failures go through handleError. uiState has no replay,
 * so events emitted while nothing collects it are lost; the screen must be collecting before it
 * calls preSetUp.
 */
package com.calnono.one.cards.ui.feature.operative.unfreeze

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import card.transaction.state.NorviVanCountryError
import cards.operative.NorviVanError
import com.calnono.one.cards.domain.model.operative.unfreeze.CardUnfreezeFreezeType
import com.calnono.one.cards.domain.usecase.operative.unfreeze.UnfreezeCardPreSetUpUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.error.model.CardsOperativeErrorType
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.core.result.Result2 as Result
import app.store.Store
import app.store.StoreHolder

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
internal class CardUnfreezeFreezeStartViewModel(
    private val preSetUpUseCase: UnfreezeCardPreSetUpUseCase,
    override val store: Store,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Created with default settings, so there is no replay and no extra buffer, and emit waits
     * until every current collector has taken the value.
     */
    private val _uiState = MutableSharedFlow<UiState>()
    val uiState: Flow<UiState> = _uiState.asSharedFlow()

    fun preSetUp(showSelection: Boolean, type: CardUnfreezeFreezeType) {
        // Collection is tied to viewModelScope, so it ends when the view model is cleared, and
        // each call starts a separate collection. The dismiss callback launches its own coroutine
        // to emit FatalError.
        preSetUpUseCase.safePrepare(
            input = UnfreezeCardPreSetUpUseCase.Input(
                showSelectionStep = showSelection,
                type = type
            ),
            dismissAction = { viewModelScope.launch { _uiState.emit(UiState.FatalError) } }
        ).onEach {
            when (it) {
                is Result.Success -> {
                    // For any scenario other than NoScaValidation, the state is saved before
                    // LoadOperative is emitted, so it is already in the store when the event
                    // arrives.
                    if (it.data.scaScenarioModel is ScaScenarioModel.NoScaValidation) {
                        _uiState.emit(UiState.OperativeSuccess)
                    } else {
                        storeUnfreezeState(type = type, scaModel = it.data.scaScenarioModel)
                        _uiState.emit(UiState.LoadOperative)
                    }
                }
                is Result.Failure -> handleError(it.error)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Each call builds a new UnfreezeState, but the key depends only on the class, so every call
     * uses the same key.
     */
    private fun storeUnfreezeState(type: CardUnfreezeFreezeType, scaModel: ScaScenarioModel?) {
        val targetStore = store
        val state = UnfreezeState().apply {
            scaScenario = scaModel
            freezeType = type
        }
        // Keyed by the canonical class name, falling back to the binary name when there is none
        val key = UnfreezeState::class.java.canonicalName
        targetStore.put(key ?: UnfreezeState::class.java.name, state)
    }

    /**
     * Any error subtype not matched below falls through to NotEnoughProducts, so a new subtype
     * would be shown as that state unless a branch is added.
     */
    private fun handleError(error: NorviVanError) {
        viewModelScope.launch {
            _uiState.emit(
                when (error) {
                    is NorviVanError.NotEnabled -> UiState.NotEnabled
                    is NorviVanError.ServiceError ->
                        UiState.OperativeServiceError(error.message)
                    is NorviVanError.CountryError ->
                        UiState.OperativeCountryError(error.countryError)
                    is NorviVanError.FailureError -> {
                        UiState.FailureError(error.countryError)
                    }
                    else -> UiState.NotEnoughProducts
                }
            )
        }
    }

    /**
     * Three of these states carry the error detail the screen needs; the others are plain signals.
     */
    sealed interface UiState {
        data object FatalError : UiState
        data object LoadOperative : UiState
        data object OperativeSuccess : UiState
        data object NotEnoughProducts : UiState
        data object NotEnabled : UiState
        data class OperativeServiceError(val message: String? = null) : UiState
        data class OperativeCountryError(val countryError: NorviVanCountryError?) : UiState
        data class FailureError(val countryError: CardsOperativeErrorType) : UiState
    }
}
