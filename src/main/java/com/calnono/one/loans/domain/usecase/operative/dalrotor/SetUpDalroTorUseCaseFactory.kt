/*
 * Wraps the providers of a ScaRequestProvider and a DispatcherProvider in a Dagger factory for
 * SetUpDalroTorUseCase. The constructor stores them untouched. Each get() call unwraps both and
 * forwards them to the static provide method, which builds the use case.
 */
package com.calnono.one.loans.domain.usecase.operative.dalrotor

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import sca.provider.ScaRequestProvider

/**
 * Builds a new SetUpDalroTorUseCase on every get(). The repository and dispatcher are
 * resolved then, not when the factory is constructed.
 */
class SetUpDalroTorUseCaseFactory(
    private val repository: javax.inject.Provider<ScaRequestProvider>,
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>
) : dagger.internal.Factory<SetUpDalroTorUseCase> {

    override fun get(): SetUpDalroTorUseCase {
        return provideSetUpDalroTorUseCase(repository = repository.get(), dispatcherProvider = dispatcherProvider.get())
    }

    companion object {
        /**
         * create() is a static shortcut for the constructor and takes the same two providers.
         */
        @JvmStatic
        fun create(repository: javax.inject.Provider<ScaRequestProvider>, dispatcherProvider: javax.inject.Provider<DispatcherProvider>): SetUpDalroTorUseCaseFactory {
            return SetUpDalroTorUseCaseFactory(repository = repository, dispatcherProvider = dispatcherProvider)
        }

        /**
         * This takes already resolved instances, so it needs no providers. get() relies on it to
         * build the use case.
         */
        @JvmStatic
        fun provideSetUpDalroTorUseCase(repository: ScaRequestProvider, dispatcherProvider: DispatcherProvider): SetUpDalroTorUseCase {
            return SetUpDalroTorUseCase(repository, dispatcherProvider)
        }
    }
}
