/*
 * Backs the currency sheet. A search term runs the filter-currencies use case, and each list it
 * yields becomes the latest UI state. A chosen currency goes out as a one-shot event. State is a
 * StateFlow that starts at Idle, so a new collector gets the newest list with its term at once.
 * Events use a SharedFlow with no replay, so only collectors active at emission time receive a
 * selection.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.currency

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.store.Store
import app.store.StoreHolder
import injection.config.AppScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetFilterCurrenciesTransferUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import sendmoney.model.CurrencyInfoModel

@ContributesMultibinding(
    AppScope::class,
    boundType = ViewModel::class
)
class SendMoneyCurrencyBottomSheetViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getFilterCurrenciesTransferUseCase: GetFilterCurrenciesTransferUseCase,
    override val store: Store
) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val mutableState = MutableStateFlow<UiState>(UiState.Idle)
    val state: StateFlow<UiState> = mutableState.asStateFlow()

    private val mutableEvents = MutableSharedFlow<UpdateCurrencyEvent>()
    val events: SharedFlow<UpdateCurrencyEvent> = mutableEvents.asSharedFlow()

    /**
     * Each call launches its own collection in viewModelScope, which ends when the ViewModel is
     * cleared. Every emitted list replaces the state together with the term that produced it. The
     * term defaults to an empty string.
     */
    fun getFilterList(terms: String = "") {
        getFilterCurrenciesTransferUseCase.safePrepare(
            GetFilterCurrenciesTransferUseCase.Input(terms)
        ).onEach { list ->
            mutableState.value = UiState.UpdateCurrencyList(list, terms)
        }.launchIn(viewModelScope)
    }

    fun updateCurrency(currencyInfo: CurrencyInfoModel) {
        viewModelScope.launch {
            // With the default settings, emit waits for active subscribers to take the value. With
            // none active, the value is dropped and not kept for later collectors.
            mutableEvents.emit(UpdateCurrencyEvent(currencyInfo))
        }
    }
    sealed interface UiState {
        data object Idle : UiState
        data class UpdateCurrencyList(val list: List<CurrencyInfoModel>, val terms: String) : UiState
    }

    data class UpdateCurrencyEvent(val currencyInfo: CurrencyInfoModel)
}
