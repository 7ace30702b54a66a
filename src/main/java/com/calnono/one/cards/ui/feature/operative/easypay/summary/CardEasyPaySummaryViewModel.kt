/*
 * Loads an easy-pay confirmation and then the user's full name, and publishes both together as one
 * UI state. getConfirmationEasyPay starts the confirmation flow. On success it starts getFullName,
 * whose name value is paired with the confirmation as SummaryData. A ConfirmError failure becomes
 * a Failure state, and any other failure emits a one-off GlobalError event. Both flows show a
 * loading message when they start and call showDelay if they throw. Both run in viewModelScope, so
 * they end when the view model is cleared.
 */
package com.calnono.one.cards.ui.feature.operative.easypay.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2 as Result
import com.calnono.one.cards.domain.usecase.operative.easypay.GetConfirmationEasyPayUseCase
import com.calnono.one.cards.domain.usecase.operative.easypay.GetUserFullNameUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import easypay.model.EasyPayConfirmationModel
import easypay.model.EasyPayError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import injection.config.AppScope
/**
 * Anvil contributes this class into the multibound set of ViewModel within AppScope.
 */
@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
/**
 * Implements SafeFlowUseCaseDelegate by forwarding its members to safeFlowDelegate.
 */
internal class CardEasyPaySummaryViewModel(
    private val getConfirmationEasyPayUseCase: GetConfirmationEasyPayUseCase,
    private val getUserFullNameUseCase: GetUserFullNameUseCase,
    private val safeFlowDelegate: SafeFlowUseCaseDelegate,
    private val loadingManager: LoadingViewModelManager
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowDelegate {

    sealed interface UiState {
        object Loading : UiState
        data class SummaryData(
            val userName: String,
            val confirmation: EasyPayConfirmationModel
        ) : UiState

        data class Failure(val error: String) : UiState
    }

    sealed interface ErrorEvent {
        /**
         * Defaults to GENERIC_ERROR, which is the only value this class emits.
         */
        data class GlobalError(val error: GlobalErrorType = GlobalErrorType.GENERIC_ERROR) : ErrorEvent
    }

    /**
     * Starts as Loading, so collectors see Loading until a load completes.
     */
    private val mutableState = MutableStateFlow<UiState>(UiState.Loading)
    val state: StateFlow<UiState> = mutableState.asStateFlow()

    /**
     * Has no replay or buffer. An event emitted while nothing collects is dropped, and emit
     * suspends until the current collectors take it.
     */
    private val mutableErrorEvents: MutableSharedFlow<ErrorEvent> = MutableSharedFlow()
    val errorEvents: SharedFlow<ErrorEvent> = mutableErrorEvents.asSharedFlow()

    /**
     * Each name emitted replaces the state with SummaryData for the confirmation passed in. If the
     * flow throws, it stops, showDelay is called and the state is left as it was.
     */
    private fun getFullName(easyPayConfirmationModel: EasyPayConfirmationModel) {
        getUserFullNameUseCase.safePrepare()
            .onStart {
                loadingManager.showMessage()
            }
            .onEach { userName ->
                mutableState.value = UiState.SummaryData(
                    userName = userName,
                    confirmation = easyPayConfirmationModel
                )
            }
            .catch {
                loadingManager.showDelay()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Each call starts a new collection and does not cancel earlier ones.
     */
    fun getConfirmationEasyPay() {
        getConfirmationEasyPayUseCase.safePrepare()
            .onStart { loadingManager.showMessage() }
            .onEach { result ->
                if (result is Result.Success) { getFullName(result.data) }
                // A Failure never reaches getFullName, so the state cannot become SummaryData from
                // this result.
                if (result is Result.Failure) {
                    when (val error = result.error) {
                        is EasyPayError.ConfirmError -> {
                            // A null errorDesc gives Failure(""), so the UI gets an empty message
                            // rather than null.
                            mutableState.value = UiState.Failure(error.errorDesc ?: "")
                        }
                        else -> {
                            // This suspends inside onEach until the subscribed collectors have
                            // received the event.
                            mutableErrorEvents.emit(ErrorEvent.GlobalError())
                        }
                    }
                }
            }
            .catch { loadingManager.showDelay() }
            .launchIn(viewModelScope)
    }
}
