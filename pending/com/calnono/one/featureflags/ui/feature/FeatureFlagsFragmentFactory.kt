/*
 * Builds FeatureFlagsFragment instances in the Dagger factory style. create wraps the providers
 * for the ViewModelFactory and the OneTopBarManager, get resolves both, and newInstance passes
 * them to the fragment constructor.
 */
package com.calnono.one.featureflags.ui.feature

import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import javax.inject.Provider
import dagger.internal.Factory
import app.viewmodel2.ViewModelFactory

class FeatureFlagsFragmentFactory(
    private val viewModelFactory: Provider<ViewModelFactory>,
    private val oneTopBarManager: Provider<OneTopBarManager>,
) : Factory<FeatureFlagsFragment> {

    /**
     * Each call resolves both providers again and returns a new fragment, because this factory
     * caches nothing.
     */
    override fun get(): FeatureFlagsFragment = newInstance(viewModelFactory.get(), oneTopBarManager.get())

    companion object {
        @JvmStatic
        fun create(
            viewModelFactory: Provider<ViewModelFactory>,
            oneTopBarManager: Provider<OneTopBarManager>,
        ): FeatureFlagsFragmentFactory = FeatureFlagsFragmentFactory(viewModelFactory, oneTopBarManager)

        @JvmStatic
        fun newInstance(
            viewModelFactory: ViewModelFactory,
            oneTopBarManager: OneTopBarManager,
        ): FeatureFlagsFragment = FeatureFlagsFragment(viewModelFactory, oneTopBarManager)
    }
}
