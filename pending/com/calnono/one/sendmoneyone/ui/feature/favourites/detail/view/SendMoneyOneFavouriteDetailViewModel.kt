/*
 * Loads one favourite's detail as soon as the ViewModel is created and publishes it through a
 * state flow, while one-off outcomes go through a separate effects flow. The load runs the use
 * case's prepared flow: success builds a FavouriteData state from the result, failure sends
 * FavouriteDetailError, and the loader is shown before collection starts. Meanwhile every BusEvent
 * from the core event bus replaces the state with UpdateFavourite, so whichever collector emits
 * last decides what the screen sees.
 */
package com.calnono.one.sendmoneyone.ui.feature.favourites.detail.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.sendmoney.domain.usecase.favourites.detail.GetFavouriteDetailUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import event.BusEvent
import app.favourites2.FavouriteDetailInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Contributed to the AppScope multibinding as a ViewModel; the delegation in the class header
 * gives it both delegates' members, such as safePrepare and detailDecorator.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class SendMoneyOneFavouriteDetailViewModel(
    detailDelegate: FavouriteDetailDelegate,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val getFavouriteDetailUseCase: GetFavouriteDetailUseCase,
    coreEventBus: CoreEventBus
) : ViewModel(), FavouriteDetailDelegate by detailDelegate, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    sealed interface FavouriteViewState {
        object InitialState : FavouriteViewState
        data class UpdateFavourite(val sendMoneyEvent: BusEvent) : FavouriteViewState
        data class FavouriteData(
            val favouriteDetailItems: List<FavouriteDetailInfo>,
            val alias: String,
            val isEditEnabled: Boolean
        ) : FavouriteViewState
    }

    sealed interface FavouriteDetailEffect {
        data object FavouriteDetailError : FavouriteDetailEffect
        data object GoToSendMoneyReissued : FavouriteDetailEffect
    }

    /**
     * Starts as InitialState; because this is a StateFlow, emitting a value equal to the current
     * one reaches no collector, for example a second UpdateFavourite with an equal event.
     */
    private val mutableState = MutableStateFlow<FavouriteViewState>(FavouriteViewState.InitialState)
    val state: StateFlow<FavouriteViewState> = mutableState.asStateFlow()

    /**
     * With no replay or buffer, an effect emitted while nothing is collecting is dropped, and emit
     * suspends until every collector has taken it.
     */
    private val mutableEffects = MutableSharedFlow<FavouriteDetailEffect>()
    val effects: SharedFlow<FavouriteDetailEffect> = mutableEffects.asSharedFlow()

    init {
        loadFavouriteDetail()
        coreEventBus.sharedEventFlow
            .filterIsInstance<BusEvent>()
            .onEach { busEvent -> mutableState.emit(FavouriteViewState.UpdateFavourite(busEvent)) }
            .launchIn(viewModelScope)
    }

    private fun loadFavouriteDetail() {
        getFavouriteDetailUseCase.safePrepare().onEach { favouriteDetailResult ->
            favouriteDetailResult.onSuccess { result ->
                mutableState.emit(
                    FavouriteViewState.FavouriteData(
                        result.buildItems {
                            // The item callback emits through a new coroutine in viewModelScope,
                            // so GoToSendMoneyReissued is only sent while the ViewModel is alive.
                            viewModelScope.launch {
                                mutableEffects.emit(FavouriteDetailEffect.GoToSendMoneyReissued)
                            }
                        },
                        result.getDisplayName(),
                        detailDecorator.isPayeeIdentifierValid(result.detail)
                    )
                )
            }
            favouriteDetailResult.onFailure { mutableEffects.emit(FavouriteDetailEffect.FavouriteDetailError) }
        }.onStart { loadingViewModelManager.showCustom() }
            .catch { loadingViewModelManager.showDelay() }
            .launchIn(viewModelScope)
    }
}
