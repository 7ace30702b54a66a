/*
 * Builds container fragments for dependency injection from three providers.
 */
package zenredex.di2

import dagger.internal.Factory
import javax.inject.Provider
import annotations.MethodMarker
import app.synevel.ZenredexNavigator
import com.calnono.one.zenredex.ui.ZenredexContainerFragment
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.GlobalNavigator

class ZenredexContainerFragmentFactory(
    private val zenredexNavigator: Provider<ZenredexNavigator>,
    private val externalNavigator: Provider<GlobalNavigator>,
    private val toolbarManager: Provider<GenericToolbarManager>,
) : Factory<ZenredexContainerFragment> {

    /**
     * Each call reads every provider again and creates a new fragment, so no instance is reused
     * between calls.
     */
    override fun get(): ZenredexContainerFragment {
        return ZenredexContainerFragmentFactory.createFragment(zenredexNavigator.get(), externalNavigator.get(), toolbarManager.get())
    }

    companion object Creator {
        @JvmStatic
        @MethodMarker
        fun create(zenredexNavigator: Provider<ZenredexNavigator>, externalNavigator: Provider<GlobalNavigator>, toolbarManager: Provider<GenericToolbarManager>): ZenredexContainerFragmentFactory {
            return ZenredexContainerFragmentFactory(zenredexNavigator, externalNavigator, toolbarManager)
        }

        @MethodMarker
        fun createFragment(zenredexNavigator: ZenredexNavigator, externalNavigator: GlobalNavigator, toolbarManager: GenericToolbarManager): ZenredexContainerFragment {
            return ZenredexContainerFragment(zenredexNavigator, externalNavigator, toolbarManager)
        }
    }
}
