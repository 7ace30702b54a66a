/*
 * Publishes the remove-bank summary to the UI as a StateFlow. getSummary runs the use case through
 * safePrepare, which comes from the delegated SafeFlowUseCaseDelegate. It maps each emitted
 * Result2 to a UiState and collects the flow in viewModelScope, so collection stops when the
 * ViewModel is cleared. The state starts at Loading, becomes Success with the model, or becomes
 * Failure only for service errors.
 */
package com.calnono.one.lorroren.ui.feature.operative.removebank.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.lorroren.domain.usecase.operative.GetRemoveBankSummaryUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.domain.cards.CardsOperativeError
import app.domain.cards.RemoveBankSummaryModel
import app.core.result.Result2

/**
 * Anvil contributes this class into the ViewModel multibinding for AppScope, so a shared ViewModel
 * factory can build it.
 */
@ContributesMultibinding(AppScope::class, ViewModel::class)
class RemoveBankSummaryViewModel(
    private val useCase: GetRemoveBankSummaryUseCase,
    private val safeFlowDelegate: SafeFlowUseCaseDelegate
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowDelegate {

    sealed interface UiState {
        object Loading : UiState
        data class Success(val summaryModel: RemoveBankSummaryModel) : UiState
        data class Failure(val error: String) : UiState
    }

    /**
     * Collectors see Loading until the first result arrives, because this is the initial value.
     */
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Loading)
    val uiStateFlow: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Each call starts a new collection and returns the Job from launchIn. Two calls therefore run
     * side by side, and both write to the same state.
     */
    fun getSummary() = safePrepare(useCase)
        .onEach {
            when (it) {
                is Result2.Success -> {
                    _uiState.value = UiState.Success(it.data)
                }
                is Result2.Failure -> {
                    // Only ServiceError changes the state. Any other failure leaves the previous
                    // value in place, so a first result like that keeps the screen at Loading.
                    when (val error = it.error) {
                        is CardsOperativeError.ServiceError -> {
                            _uiState.value = UiState.Failure(error.message)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
        // Any upstream exception puts the state back to its initial value
        .catch {
            _uiState.value = UiState.Loading
        }
        .launchIn(viewModelScope)
}
