/*
 * Supplies CheckAuthSessionUseCase instances through Dagger's Factory contract. It keeps the
 * session holder and dispatcher provider behind Providers until get() runs. create wraps
 * Providers, and newUseCase takes instances that are already resolved.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.session6.SessionStateHolder

class CheckAuthSessionUseCaseFactory(
    private val loginStateRepository: Provider<SessionStateHolder>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<CheckAuthSessionUseCase> {

    /**
     * Resolves the session holder first, then the dispatcher provider, and builds a new use case
     * on every call.
     */
    override fun get() = newUseCase(loginStateRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            loginStateRepository: Provider<SessionStateHolder>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = CheckAuthSessionUseCaseFactory(loginStateRepository, dispatcherProvider)

        @JvmStatic
        fun newUseCase(
            loginStateRepository: SessionStateHolder,
            dispatcherProvider: DispatcherProvider
        ) = CheckAuthSessionUseCase(loginStateRepository, dispatcherProvider)
    }
}
