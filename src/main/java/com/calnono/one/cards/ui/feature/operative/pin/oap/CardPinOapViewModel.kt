/*
 * Starts the OAP confirmation as soon as it is created and fetches card data when getPin is
 * called, reporting each outcome as a ViewState event. Both methods build a flow with safePrepare,
 * which comes from the delegated safeFlowDelegate. Each shows the custom loader when collection
 * starts and maps Success and Failure results onto eventsFlow. The flows run in viewModelScope and
 * stop when the ViewModel is cleared.
 */
package com.calnono.one.cards.ui.feature.operative.pin.oap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import app.card.pin.CardError
import app.cards.model.CardModel
import app.core.result.Result2
import com.calnono.one.cards.domain.usecase.operative.pinquery.ConfirmOAPPinQueryUseCase
import com.calnono.one.cards.domain.usecase.operative.pinquery.GetCardDataPinQueryUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Bound as a ViewModel in the AppScope multibinding.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class CardPinOapViewModel(
    private val safeFlowDelegate: SafeFlowUseCaseDelegate,
    private val loadingManager: LoadingViewModelManager,
    private val getCardDataUseCase: GetCardDataPinQueryUseCase,
    private val confirmOapUseCase: ConfirmOAPPinQueryUseCase,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowDelegate {

    /**
     * No replay or buffer: emit suspends until current collectors take the event, and events sent
     * while nothing collects are lost.
     */
    private val mutableEvents = MutableSharedFlow<ViewState>()
    val eventsFlow = mutableEvents.asSharedFlow()

    init {
        // Runs on construction; each later confirmOAP call launches another independent
        // collection.
        confirmOAP()
    }

    fun confirmOAP() {
        // An exception from the flow or from onEach stops collection and only triggers showDelay,
        // with no Error event.
        confirmOapUseCase.safePrepare(Unit)
            .onStart { loadingManager.showCustom() }
            .onEach {
                if (it is Result2.Success) {
                    mutableEvents.emit(ViewState.AuthorizationSuccess(it.data))
                }
                if (it is Result2.Failure) {
                    mutableEvents.emit(ViewState.Error(it.error))
                }
            }
            .catch { loadingManager.showDelay() }
            .launchIn(viewModelScope)
    }

    fun getPin() {
        getCardDataUseCase.safePrepare()
            .onStart { loadingManager.showCustom() }
            .onEach {
                if (it is Result2.Success) {
                    mutableEvents.emit(ViewState.Success(it.data))
                }
                if (it is Result2.Failure) {
                    mutableEvents.emit(ViewState.Error(it.error))
                }
            }
            .catch { loadingManager.showDelay() }
            .launchIn(viewModelScope)
    }

    /**
     * Success comes from getPin, AuthorizationSuccess from confirmOAP, and Error from either.
     */
    sealed interface ViewState {
        data class Success(val cardModel: CardModel) : ViewState
        data class AuthorizationSuccess(val scaScenarioModel: ScaScenarioModel) : ViewState
        data class Error(val error: CardError) : ViewState
    }
}
