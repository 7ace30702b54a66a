/*
 * Holds the setup state for comparing two date ranges: a nullable pair of ranges, a list of
 * popular preset comparisons, and a one-shot event for a stored comparison. getPopularDates runs
 * the popular-dates use case through the delegated safePrepare and turns its result into either
 * grouped items or an error state. The two setters rebuild the pair from the current state.
 * storeDateRangesComparison persists a pair, then publishes it and can signal navigation. Work is
 * launched in viewModelScope, so overlapping calls are not ordered against each other.
 */
package com.calnono.one.torladex.ui.feature.datecomparison.config

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2 as Result
import app.torladex.datecomparison.groupCategoryComparisons
import app.store.Store
import app.store.StoreHolder
import app.store.sharedDataProperty
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.extension.isAfterOrEqualThan
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.torladex.domain.usecase.datecomparison.GetTorlaDexPopularDatesUseCase
import com.calnono.one.torladex.domain.usecase.datecomparison.StoreDateRangesComparisonUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import sysafen.DateRangeModel
import sysafen.TorlaDexDateRangesModel as TorlaDexDateRanges
import torladex.state.TorlaDexFilterState as TorlaDexInfoWrapper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class TorlaDexDateComparisonConfigViewModel(
    private val storeDateRangesComparisonUseCase: StoreDateRangesComparisonUseCase,
    private val getPopularDatesUseCase: GetTorlaDexPopularDatesUseCase,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val sharedDataInterface: Store,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Exposes the injected Store through StoreHolder; infoWrapper below is declared as a
     * sharedDataProperty delegate on this holder.
     */
    override val store: Store
        get() = this.sharedDataInterface
    var infoWrapper: TorlaDexInfoWrapper by sharedDataProperty()
    /**
     * Both current ranges are read from the latest state and are null when no pair has been set or
     * after clearConfig.
     */
    private val currentFirstDateRange: DateRangeModel?
        get() = _configStateFlow.value?.firstDateRange
    private val currentSecondDateRange: DateRangeModel?
        get() = _configStateFlow.value?.secondDateRange
    private val _configStateFlow: MutableStateFlow<TorlaDexDateRanges?> =
        MutableStateFlow(null)
    val configStateFlow = _configStateFlow.asStateFlow()
    private val _popularDatesStateFlow = MutableStateFlow(PopularDatesState())
    val popularDatesStateFlow = _popularDatesStateFlow.asStateFlow()
    /**
     * A Channel created with no capacity is rendezvous, so send suspends until a collector takes
     * the event, and receiveAsFlow hands each event to only one collector.
     */
    private val _storeEventFlow = Channel<DateRangeStoreEvent>()
    val storeEventFlow = _storeEventFlow.receiveAsFlow()

    /**
     * Each call starts a new collection, so calling it while an earlier one still runs leaves both
     * writing into the same state flow.
     */
    fun getPopularDates() = getPopularDatesUseCase.safePrepare(
        {
            _popularDatesStateFlow.emit(PopularDatesState(isError = true))
        },
        {
            _popularDatesStateFlow.emit(PopularDatesState(isError = true))
        },
        {
            _popularDatesStateFlow.emit(PopularDatesState(isError = true))
        }
    ).onStart {
        // The footer loader is shown as soon as collection begins, before the use case emits.
        loadingViewModelManager.showFooter()
    }.catch { throwable ->
        loadingViewModelManager.showDelay()
    }.onEach { result ->
        when (result) {
            is Result.Success -> {
                // A success replaces the whole state, which also resets isError to false.
                _popularDatesStateFlow.emit(
                    PopularDatesState(
                        items = result.data.groupCategoryComparisons()
                    )
                )
            }
            is Result.Failure -> {
                when (result.error) {
                    else -> {
                        _popularDatesStateFlow.emit(PopularDatesState(isError = true))
                    }
                }
            }
        }
    }.launchIn(viewModelScope)

    fun refreshPopularDates() {
        getPopularDates()
    }

    fun clearConfig() {
        // Setting null means nothing is configured; a later setSecondCustomDateRange then pairs
        // its range with a null first range.
        _configStateFlow.value = null
    }

    fun setFirstCustomDateRange(dateRange: DateRangeModel) {
        viewModelScope.launch {
            val firstDateRange = dateRange
            // The second range is dropped when the new first range ends on or after its start
            val secondDateRange = currentSecondDateRange.let {
                // Example: a new first range ending on day 10 against a second range starting on
                // day 10 drops the second; one ending on day 9 keeps it.
                if (dateRange.toDate.isAfterOrEqualThan(reference = it?.fromDate)) {
                    null
                } else {
                    it
                }
            }
            _configStateFlow.emit(
                TorlaDexDateRanges(
                    firstDateRange,
                    secondDateRange
                )
            )
        }
    }

    fun setSecondCustomDateRange(dateRange: DateRangeModel) {
        viewModelScope.launch {
            // The first range is kept as it is, with no check that the new second range fits after
            // it.
            _configStateFlow.emit(
                TorlaDexDateRanges(
                    currentFirstDateRange,
                    dateRange
                )
            )
        }
    }

    fun storeDateRangesComparison(dateRange: TorlaDexDateRanges, isNavigateEnabled: Boolean = true) {
        storeDateRangesComparisonUseCase.safePrepare(
            dateRange
        ).onEach {
            // The state changes only after the use case emits, and it changes again on every
            // emission; passing isNavigateEnabled as false stores and publishes the pair without
            // sending the event.
            _configStateFlow.emit(dateRange)
            if (isNavigateEnabled) {
                _storeEventFlow.send(DateRangeStoreEvent.DateRangeStored)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The defaults, meaning not an error and an empty list, are also the initial popular-dates
     * state.
     */
    data class PopularDatesState(
        val isError: Boolean = false,
        val items: List<TorlaDexDateRanges> = listOf()
    )

    sealed interface DateRangeStoreEvent {
        data object DateRangeStored : DateRangeStoreEvent
    }
}
