/*
 * Loads BrataTor data for a date and exposes it as state for a loading screen. getBrataTorData
 * collects the use case flow in viewModelScope. It shows a loader when the flow starts, turns each
 * success into a new CardBrataTorViewState in viewState and turns each failure into an Error event
 * in events. setViewState takes a different path: it saves a state into the shared Store through a
 * delegated property keyed by the state class name, so that copy lives in the Store rather than in
 * this object.
 */
package com.calnono.one.cards.ui.feature.bratator

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import bratator.BrataTorItems
import app.bratator.toBrataTorItems
import app.resources5.LocalizedStrings
import app.store.Store
import app.store.StoreHolder
import injection.config.AppScope
import com.calnono.one.cards.domain.usecase.bratator.GetBrataTorDataUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.Date
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class CardBrataTorLoadingViewModel(
    private val sharedData: Store,
    private val getBrataTorDataUseCase: GetBrataTorDataUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val timeManager: TimeManager,
    private val stringLoader: LocalizedStrings,
    private val loadingViewModelManager: LoadingViewModelManager
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    sealed class Event {
        data class Error(val error: GlobalErrorType) : Event()
    }

    /**
     * Starts as CardBrataTorViewState.empty. A success later replaces the whole state or only its
     * transactions.
     */
    private val mutableViewState = MutableStateFlow(CardBrataTorViewState.empty)
    val viewState = mutableViewState.asStateFlow()

    /**
     * replay = 1 keeps the latest event, so a collector that subscribes after a failure still gets
     * the Error. Each new collector receives it again.
     */
    private val mutableEvents = MutableSharedFlow<Event>(replay = 1)
    val events = mutableEvents.asSharedFlow()

    /**
     * Reads and writes go to the Store through SharedStateDelegate, not to a field of this object.
     */
    internal var brataTorSharedState: CardBrataTorViewState
            by SharedStateDelegate()

    override fun getStore(): Store = sharedData

    /**
     * Each call starts a new collection and returns its Job. Earlier calls are not cancelled here,
     * so overlapping loads can both emit, and the last emission sets viewState.
     */
    fun getBrataTorData(date: Date): Job {
        return getBrataTorDataUseCase.safePrepare(GetBrataTorDataUseCase.Input(date))
            .onStart { loadingViewModelManager.showCustom() }
            .onEach { result ->
                if (result is Result2.Success) {
                    // data may be null. In that case no state is built, and the else branch keeps
                    // the current state but replaces its transactions with items built from an
                    // empty list. The current paymentMethod is passed in so that a rebuilt state
                    // can carry it over.
                    val transactionItems = result.data?.let { transaction ->
                        CardBrataTorViewState.fromOutput(
                            transaction,
                            timeManager,
                            stringLoader,
                            mutableViewState.value.paymentMethod
                        )
                    }

                    if (transactionItems != null) {
                        mutableViewState.emit(transactionItems)
                    } else {
                        mutableViewState.emit(
                            mutableViewState.value.copy(
                                transactions = BrataTorItems(
                                    emptyList<DataBO>().toBrataTorItems(
                                        timeManager,
                                        stringLoader
                                    )
                                )
                            )
                        )
                    }
                }

                // A failure leaves viewState untouched and only emits a GENERIC_ERROR event.
                if (result is Result2.Failure) {
                    mutableEvents.emit(Event.Error(GlobalErrorType.GENERIC_ERROR))
                }
            }
            .catch { loadingViewModelManager.showDelay() }
            .launchIn(viewModelScope)
    }

    fun setViewState(cardBrataTorViewState: CardBrataTorViewState) {
        // This writes only to the Store. viewState is not changed.
        brataTorSharedState = cardBrataTorViewState
    }

    // Keeps the view state in the shared store, keyed by the state class name
    private class SharedStateDelegate : ReadWriteProperty<StoreHolder, CardBrataTorViewState> {
        /**
         * The key is the canonical name, with a fallback to the binary name when the class has no
         * canonical name. The getter and the setter build it the same way, so they always share
         * one key.
         */
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>
        ): CardBrataTorViewState = thisRef.getStore().get(CardBrataTorViewState::class.java.canonicalName ?: CardBrataTorViewState::class.java.name)

        /**
         * thisRef.store is Kotlin property syntax for getStore(), the same Store the getter reads
         * from.
         */
        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: CardBrataTorViewState
        ) = thisRef.store.put(CardBrataTorViewState::class.java.canonicalName ?: CardBrataTorViewState::class.java.name, value)
    }
}
