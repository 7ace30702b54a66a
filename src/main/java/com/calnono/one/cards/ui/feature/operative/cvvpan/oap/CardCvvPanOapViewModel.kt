/*
 * Runs a two-step card CVV/PAN flow and reports every outcome as a UiState on one shared flow. At
 * construction it collects the confirm use case's prepared flow and emits AuthorizationSuccess or
 * Error. When the screen later calls getCardCvvPan, the CVV/PAN use case runs. On success, a
 * second collection of the operative use case emits Success with the selected card. Both chains
 * show a loading message when they start and call showDelay if an exception reaches their catch.
 */
package com.calnono.one.cards.ui.feature.operative.cvvpan.oap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import app.cards.model.CardModel
import app.core.result.Result2 as Result
import card.transaction.state.NorviVanCountryError
import cards.operativeerror2.CardsOperativeErrorModel
import com.calnono.one.cards.domain.usecase.operative.cvvpan.CardCvvPanConfirmUseCase
import com.calnono.one.cards.domain.usecase.operative.cvvpan.GetCardCvvPanOperativeUseCase
import com.calnono.one.cards.domain.usecase.operative.cvvpan.GetCardCvvPanUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Anvil contributes this class to the ViewModel multibinding in AppScope, and delegation exposes
 * the delegate's members directly on this class.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class CardCvvPanOapViewModel(
    private val confirmUseCase: CardCvvPanConfirmUseCase,
    private val cardCvvPanUseCase: GetCardCvvPanUseCase,
    private val operativeUseCase: GetCardCvvPanOperativeUseCase,
    private val safeFlowDelegate: SafeFlowUseCaseDelegate,
    private val loadingManager: LoadingViewModelManager
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowDelegate {
    /**
     * Each emitted state is one of these four outcomes, and only CountryError and Error allow null
     * payloads.
     */
    sealed interface UiState {
        data class CountryError(
            val countryError: NorviVanCountryError?
        ) : UiState

        data class Error(
            val messageError: String? = null
        ) : UiState

        data class AuthorizationSuccess(
            val scaScenarioModel: ScaScenarioModel
        ) : UiState

        data class Success(
            val cardModel: CardModel,
            val scaScenarioModel: ScaScenarioModel
        ) : UiState
    }

    /**
     * A default MutableSharedFlow has no replay or buffer, so states emitted while nothing
     * collects are not kept for later collectors.
     */
    private val mutableState = MutableSharedFlow<UiState>()
    val state: SharedFlow<UiState> = mutableState.asSharedFlow()

    init {
        // Authorization begins as soon as the ViewModel is created, before any call to
        // getCardCvvPan.
        getCvvPanAuthorization()
    }

    /**
     * The returned Job comes from launchIn and lives in viewModelScope, so it is cancelled when
     * the ViewModel is cleared.
     */
    private fun getCvvPanAuthorization(): Job {
        return confirmUseCase.safePrepare(
            onGenericError = { mutableState.emit(UiState.Error()) }
        ).onEach { result ->
            if (result is Result.Success) {
                mutableState.emit(
                    UiState.AuthorizationSuccess(
                        result.data
                    )
                )
            }
            if (result is Result.Failure) {
                result.error
                mutableState.emit(UiState.Error())
            }
        }.onStart {
            loadingManager.showMessage()
        }.catch {
            // catch also sees exceptions thrown from the onEach and onStart blocks above it, and
            // this chain then ends without emitting a state.
            loadingManager.showDelay()
        }.launchIn(viewModelScope)
    }

    /**
     * Each call starts a new independent collection, so repeated calls can emit repeated states.
     */
    fun getCardCvvPan() {
        cardCvvPanUseCase.safePrepare(
            GetCardCvvPanUseCase.Input()
        ).onEach { cardCvvPanResult ->
            if (cardCvvPanResult is Result.Success) {
                // Once authorized, load the selected card of the operative
                operativeUseCase.safePrepare().onEach { operative ->
                    operative?.selectedCard?.let { cardModel ->
                        mutableState.emit(
                            UiState.Success(
                                cardModel = cardModel,
                                scaScenarioModel = cardCvvPanResult.data
                            )
                        )
                    }
                }.launchIn(viewModelScope)
            }
            // Failures map by error type: a CountryError carries its card country error, a
            // ScaError carries its errorMessage into Error, and any other error gives Error with a
            // null message.
            if (cardCvvPanResult is Result.Failure) {
                mutableState.emit(
                    when (cardCvvPanResult.error) {
                        is CardsOperativeErrorModel.CountryError -> {
                            UiState.CountryError(
                                countryError = (cardCvvPanResult.error as CardsOperativeErrorModel.CountryError).cardCountryError
                            )
                        }

                        is CardsOperativeErrorModel.ScaError -> {
                            UiState.Error(
                                messageError = (cardCvvPanResult.error as CardsOperativeErrorModel.ScaError).errorMessage
                            )
                        }

                        else -> {
                            // An unrecognised error type leaves messageError null.
                            UiState.Error()
                        }
                    }
                )
            }
        }.onStart {
            loadingManager.showMessage()
        }.catch {
            loadingManager.showDelay()
        }.launchIn(viewModelScope)
    }
}
