/*
 * Turns an OTP into a card-screen result. getCardCvvPan sends the code through the first use case;
 * on success it starts a second use case to fetch the selected card and emits Success with that
 * card and the returned SCA scenario. A failure carrying an SCA error becomes a ScaError event,
 * while other failures and a null card emit nothing. Events go out through one shared flow that
 * the screen collects, and the loading manager is driven from the first flow's start and catch.
 */
package com.calnono.one.cards.ui.feature.operative.cvvpan.otp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cards.model.CardModel
import cards.operativeerror2.CardsOperativeErrorModel
import com.calnono.one.cards.domain.usecase.operative.cvvpan.GetCardCvvPanOperativeUseCase
import com.calnono.one.cards.domain.usecase.operative.cvvpan.GetCardCvvPanUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.OtpScaRequestModel
import com.calnono.one.domain.model.sca.ScaErrorModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import resources.R
import app.core.result.Result2 as Result

@ContributesMultibinding(AppScope::class, ViewModel::class)
class CardCvvPanOtpViewModel @Inject constructor(
    private val getCardCvvPanUseCase: GetCardCvvPanUseCase,
    private val getCardCvvPanOperativeUseCase: GetCardCvvPanOperativeUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val loadingViewModelManager: LoadingViewModelManager
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * With no replay and no buffer, emit suspends until current collectors take the value, and an
     * event emitted while nothing collects is dropped rather than delivered later.
     */
    private val eventChannel = MutableSharedFlow<UiState>()
    val eventFlow = eventChannel.asSharedFlow()

    sealed interface UiState {
        data class GlobalError(val errorType: GlobalErrorType) : UiState
        data class ScaError(val scaErrorModel: ScaErrorModel, val errorMessage: String) :
            UiState

        data class Success(
            val cardModel: CardModel,
            val scaScenarioModel: ScaScenarioModel
        ) : UiState
    }

    /**
     * Each call launches a new collection in viewModelScope, so two calls run two requests and can
     * emit two events.
     */
    fun getCardCvvPan(otp: String) {
        getCardCvvPanUseCase.apply {
            safePrepare(
                GetCardCvvPanUseCase.Input(
                    OtpScaRequestModel(otp)
                )
            )
                .onEach {
                    // The nested flow is launched as its own coroutine in viewModelScope, so it
                    // keeps running after the outer flow finishes and its exceptions do not reach
                    // the outer catch.
                    if (it is Result.Success) {
                        val scaScenario = it.data
                        // Once the OTP is accepted, load the selected card for the operative
                        getCardCvvPanOperativeUseCase.safePrepare()
                            .onEach { getCardCvvPanOperativeUseCaseResultModel ->
                                getCardCvvPanOperativeUseCaseResultModel?.selectedCard?.let { selectedCard ->
                                    eventChannel.emit(
                                        UiState.Success(
                                            cardModel = selectedCard,
                                            scaScenarioModel = scaScenario
                                        )
                                    )
                                }
                            }.launchIn(viewModelScope)
                    }
                    if (it is Result.Failure) {
                        emitScaError(it.error)
                    }
                }.onStart {
                    // Runs before the OTP request is collected, so the custom loader is visible
                    // while the request is in flight.
                    loadingViewModelManager.showCustom(
                        R.string.loader_c,
                        R.string.pb_one_cards_generating_data,
                        R.string.size_xs
                    )
                }.catch {
                    // Catches exceptions thrown upstream, including those inside the onEach above,
                    // switches the loader to its delayed mode and emits no event, so the screen
                    // receives nothing on this path.
                    loadingViewModelManager.showDelay()
                }.launchIn(viewModelScope)
        }
    }

    /**
     * Suspends like emit, so it can only be called from a coroutine, as it is in the onEach above.
     */
    private suspend fun emitScaError(error: CardsOperativeErrorModel) {
        if (error is CardsOperativeErrorModel.ScaError) {
            eventChannel.emit(
                UiState.ScaError(error.scaErrorModel, error.errorMessage)
            )
        }
    }
}
