/*
 * Dagger factory that builds CleanApplicationDataUseCase from two providers; get resolves both
 * providers on every call and passes the values to newInstance, so each get returns a new use
 * case.
 */
package com.calnono.one.domain.feature.session.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import session.reload.SessionReloadListener

class CleanApplicationDataUseCaseFactory(
    private val applicationDataRepository: Provider<SessionReloadListener>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<CleanApplicationDataUseCase> {
    override fun get(): CleanApplicationDataUseCase {
        return newInstance(
            applicationDataRepository.get(),
            dispatcherProvider.get()
        )
    }

    /**
     * create stores the providers without resolving them, while newInstance takes already resolved
     * values and constructs directly.
     */
    companion object {
        /**
         * JvmStatic lets Java code call these as static methods on the factory class.
         */
        @JvmStatic
        fun create(
            applicationDataRepository: Provider<SessionReloadListener>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = CleanApplicationDataUseCaseFactory(
            applicationDataRepository,
            dispatcherProvider
        )

        @JvmStatic
        fun newInstance(
            applicationDataRepository: SessionReloadListener,
            dispatcherProvider: DispatcherProvider
        ) = CleanApplicationDataUseCase(applicationDataRepository, dispatcherProvider)
    }
}
