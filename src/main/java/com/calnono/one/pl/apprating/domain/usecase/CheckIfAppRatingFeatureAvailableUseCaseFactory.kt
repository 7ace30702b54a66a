/*
 * A Dagger Factory for CheckIfAppRatingFeatureAvailableUseCase. It keeps Providers for the
 * dispatcher and the UiController and resolves both on every get(). The static create wraps those
 * Providers in a factory, and newInstance builds the use case from values that are already
 * resolved. Both get() and direct callers therefore share one constructor path.
 */
package com.calnono.one.pl.apprating.domain.usecase

import javax.inject.Provider
import dagger.internal.Factory
import app.controls.UiController
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class CheckIfAppRatingFeatureAvailableUseCaseFactory(
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val appRatingRepository: Provider<UiController>
): Factory<CheckIfAppRatingFeatureAvailableUseCase> {
    /**
     * Each call builds a new use case. Whether the dependencies behind it are shared depends on
     * the Providers' bindings.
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
        ): CheckIfAppRatingFeatureAvailableUseCaseFactory = CheckIfAppRatingFeatureAvailableUseCaseFactory(
            dispatcherProvider, appRatingRepository
        )

        @JvmStatic
        fun newInstance(
            dispatcherProvider: DispatcherProvider,
            appRatingRepository: UiController
        ): CheckIfAppRatingFeatureAvailableUseCase = CheckIfAppRatingFeatureAvailableUseCase(
            dispatcherProvider, appRatingRepository
        )
    }
}
