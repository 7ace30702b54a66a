/*
 * Flow use case that writes a timestamp of 0 to the state source and then emits Unit once to
 * signal completion.
 */
package com.calnono.one.pl.contactlesspayment.blik.domain.usecase

import app.sca2.PelmeVoStateSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ResetLastPaymentTimestampUseCase(
    private val blikContactlessStateRepository: PelmeVoStateSource,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Unit> {
        return flow {
            // The write finishes before emit runs, so collectors receive Unit only after the
            // timestamp has been updated.
            blikContactlessStateRepository.updateTimestamp(timestamp = 0)
            emit(Unit)
        }
    }
}
