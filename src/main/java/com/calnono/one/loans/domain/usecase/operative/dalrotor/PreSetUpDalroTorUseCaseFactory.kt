/*
 * Adapts two javax.inject providers into a dagger.internal.Factory for PreSetUpDalroTorUseCase.
 * The constructor only keeps the providers. get() pulls one instance from each and passes them to
 * the static provide method, which calls the use case constructor.
 */
package com.calnono.one.loans.domain.usecase.operative.dalrotor

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import sca.provider.ScaRequestProvider

/**
 * Builds a new PreSetUpDalroTorUseCase on every get() call. Both dependencies are
 * resolved at that moment, not when the factory is constructed.
 */
class PreSetUpDalroTorUseCaseFactory(
    private val repository: javax.inject.Provider<ScaRequestProvider>,
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>
) : dagger.internal.Factory<PreSetUpDalroTorUseCase> {

    override fun get(): PreSetUpDalroTorUseCase {
        return providePreSetUpDalroTorUseCase(repository = repository.get(), dispatcherProvider = dispatcherProvider.get())
    }

    /**
     * Both members are static. They let callers build either the factory or the use case without
     * first holding a factory instance.
     */
    companion object {
        @JvmStatic
        fun create(repository: javax.inject.Provider<ScaRequestProvider>, dispatcherProvider: javax.inject.Provider<DispatcherProvider>): PreSetUpDalroTorUseCaseFactory {
            return PreSetUpDalroTorUseCaseFactory(repository = repository, dispatcherProvider = dispatcherProvider)
        }

        /**
         * get() also goes through this method, so both paths construct the use case the same way.
         */
        @JvmStatic
        fun providePreSetUpDalroTorUseCase(repository: ScaRequestProvider, dispatcherProvider: DispatcherProvider): PreSetUpDalroTorUseCase {
            return PreSetUpDalroTorUseCase(repository, dispatcherProvider)
        }
    }
}
