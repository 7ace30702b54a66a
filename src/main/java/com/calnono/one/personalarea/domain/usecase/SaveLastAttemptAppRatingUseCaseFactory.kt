/*
 * Dagger factory for the app-rating use case. get resolves both providers when called and builds a
 * new use case through createUseCase. Unlike the sibling factories, the dispatcher provider comes
 * first here, and every constructor and function keeps that order.
 */
package com.calnono.one.personalarea.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import availability.api.AvailabilityController
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

/**
 * The constructor order is dispatcher first and controller second, and the positional call in
 * createFactory depends on it.
 */
class SaveLastAttemptAppRatingUseCaseFactory(
    private val dispatcherProviderProvider: Provider<DispatcherProvider>,
    private val appRatingRepositoryProvider: Provider<AvailabilityController>
) : Factory<SaveLastAttemptAppRatingUseCase> {
    /**
     * Named arguments guard this call against the reversed parameter order.
     */
    override fun get() = createUseCase(
        dispatcherProvider = dispatcherProviderProvider.get(),
        appRatingRepository = appRatingRepositoryProvider.get()
    )

    companion object {
        // Positional arguments require callers to pass the dispatcher provider before the
        // controller provider.
        @JvmStatic
        fun createFactory(
            dispatcherProvider: Provider<DispatcherProvider>,
            appRatingRepository: Provider<AvailabilityController>
        ) = SaveLastAttemptAppRatingUseCaseFactory(dispatcherProvider, appRatingRepository)

        // This matches the use case constructor order, dispatcher first, so the positional call
        // lines up.
        @JvmStatic
        fun createUseCase(
            dispatcherProvider: DispatcherProvider,
            appRatingRepository: AvailabilityController
        ) = SaveLastAttemptAppRatingUseCase(dispatcherProvider, appRatingRepository)
    }
}
