/*
 * Exposes the selected product's transaction filter and currency as observable state, and checks
 * and saves a filter the user has edited, reporting outcomes as one-shot events. The init block
 * merges two use case flows into filterState, showing the loading indicator while it starts and
 * switching it when done. validateAmountInput checks the amount range: it emits FilterAmountError
 * for an inverted range and otherwise calls saveFilter, which emits FilterSaved when the save flow
 * completes.
 */
package com.calnono.one.rallatix.ui.feature.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.extension.isSmallerThan
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.rallatix.domain.usecase.GetQuavaVioTransactionFilterUseCase
import com.calnono.one.rallatix.domain.usecase.GetSelectedQuavaVioUseCase
import com.calnono.one.rallatix.domain.usecase.SetQuavaVioTransactionFilterUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import currency.format.CurrencyFormatOptions
import injection.config.AppScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.savings.model.QuavaVioTransactionFilterModel

@ContributesMultibinding(AppScope::class, ViewModel::class)
class QuavaVioFilterViewModel(
    private val delegate: SafeFlowUseCaseDelegate,
    private val loadingManager: LoadingViewModelManager,
    getQuavaVioTransactionFilterUseCase: GetQuavaVioTransactionFilterUseCase,
    private val setFilterUseCase: SetQuavaVioTransactionFilterUseCase,
    getSelectedQuavaVioUseCase: GetSelectedQuavaVioUseCase,
    private val coreConfig: CurrencyFormatOptions
) : ViewModel(), SafeFlowUseCaseDelegate by delegate {

    /**
     * Both fields default to null, so a FilterState can exist without a filter or a currency.
     */
    data class FilterState(
        val filter: QuavaVioTransactionFilterModel? = null,
        val currencyModel: CurrencyModel? = null
    )

    sealed interface FilterEvent {
        data object FilterAmountError : FilterEvent
        data object FilterSaved : FilterEvent
    }

    /**
     * Stays null until the combined flow first emits, so collectors must handle a null state while
     * loading.
     */
    private val filterStateMutable: MutableStateFlow<FilterState?> = MutableStateFlow(null)
    val filterState: StateFlow<FilterState?> = filterStateMutable.asStateFlow()

    /**
     * Created with no replay and no buffer, so an event emitted while nothing collects events is
     * lost, and a collector that starts later never sees it.
     */
    private val eventChannel = MutableSharedFlow<FilterEvent>()
    val events = eventChannel.asSharedFlow()

    init {
        // combine waits until both flows have emitted at least once. After that, every new value
        // from either flow produces a fresh FilterState that uses the latest value of the other.
        combine(
            getSelectedQuavaVioUseCase.safePrepare(),
            getQuavaVioTransactionFilterUseCase.safePrepare()
        ) { quavaVio, filter ->
            // Falls back to the configured currency when the product has none
            FilterState(filter, quavaVio.currencyModel ?: coreConfig.currencyModel)
        }
            .onStart { loadingManager.showCustom() }
            .onEach { filterStateMutable.value = it }
            .onCompletion { loadingManager.showDelay() }
            .launchIn(viewModelScope)
    }

    fun saveFilter(filter: QuavaVioTransactionFilterModel) {
        setFilterUseCase.safePrepare(filter)
            .onStart { loadingManager.showCustom() }
            .onCompletion {
                loadingManager.showDelay()
                eventChannel.emit(FilterEvent.FilterSaved)
            }
            .launchIn(viewModelScope)
    }

    /**
     * The check runs only when both bounds are set. For example, from 100 and to 50 emits
     * FilterAmountError without saving, while a missing from or to skips the check and saves.
     */
    fun validateAmountInput(quavaVioTransactionFilterModel: QuavaVioTransactionFilterModel) {
        val minimumAmount = quavaVioTransactionFilterModel.amountFilter.from
        val maximumAmount = quavaVioTransactionFilterModel.amountFilter.to
        if (minimumAmount != null && maximumAmount != null && maximumAmount.isSmallerThan(
                minimumAmount
            )
        ) {
            // A coroutine is launched here because emit is a suspend function and this method is
            // not.
            viewModelScope.launch {
                eventChannel.emit(FilterEvent.FilterAmountError)
            }
        } else {
            saveFilter(quavaVioTransactionFilterModel)
        }
    }
}
