/*
 * Dagger Factory that builds CheckNonAuthSessionUseCase from a SessionStateHolder and a
 * DispatcherProvider, both held as Providers and resolved only when get() runs.
 */
package com.calnono.one.pl.blik.domain.usecase

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.session6.SessionStateHolder

class CheckNonAuthSessionUseCaseFactory(
    private val loginStateRepository: a_2<SessionStateHolder>,
    private val dispatcherProvider: a_2<DispatcherProvider>
) :
    e_2<CheckNonAuthSessionUseCase> {

    /**
     * Nothing is resolved at construction, so creating the factory through create never touches
     * the session holder; each get() resolves it anew and returns a new use case.
     */
    override fun get(): CheckNonAuthSessionUseCase =
        newUseCase(loginStateRepository.get(), dispatcherProvider.get())

    companion object Factory {
        @JvmStatic
        fun create(
            loginStateRepository: a_2<SessionStateHolder>,
            dispatcherProvider: a_2<DispatcherProvider>
        ) =
            CheckNonAuthSessionUseCaseFactory(loginStateRepository, dispatcherProvider)

        @JvmStatic
        fun newUseCase(loginStateRepository: SessionStateHolder, dispatcherProvider: DispatcherProvider) =
            CheckNonAuthSessionUseCase(loginStateRepository, dispatcherProvider)
    }
}
