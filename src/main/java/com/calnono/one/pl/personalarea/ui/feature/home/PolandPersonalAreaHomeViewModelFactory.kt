/*
 * Builds PolandPersonalAreaHomeViewModel instances for the dependency graph. create only wraps a
 * use case provider. get resolves that provider on each call and passes the result to
 * provideViewModel, so every get call constructs a new view model.
 */
package com.calnono.one.pl.personalarea.ui.feature.home

import com.calnono.one.pl.personalarea.domain.home.usecase.GetPersonalAreaHomeDataUseCase
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Factory for PolandPersonalAreaHomeViewModel
 */
@Suppress("KotlinNullnessAnnotation", "detekt")
class PolandPersonalAreaHomeViewModelFactory(
    private val useCaseProvider: Provider<GetPersonalAreaHomeDataUseCase>
) : Factory<PolandPersonalAreaHomeViewModel> {
    override fun get(): PolandPersonalAreaHomeViewModel = provideViewModel(
        getPersonalAreaHomeDataUseCase = useCaseProvider.get()
    )

    /**
     * Factory for PolandPersonalAreaHomeViewModel
     */
    companion object {
        @JvmStatic
        fun create(useCaseProvider: Provider<GetPersonalAreaHomeDataUseCase>): PolandPersonalAreaHomeViewModelFactory =
            PolandPersonalAreaHomeViewModelFactory(useCaseProvider)

        // Builds the view model from an already resolved use case, skipping the provider, so
        // callers holding a use case can construct one directly.
        @JvmStatic
        fun provideViewModel(getPersonalAreaHomeDataUseCase: GetPersonalAreaHomeDataUseCase): PolandPersonalAreaHomeViewModel =
            PolandPersonalAreaHomeViewModel(getPersonalAreaHomeDataUseCase)
    }
}
