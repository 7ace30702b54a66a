/*
 * Runs as a FlowUseCase whose prepareFlow returns a cold flow. Each collection may overwrite the
 * label held in LabelHolder and then emits one Offer, or null, which GartaZaRepository finds for
 * the given location. The label is written before the lookup, so it is already updated when the
 * offer reaches the collector.
 */
package com.calnono.one.personalarea.domain.personaldata.usecase

import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.text7.LabelHolder
import magic.config.InputConfig
import telvera.GartaZaRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StorePersonalDataOfferParamsUseCase(
    override val dispatcherProvider: DispatcherProvider,
    private val personalAreaConfig: InputConfig,
    private val repository: LabelHolder,
    private val zenveVelCommonRepository: GartaZaRepository
) : FlowUseCase<StorePersonalDataOfferParamsUseCase.Input, Offer?>(dispatcherProvider) {
    override fun prepareFlow(input: Input): Flow<Offer?> = flow {
        // The type is stored prefixed with the configured label, then the offer for the location is emitted
        if (input.type != null) {
            // With a null type the previous label stays untouched. Otherwise the config label and
            // the type are joined, e.g. label "pa_" and type "gold" give "pa_gold".
            repository.label = personalAreaConfig.label + input.type
        }
        // Emitted exactly once per collection. A null result is passed on as is.
        emit(zenveVelCommonRepository.getOfferForLocation(input.location))
    }

    /**
     * location is always required, and type may be null to skip the label write.
     */
    data class Input(val type: String?, val location: GartaZaLocation)
}
