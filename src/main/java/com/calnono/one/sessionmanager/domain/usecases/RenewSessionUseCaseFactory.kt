/*
 * Creates RenewSessionUseCase instances for dependency injection. create only stores the
 * repository and dispatcher providers. get resolves both and forwards them to newInstance, which
 * calls the constructor directly.
 */
package com.calnono.one.sessionmanager.domain.usecases

import dagger.internal.Factory
import javax.inject.Provider
import session.repository.RenewSessionRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class RenewSessionUseCaseFactory(
    private val renewSessionRepository: Provider<RenewSessionRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<RenewSessionUseCase> {

    /**
     * Each call resolves the providers again and returns a new use case, so two calls never share
     * a RenewSessionUseCase instance.
     */
    override fun get(): RenewSessionUseCase {
        return newInstance(
            renewSessionRepository.get(),
            dispatcherProvider.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            renewSessionRepository: Provider<RenewSessionRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): RenewSessionUseCaseFactory {
            return RenewSessionUseCaseFactory(
                renewSessionRepository,
                dispatcherProvider
            )
        }

        @JvmStatic
        fun newInstance(
            renewSessionRepository: RenewSessionRepository,
            dispatcherProvider: DispatcherProvider
        ): RenewSessionUseCase {
            return RenewSessionUseCase(
                renewSessionRepository,
                dispatcherProvider
            )
        }
    }
}
