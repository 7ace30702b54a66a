/*
 * Backs the all-shortcuts container screen by loading carousel offers for the current pgType and
 * fetching the screen's access type. Results are reported through channel-backed flows. loadOffers
 * does nothing until pgType is set. Its results are cached in offersByLocation, which
 * getOfferForNavigation reads to resolve an RtoOfferNavigation to an offer. Both use cases run
 * through the delegated safePrepare and are collected in viewModelScope.
 */
package com.calnono.one.allshortcuts.ui.features

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.allshortcuts.domain.navigation.AllShortcutsAccessType
import com.calnono.one.allshortcuts.domain.lanvodex.usecase.GetLanvoDexShortcutsUseCase
import com.calnono.one.common.GPLocation
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.type.pg.PrinoMexDomainType
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.navigation8.RtoOfferNavigation
import app.lanvodex.SwapCarouselOffer

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class AllShortcutsContainerViewModel(
    private val getLanvoDexShortcutsUseCase: GetLanvoDexShortcutsUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getAllShortcutsAccessTypeUseCase: GetAccessTypeUseCase
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Stays null until the first loadOffers emission arrives.
     */
    private var offersByLocation: Map<GPLocation, SwapCarouselOffer>? = null
    var pgType: PrinoMexDomainType? = null

    /**
     * A default Channel has no buffer, so each send suspends until a collector receives it, and
     * each event reaches only one collector.
     */
    private val eventChannel = Channel<LoadState>()
    val eventFlow: Flow<LoadState> = eventChannel.receiveAsFlow()

    private val _accessChannel = Channel<ViewEvent>()
    val accessFlow: Flow<ViewEvent> = _accessChannel.receiveAsFlow()

    sealed interface LoadState {
        object Loading : LoadState
        object Loaded : LoadState
    }

    sealed class ViewEvent {
        data class OnAccessTypeEvent(val accessType: AllShortcutsAccessType?) : ViewEvent()
    }

    fun fetchAccessType() {
        getAllShortcutsAccessTypeUseCase.safePrepare()
            .onEach { type ->
                _accessChannel.send(ViewEvent.OnAccessTypeEvent(type as? AllShortcutsAccessType?))
            }
            .launchIn(viewModelScope)
    }


    /**
     * Returns null when the option or its navigation is missing or not RTO. Otherwise it returns
     * the cached offer, or an empty SwapCarouselOffer when offers are not loaded or the location
     * has none.
     */
    fun getOfferForNavigation(
        navigationOption: NavigationOption?,
    ): SwapCarouselOffer? {
        val rtoNavigation = (navigationOption?.navigation as? RtoOfferNavigation) ?: return null
        val offer = offersByLocation?.get(rtoNavigation.rtoLocation)
            ?: return SwapCarouselOffer()

        return offer
    }

    fun loadOffers() {
        // With pgType null, nothing is launched and no LoadState is sent. Each call starts a
        // separate collection.
        pgType?.let { type ->
            getLanvoDexShortcutsUseCase.safePrepare(
                input = type,
                onNetworkUnavailable = {
                    eventChannel.send(LoadState.Loading)
                }
            ).onEach { offersByLocation ->
                this@AllShortcutsContainerViewModel.offersByLocation = offersByLocation
                // Loaded follows the cache update, so a receiver calling getOfferForNavigation
                // sees the new map.
                eventChannel.send(LoadState.Loaded)
            }.launchIn(viewModelScope)
        }
    }
}
