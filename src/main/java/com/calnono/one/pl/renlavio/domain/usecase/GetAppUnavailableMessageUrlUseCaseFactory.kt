/*
 * Builds GetAppUnavailableMessageUrlUseCase instances for dependency injection. create stores the
 * two providers in a factory. Each later get() reads the current value of both providers and
 * passes them to newInstance, so every get() constructs a new use case object.
 */
package com.calnono.one.pl.renlavio.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider
import dagger.internal.Factory
import app.ui.label.LabelProvider

class GetAppUnavailableMessageUrlUseCaseFactory(
    private val appUnavailableUrlRepository: Provider<LabelProvider>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetAppUnavailableMessageUrlUseCase> {
    /**
     * The providers are resolved on each call, not when the factory is built.
     */
    override fun get(): GetAppUnavailableMessageUrlUseCase {
        return newInstance(
            appUnavailableUrlRepository.get(),
            dispatcherProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appUnavailableUrlRepository: Provider<LabelProvider>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetAppUnavailableMessageUrlUseCaseFactory {
            return GetAppUnavailableMessageUrlUseCaseFactory(
                appUnavailableUrlRepository, dispatcherProvider
            )
        }

        /**
         * This is a direct constructor call for callers that already hold the dependencies rather
         * than providers.
         */
        @JvmStatic
        fun newInstance(
            appUnavailableUrlRepository: LabelProvider,
            dispatcherProvider: DispatcherProvider
        ): GetAppUnavailableMessageUrlUseCase {
            return GetAppUnavailableMessageUrlUseCase(
                appUnavailableUrlRepository, dispatcherProvider
            )
        }
    }
}
