/*
 * Builds a map from rounded-shortcut locations to carousel offers for a given domain type.
 * prepareFlow picks one of two fixed three-location lists. The classic list is used only when the
 * input equals CommonPrinoMexDomainType.CLASSIC. For each location it asks the OffersManager for
 * an offer and its position, then emits the collected map once. Dispatcher handling comes from the
 * FlowUseCase base through dispatcherProvider.
 */
package com.calnono.one.allshortcuts.domain.lanvodex.usecase

import com.calnono.one.common.BasicGPLocation
import com.calnono.one.common.DorteNorLocation
import com.calnono.one.common.GPLocation
import com.calnono.one.domain.type.pg.CommonPrinoMexDomainType
import com.calnono.one.domain.type.pg.PrinoMexDomainType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.offers2.OffersManager
import app.lanvodex.SwapCarouselOffer

class GetLanvoDexShortcutsUseCase(
    private val lanvoDexRepository: OffersManager,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<PrinoMexDomainType, Map<GPLocation, SwapCarouselOffer>>(dispatcherProvider) {

    /**
     * Lookup order follows this list order, and the map built from it keeps the same order because
     * mutableMapOf preserves insertion order.
     */
    private val classicLocations = listOf(
        DorteNorLocation.RenderOnRoundedShortcut,
        DorteNorLocation.RenderOnRoundedShortcut2,
        DorteNorLocation.RenderOnRoundedShortcut3
    )

    private val basicLocations = listOf(
        BasicGPLocation.RenderOnRoundedShortcut,
        BasicGPLocation.RenderOnRoundedShortcut2,
        BasicGPLocation.RenderOnRoundedShortcut3
    )

    override fun prepareFlow(pgType: PrinoMexDomainType): Flow<Map<GPLocation, SwapCarouselOffer>> =
        flow {
            // Any type other than CLASSIC falls through to the basic list.
            val locations =
                if (pgType == CommonPrinoMexDomainType.CLASSIC) classicLocations else basicLocations
            val model = mutableMapOf<GPLocation, SwapCarouselOffer>()
            locations.forEach { location ->
                val offer = lanvoDexRepository.getLocationOffer(location)
                // Locations with no offer are left out, so the map holds zero to three entries.
                if (offer != null) {
                    model[location] = SwapCarouselOffer(offer, lanvoDexRepository.getPosition(location))
                }
            }

            // Emits exactly one map, which may be empty, and then the flow completes.
            emit(model)
        }
}
