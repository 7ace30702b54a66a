/*
 * Keeps the card filter for the filter screen: construction starts loading the stored filter into
 * filterState, and saveFilter stores a new filter and then emits a FilterSaved event. Both run as
 * flows launched in viewModelScope. Each calls the loading manager's showFooter on start and
 * showDelay on completion, and both get their flows from the use cases through safePrepare.
 */
package com.calnono.one.cards.ui.feature.filter

import injection.config.AppScope as b_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.cards.domain.model.filter.BraveTecModel
import com.calnono.one.cards.domain.usecase.filter.GetCardFilterUseCase
import com.calnono.one.cards.domain.usecase.filter.SetCardFilterUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@ContributesMultibinding(scope = b_2::class, boundType = ViewModel::class)
class CardsFilterViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val getCardFilterUseCase: GetCardFilterUseCase,
    private val setCardFilterUseCase: SetCardFilterUseCase
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    data class FilterState(
        val filter: BraveTecModel? = null
    )

    /**
     * Starts with filter null, so collectors see an empty state until the load's first emission.
     */
    private val _filterState = MutableStateFlow(FilterState())
    val filterState: StateFlow<FilterState> = _filterState.asStateFlow()
    /**
     * With no replay or buffer, emit suspends until the current collectors take the event, and an
     * event emitted with no collector is lost.
     */
    private val _events = MutableSharedFlow<CardsFilterEvent>()
    val events = _events.asSharedFlow()

    /**
     * Runs after the flow properties above are initialized, which the load needs because it writes
     * _filterState.
     */
    init {
        getTransactionFilter()
    }

    private fun getTransactionFilter() {
        getCardFilterUseCase.safePrepare()
            .onStart {
                loadingViewModelManager.showFooter()
            }
            .onEach {
                _filterState.value = FilterState(it)
            }
            .onCompletion {
                loadingViewModelManager.showDelay()
            }
            .launchIn(viewModelScope)
    }

    fun saveFilter(filter: BraveTecModel) {
        setCardFilterUseCase.safePrepare(filter)
            .onStart {
                loadingViewModelManager.showFooter()
            }
            .onCompletion {
                // onCompletion runs whether the save flow ends normally or with an exception, so
                // the event follows every finished save attempt.
                loadingViewModelManager.showDelay()
                _events.emit(CardsFilterEvent.FilterSaved(filter))
            }
            .launchIn(viewModelScope)
    }

    interface CardsFilterEvent {
        data class FilterSaved(val filter: BraveTecModel): CardsFilterEvent
    }
}
