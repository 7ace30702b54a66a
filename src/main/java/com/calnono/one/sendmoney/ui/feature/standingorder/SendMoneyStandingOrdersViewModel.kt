/*
 * Keeps the state of a standing orders list split into periodic and scheduled tabs, and saves the
 * order the user picks. Fetched orders are cached whole in standingOrders, then filtered by
 * standingOrderType into the Loading, StandingOrdersLoaded or StandingOrdersEmpty state shown
 * through observeState. Switching tabs re-filters the cache and only fetches when the cache is
 * empty or a refresh is forced. Saving shows the loader, reports the result through sharedEffects
 * and then hides the loader through LoadingViewModelManager.
 */
package com.calnono.one.sendmoney.ui.feature.standingorder

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import app.survey.error.SurveyError
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import com.calnono.one.sendmoney.domain.usecase.home.SetSelectedStandingOrderUseCase
import com.calnono.one.sendmoney.domain.usecase.standingorder.SendMoneyStandingOrdersUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import standingorders.StandingOrdersDefaultModel
import standingorders.StandingOrdersEmptyModel
import standingorders.StandingOrdersModel

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class SendMoneyStandingOrdersViewModel(
    private val setSelectedStandingOrderUseCase: SetSelectedStandingOrderUseCase,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val sendMoneyStandingOrdersUseCase: SendMoneyStandingOrdersUseCase,
) : ViewModel() {

    // Used to emit the current state of the standing orders list
    private val standingOrdersState = MutableStateFlow<State>(State.Loading(listOf(StandingOrdersDefaultModel)))

    // Used to emit events one shot
    private val effects = MutableSharedFlow<Effect>()
    /**
     * The shared flow has no replay, so an effect emitted while nothing collects is lost.
     */
    val sharedEffects = effects.asSharedFlow()

    /**
     * Read from outside but changed only by selectOrderType; filtering and the empty state both
     * use it.
     */
    var standingOrderType = StandingOrderType.PERIODIC
        private set
    /**
     * Holds every fetched order of both types, so a tab switch can filter without fetching again.
     */
    private val standingOrders = mutableListOf<StandingOrdersModel>()

    private fun showEmptyState() {
        standingOrdersState.value = State.StandingOrdersEmpty(listOf(StandingOrdersEmptyModel(standingOrderType)))
    }

    /**
     * Suspends the calling coroutine until the use case flow completes, re-filtering on each
     * emission.
     */
    private suspend fun getFromRepository() {
        sendMoneyStandingOrdersUseCase.prepare(SendMoneyStandingOrdersUseCase.Input())
            .onEach { feedItems ->
                // Replace the cached orders with the latest ones
                standingOrders.removeAll { true }
                standingOrders.addAll(feedItems)
                // Filters by the tab that is selected when the items arrive, not when the fetch
                // started.
                filterStandingOrders()
            }.onStart {
                // Runs before the first item, so a forced refresh shows loading even when the
                // cache holds orders.
                standingOrdersState.value = State.Loading(listOf(StandingOrdersDefaultModel))
            }.catch {
                // A failure shows the empty state for the current tab and leaves the cache as it
                // was.
                showEmptyState()
            }.collect()
    }

    sealed class State {
        data class Loading(val standingOrdersLoadingList: List<StandingOrdersDefaultModel>) : State()
        data class StandingOrdersLoaded(val standingOrdersItemList: List<StandingOrdersModel>) : State()
        data class StandingOrdersEmpty(val standingOrdersEmptyList: List<StandingOrdersEmptyModel>) : State()
    }

    sealed interface Effect {
        data class StandingOrdersDetailError(val errorMessage: String? = null) : Effect
        object Saved : Effect
    }

    /**
     * For example, with three periodic and one scheduled order cached and SCHEDULED selected, the
     * list holds one order and the state becomes StandingOrdersLoaded.
     */
    private fun filterStandingOrders() {
        val list = when (standingOrderType) {
            StandingOrderType.PERIODIC -> standingOrders.filter { it.getStandingOrderType() == StandingOrderType.PERIODIC }
            StandingOrderType.SCHEDULED -> standingOrders.filter { it.getStandingOrderType() == StandingOrderType.SCHEDULED }
        }
        if (list.isEmpty()) {
            showEmptyState()
        } else {
            standingOrdersState.value = State.StandingOrdersLoaded(list)
        }
    }

    /**
     * Position 0 maps to PERIODIC and every other value, negative ones included, to SCHEDULED.
     * Loading is set first, so it shows while the cache is filtered or fetched.
     */
    fun selectOrderType(position: Int) {
        standingOrdersState.value = State.Loading(listOf(StandingOrdersDefaultModel))
        standingOrderType = if (position == 0) StandingOrderType.PERIODIC else StandingOrderType.SCHEDULED
        getStandingOrders(false)
    }

    /**
     * A fetch that returned no orders leaves the cache empty, so later calls with false fetch
     * again.
     */
    fun getStandingOrders(requireUpdate: Boolean): Job = viewModelScope.launch {
        if (requireUpdate) {
            getFromRepository()
        } else {
            if (standingOrders.isNotEmpty()) {
                filterStandingOrders()
            } else {
                getFromRepository()
            }
        }
    }

    fun observeState(): StateFlow<State> = standingOrdersState.asStateFlow()

    /**
     * A failure emits an error effect carrying the domain error message, and a success emits
     * Saved.
     */
    fun saveStandingOrder(standingOrdersModel: StandingOrdersModel) {
        setSelectedStandingOrderUseCase.prepare(standingOrdersModel)
            .onEach { result ->
                if (result is Result2.Failure) {
                    effects.emit(Effect.StandingOrdersDetailError((result.error as SurveyError.ServiceError).domainError.message))
                }
                if (result is Result2.Success) {
                    effects.emit(Effect.Saved)
                }
            }
            .onStart { loadingViewModelManager.showCustom() }
            .onCompletion { loadingViewModelManager.showDelay() }
            .launchIn(viewModelScope)
    }
}
