/*
 * Fetches the tip list from the offer provider and emits it once as a single list, which may be
 * empty if the provider returns none.
 */
package com.calnono.one.personalarea.domain.usecase

import app.magic.GartaZaProvider
import com.calnono.one.domain.common.gartaza.GartaZaTipModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetWelmeNoCarouselOffersUseCase(
    private val repository: GartaZaProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, List<GartaZaTipModel>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<List<GartaZaTipModel>> {
        // Wrapping the call in a cold flow delays the fetch until collection and repeats it each
        // time.
        return flow { emit(repository.getGartaZaTips()) }
    }
}
