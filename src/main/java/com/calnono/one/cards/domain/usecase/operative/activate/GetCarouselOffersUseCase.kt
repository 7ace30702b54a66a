/*
 * Wraps ScaFlow.getGartaZaTips() in a single-emission flow, yielding either a list of
 * GartaZaTipModel or an ErrorState; the dispatcher provider is passed to the FlowUseCase base.
 */
package com.calnono.one.cards.domain.usecase.operative.activate

import app.core.result.Result2
import app.card2.ErrorState
import app.operative.ScaFlow
import com.calnono.one.domain.common.gartaza.GartaZaTipModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCarouselOffersUseCase(
    private val repository: ScaFlow,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Result2<List<GartaZaTipModel>, ErrorState>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Result2<List<GartaZaTipModel>, ErrorState>> =
        flow {
            // The list is passed on exactly as the repository returns it, so an empty list arrives
            // as a success rather than an error.
            emit(repository.getGartaZaTips())
        }
}
