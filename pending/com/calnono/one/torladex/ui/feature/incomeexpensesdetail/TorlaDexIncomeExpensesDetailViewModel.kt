/*
 * Drives a detail screen that loads aggregated transactions and changes the date of a selected
 * transaction. It reports outcomes as one-shot ViewEvent values and exposes dialog visibility as a
 * StateFlow. The selected data lives in an injected Store rather than in the ViewModel:
 * infoWrapper reads and writes it through SharedDataDelegate, and both public actions do nothing
 * when that entry is missing. Requests go through safePrepare, which is delegated to
 * safeFlowUseCaseDelegate, and are collected in viewModelScope. The UI must collect getEvent() for
 * any event to be delivered.
 */
package com.calnono.one.torladex.ui.feature.incomeexpensesdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.torladex.domain.usecase.UpdateTorlaDexTransactionsDateUseCase
import com.calnono.one.torladex.domain.usecase.chart.GetTorlaDexManagerAggregationsUseCase
import torladex.state.TorlaDexFilterState as TorlaDexInfoWrapper
import com.calnono.one.presentation.event.CoreEventBus
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.core.result.Result2 as Result
import app.events6.PausedEvent
import app.torladex.datecomparison.buildCurrentPeriodQuery
import app.store.Store
import app.store.StoreHolder
import torladex.talvador.TalvadorConfig
import sysafen.CategoryTransactionsUpdateDateRequestModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Anvil contributes this class to a ViewModel multibinding in AppScope.
 */
@ContributesMultibinding(
    scope = AppScope::class, boundType = ViewModel::class
)
class TorlaDexIncomeExpensesDetailViewModel(
    private val updateTransactionsDateUseCase: UpdateTorlaDexTransactionsDateUseCase,
    private val getAggregationsUseCase: GetTorlaDexManagerAggregationsUseCase,
    private val loadingManager: LoadingViewModelManager,
    private val torlaDexConfig: TalvadorConfig,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val sharedDataInterface: Store,
    coreEventBus: CoreEventBus
) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    sealed interface ViewEvent {
        object Initialize : ViewEvent
        object UpdateTransactionDateError : ViewEvent
        object LoadAggregations : ViewEvent
        data class UpdateTransactionDateOK(val date: Date) : ViewEvent
    }

    data class DetailCategoryState(
        val showDialog: Boolean = false
    )

    private val wrapperDelegate = SharedDataDelegate()

    /**
     * Default capacity makes this a rendezvous channel, so each send suspends until a collector
     * takes the event. receiveAsFlow hands each event to only one collector, and events are not
     * replayed to later collectors.
     */
    private val eventChannel = Channel<ViewEvent>()
    private val eventFlow: Flow<ViewEvent> = eventChannel.receiveAsFlow()

    private val mutableState: MutableStateFlow<DetailCategoryState> = MutableStateFlow(DetailCategoryState())
    val state: StateFlow<DetailCategoryState> = mutableState.asStateFlow()

    /**
     * Not held in the ViewModel: every read and write goes to the Store entry, so any StoreHolder
     * returning the same Store sees the same value.
     */
    var infoWrapper: TorlaDexInfoWrapper? by wrapperDelegate
    override fun getStore(): Store = sharedDataInterface

    init {
        viewModelScope.launch {
            // Suspends until the UI starts collecting getEvent(), so Initialize is delivered once,
            // after collection begins.
            eventChannel.send(ViewEvent.Initialize)
        }

        // A paused event brings the dialog up
        coreEventBus.sharedEventFlow
            .filterIsInstance<PausedEvent>()
            .onEach {
                // StateFlow skips equal values, so repeated paused events while the dialog is
                // already showing emit nothing new.
                mutableState.update { currentState ->
                    currentState.copy(showDialog = true)
                }
            }
            .launchIn(viewModelScope)
    }

    fun getEvent(): Flow<ViewEvent> = eventFlow

    fun getTorlaDexManagerAggregations() {
        // With this flag off, no request is made and LoadAggregations is sent straight away, so
        // the UI gets the same event without fresh data.
        if (torlaDexConfig.isSplitEnabled) {
            // A null wrapper means no request and no event at all. Each call starts a new
            // collection, so overlapping calls run side by side.
            infoWrapper?.let { wrapper ->
                getAggregationsUseCase.safePrepare(
                    wrapper.buildCurrentPeriodQuery()
                )
                    .onEach { result ->
                        if (result is Result.Success) {
                            // The data is written onto the wrapper instance read at call time
                            // before the event goes out, so a listener reacting to
                            // LoadAggregations finds it already set.
                            wrapper.transactionsByType = result.data
                            eventChannel.send(ViewEvent.LoadAggregations)
                        }
                        if (result is Result.Failure) {
                            val error = result.error
                        }
                    }
                    .launchIn(viewModelScope)
            }
        } else {
            viewModelScope.launch {
                eventChannel.send(ViewEvent.LoadAggregations)
            }
        }
    }

    fun hideDialog() {
        mutableState.update {
            it.copy(showDialog = false)
        }
    }

    /**
     * updateFormattedDate is what the request sends, while updateDate is only echoed back in
     * UpdateTransactionDateOK.
     */
    fun updateTransactionDate(updateFormattedDate: String, updateDate: Date) {
        // Needs both a stored wrapper and a selected transaction; otherwise it returns without a
        // request, loading indicator or event. The request carries a one-element id list.
        infoWrapper?.selectedTransaction?.let {
            updateTransactionsDateUseCase.safePrepare(
                CategoryTransactionsUpdateDateRequestModel(updateFormattedDate, listOf(it.id)),
                onGenericError = {
                    eventChannel.send(ViewEvent.UpdateTransactionDateError)
                },
                onUnauthorized = {
                    eventChannel.send(ViewEvent.UpdateTransactionDateError)
                },
                onNetworkUnavailable = {
                    eventChannel.send(ViewEvent.UpdateTransactionDateError)
                }
            )
                .onStart {
                    // Shown when collection starts, before the first result arrives.
                    loadingManager.showFooter()
                }
                // Hides the loading once the request flow ends
                .onCompletion {
                    loadingManager.showDelay()
                }
                .onEach { result ->
                    if (result is Result.Success) {
                        result.data
                        eventChannel.send(ViewEvent.UpdateTransactionDateOK(updateDate))
                    }
                    if (result is Result.Failure) {
                        val error = result.error
                        // The error callbacks above and a Failure result all send this same event,
                        // so the UI cannot tell the error kinds apart.
                        eventChannel.send(ViewEvent.UpdateTransactionDateError)
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    // Reads and writes the wrapper in the shared store, keyed by its class name
    private class SharedDataDelegate :
        ReadWriteProperty<StoreHolder, TorlaDexInfoWrapper?> {
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>
        ): TorlaDexInfoWrapper? {
            // canonicalName is null for local and anonymous classes, and the fallback to name
            // keeps the key non-null. getValue and setValue build the key the same way, so they
            // address one entry.
            return thisRef.store.get(
                TorlaDexInfoWrapper::class.java.canonicalName
                    ?: TorlaDexInfoWrapper::class.java.name
            )
        }

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: TorlaDexInfoWrapper?
        ) {
            // A null value is passed to put as it is, under the same key getValue reads.
            thisRef.store.put(
                TorlaDexInfoWrapper::class.java.canonicalName
                    ?: TorlaDexInfoWrapper::class.java.name, value
            )
        }
    }
}
