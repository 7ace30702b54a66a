/*
 * Emits the key provider fetched from GartaVoApi as the TKeyModel of a single-item cold flow,
 * taking no input and running under the dispatcher provider passed to FlowUseCase.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import app.auth.challenge.TKeyModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import gartavo.api.GartaVoApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetTKeyModelUseCase(private val gartaVoRepository: GartaVoApi, dispatcherProvider: DispatcherProvider)
    : FlowUseCase<Unit, TKeyModel>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<TKeyModel> {
        return flow {
            emit(gartaVoRepository.getKeyProvider())
        }
    }
}
