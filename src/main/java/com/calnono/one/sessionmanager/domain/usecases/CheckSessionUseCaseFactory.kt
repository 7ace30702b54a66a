/*
 * Builds CheckSessionUseCase instances for dependency injection from two providers. create wraps
 * the providers in a factory. get resolves them and hands the results to newInstance, which calls
 * the constructor.
 */
package com.calnono.one.sessionmanager.domain.usecases

import dagger.internal.Factory
import javax.inject.Provider
import app.session6.SessionStateHolder
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class CheckSessionUseCaseFactory(
    private val loginStateRepository: Provider<SessionStateHolder>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<CheckSessionUseCase> {

    /**
     * Each call reads both providers anew and builds a fresh use case. Whether the holder and
     * dispatcher objects are shared depends on how the providers are bound.
     */
    override fun get(): CheckSessionUseCase {
        return newInstance(
            loginStateRepository.get(),
            dispatcherProvider.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            loginStateRepository: Provider<SessionStateHolder>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): CheckSessionUseCaseFactory {
            return CheckSessionUseCaseFactory(
                loginStateRepository,
                dispatcherProvider
            )
        }

        @JvmStatic
        fun newInstance(
            loginStateRepository: SessionStateHolder,
            dispatcherProvider: DispatcherProvider
        ): CheckSessionUseCase {
            return CheckSessionUseCase(
                loginStateRepository,
                dispatcherProvider
            )
        }
    }
}
