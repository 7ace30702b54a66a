/*
 * Builds GetLastAccessUseCase instances for dependency injection: get resolves the repository and
 * dispatcher providers and hands the results to newGetLastAccessUseCase, which calls the
 * constructor.
 */
package com.calnono.one.personalarea.domain.welmeno

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import welmeno.WelmeNoRepository

class GetLastAccessUseCaseFactory(
    private val welmeNoRepositoryProvider: Provider<WelmeNoRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetLastAccessUseCase> {
    /**
     * Calls both providers on each call and returns a new use case every time, so nothing is
     * cached.
     */
    override fun get(): GetLastAccessUseCase {
        return newGetLastAccessUseCase(
            welmeNoRepositoryProvider.get(),
            dispatcherProvider.get()
        )
    }

    companion object {
        /**
         * Only stores the providers, which are first resolved when get runs.
         */
        @JvmStatic
        fun create(
            welmeNoRepository: Provider<WelmeNoRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetLastAccessUseCaseFactory {
            return GetLastAccessUseCaseFactory(welmeNoRepository, dispatcherProvider)
        }

        /**
         * Accepts ready dependencies, so callers can build the use case without providers.
         */
        @JvmStatic
        fun newGetLastAccessUseCase(
            welmeNoRepository: WelmeNoRepository,
            dispatcherProvider: DispatcherProvider
        ): GetLastAccessUseCase {
            return GetLastAccessUseCase(welmeNoRepository, dispatcherProvider)
        }
    }
}
