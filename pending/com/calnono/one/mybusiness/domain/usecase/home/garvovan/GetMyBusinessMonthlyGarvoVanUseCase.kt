/*
 * Reads the repository's status and summary, each in its own cold flow passed through
 * catchUnauthorized, and combines them into one GarvoVanPair. Both reads run only when the flow
 * returned by prepareFlow is collected, and they run again on every collection.
 */
package com.calnono.one.mybusiness.domain.usecase.home.garvovan

import app.globalposition.model.GarvoVanData
import app.globalposition.model.GarvoVanPair
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.mybusiness.domain.extension.catchUnauthorized
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import loan.operative.feature.OperativeFeature

class GetMyBusinessMonthlyGarvoVanUseCase(
    private val repository: OperativeFeature,
    dispatcherProvider: DispatcherProvider,
) :
    FlowUseCase<Unit, GarvoVanPair>(dispatcherProvider) {
    /**
     * combine emits only after each side has emitted once, and each side emits a single value, so
     * a run in which both reads succeed yields exactly one pair, with bills first.
     */
    override fun prepareFlow(input: Unit): Flow<GarvoVanPair> =
        getBills().combine(getSubscriptions()) { bills, subscriptions ->
            GarvoVanPair(
                bills, subscriptions
            )
        }

    private fun getBills(): Flow<GarvoVanData> = flow {
        emit(repository.status)
    }.catchUnauthorized()

    private fun getSubscriptions(): Flow<GarvoVanData> = flow {
        emit(repository.getSummary())
    }.catchUnauthorized()
}
