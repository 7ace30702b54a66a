/*
 * Reads the key status from CryptoKeyManager and emits it as one Result2 typed over TransferModel
 * and GreetingsState. The Unit input means callers supply nothing.
 */
package com.calnono.one.helloworld.domain.usecase

import app.core.result.Result2
import app.navigation4.CryptoKeyManager
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import greetings.GreetingsState
import greetings.TransferModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetHelloWorldDataUseCase(
    private val repository: CryptoKeyManager,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<TransferModel, GreetingsState>>(dispatcherProvider) {

    /**
     * getKeyStatus runs only on collection, once for each collector.
     */
    override fun prepareFlow(input: Unit): Flow<Result2<TransferModel, GreetingsState>> =
        flow { emit(repository.getKeyStatus()) }
}
