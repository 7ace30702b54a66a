/*
 * Builds FeatureFlagsViewModel instances in the Dagger factory style. create wraps the providers
 * for both use cases, get resolves them, and newInstance calls the constructor, so the view model
 * starts loading flags as soon as it is built.
 */
package com.calnono.one.featureflags.ui.feature

import com.calnono.one.featureflags.domain.usecase.GetFeatureFlagsUseCase
import com.calnono.one.featureflags.domain.usecase.UpdateFeatureFlagsValueUseCase
import javax.inject.Provider
import dagger.internal.Factory

class FeatureFlagsViewModelFactory(
    private val getFeatureFlagsUseCase: Provider<GetFeatureFlagsUseCase>,
    private val updateFeatureFlagsValueUseCase: Provider<UpdateFeatureFlagsValueUseCase>,
) : Factory<FeatureFlagsViewModel> {

    /**
     * Both providers are resolved on every call, so each call returns a new view model that starts
     * its own load.
     */
    override fun get(): FeatureFlagsViewModel =
        newInstance(getFeatureFlagsUseCase.get(), updateFeatureFlagsValueUseCase.get())

    companion object {
        @JvmStatic
        fun create(
            getFeatureFlagsUseCase: Provider<GetFeatureFlagsUseCase>,
            updateFeatureFlagsValueUseCase: Provider<UpdateFeatureFlagsValueUseCase>,
        ): FeatureFlagsViewModelFactory =
            FeatureFlagsViewModelFactory(getFeatureFlagsUseCase, updateFeatureFlagsValueUseCase)

        // Builds the view model directly from use cases that are already resolved, with no
        // providers involved.
        @JvmStatic
        fun newInstance(
            getFeatureFlagsUseCase: GetFeatureFlagsUseCase,
            updateFeatureFlagsValueUseCase: UpdateFeatureFlagsValueUseCase,
        ): FeatureFlagsViewModel = FeatureFlagsViewModel(getFeatureFlagsUseCase, updateFeatureFlagsValueUseCase)
    }
}
