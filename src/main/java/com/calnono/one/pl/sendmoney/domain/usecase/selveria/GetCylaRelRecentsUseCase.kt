/*
 * Reads the stored account identifiers from the transfer-data port and emits at most the first
 * three as a single list, in the port's order. An empty store gives an empty list.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import app.port.TransferDataPort
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import selveria.AccountIdentifier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCylaRelRecentsUseCase(
    private val storage: TransferDataPort,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, List<AccountIdentifier>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<List<AccountIdentifier>> = flow {

        val emits = storage.loadAccountIdentifiers().take(RECENTS_LIMIT)

        emit(emits)
    }

    companion object {
        private const val RECENTS_LIMIT = 3
    }

}
