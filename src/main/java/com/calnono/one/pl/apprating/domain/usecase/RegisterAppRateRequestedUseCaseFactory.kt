/*
 * A Dagger Factory for RegisterAppRateRequestedUseCase. It stores Providers for the dispatcher and
 * the UiController and resolves them on every get(). The static create builds the factory, and
 * newInstance passes resolved values to the constructor in dispatcher-then-controller order. Both
 * get() and outside callers share that path.
 */
package com.calnono.one.pl.apprating.domain.usecase

import javax.inject.Provider
import dagger.internal.Factory
import app.controls.UiController
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class RegisterAppRateRequestedUseCaseFactory(
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val appRatingRepository: Provider<UiController>
): Factory<RegisterAppRateRequestedUseCase> {
    /**
     * Every call returns a new use case. Sharing of the underlying instances depends on the
     * Provider bindings.
     */
    override fun get() = newInstance(
        dispatcherProvider = dispatcherProvider.get(),
        appRatingRepository = appRatingRepository.get()
    )

    companion object {

        @JvmStatic
        fun create(
            dispatcherProvider: Provider<DispatcherProvider>,
            appRatingRepository: Provider<UiController>
        ): RegisterAppRateRequestedUseCaseFactory = RegisterAppRateRequestedUseCaseFactory(
            dispatcherProvider, appRatingRepository
        )

        @JvmStatic
        fun newInstance(
            dispatcherProvider: DispatcherProvider,
            appRatingRepository: UiController
        ): RegisterAppRateRequestedUseCase = RegisterAppRateRequestedUseCase(
            dispatcherProvider, appRatingRepository
        )
    }
}
