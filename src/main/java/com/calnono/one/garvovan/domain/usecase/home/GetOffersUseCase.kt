package com.calnono.one.garvovan.domain.usecase.home

import app.drarenex.DrareNexGateway
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetOffersUseCase(private val repository: DrareNexGateway, dispatcherProvider: DispatcherProvider) :
    FlowUseCase<GartaZaLocation, Offer>(dispatcherProvider) {

    /**
     * Cold flow: each collection calls getGartaZa again and emits exactly one Offer. If that
     * call throws, the exception reaches the collector.
     */
    override fun prepareFlow(input: GartaZaLocation): Flow<Offer> = flow {
        emit(repository.getGartaZa(input))
    }
}
