/*
 * Flow use case that ignores its Unit input and emits exactly one value: the result of
 * repository.getCertificateStatus(). dispatcherProvider goes straight to the FlowUseCase base.
 */
package com.calnono.one.helloworld.ui.feature.home.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import greetings.GreetingsModel
import greetings.GreetingsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.navigation4.CryptoKeyManager
import app.core.result.Result2

class GetGreetingsUseCase(
    private val repository: CryptoKeyManager,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<GreetingsModel, GreetingsState>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Result2<GreetingsModel, GreetingsState>> =
        flow {
            // The flow builder is cold, so the repository is called again on each collection.
            emit(repository.getCertificateStatus())
        }
}
