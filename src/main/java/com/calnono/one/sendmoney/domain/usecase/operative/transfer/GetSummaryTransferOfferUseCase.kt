/*
 * Runs the repository's offer summary calculation inside a flow use case. The parameters are
 * passed straight to the repository, and the computed offer is emitted as the flow's only value.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.markers2.MarkerGamma as SummaryOfferParams
import app.transfer.repository.GartaZaRepository

class GetSummaryTransferOfferUseCase(
    private val transferRepository: GartaZaRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<SummaryOfferParams, Offer>(dispatcherProvider) {

    override fun prepareFlow(input: SummaryOfferParams): Flow<Offer> = flow {
        // The repository call sits inside the cold flow builder, so each new collection runs a
        // fresh calculation.
        emit(transferRepository.calculateOfferSummary(input))
    }
}
