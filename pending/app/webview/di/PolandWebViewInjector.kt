/*
 * Hands dependencies to a PolandWebViewContainerFragment through static helpers. Each helper
 * forwards one object to the matching setter on the fragment and returns that setter's result. The
 * helpers keep no state, and nothing in them fixes a call order. @JvmStatic lets Java callers call
 * them on the class without going through the companion.
 */
package app.webview.di

import app.store.Store
import app.viewmodel2.ViewModelFactory
import app.webview.navigation2.OperativeInputLauncher
import com.calnono.one.pl.webview.ui.feature.PolandWebViewContainerFragment
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import injection2.Marker2

class PolandWebViewInjector : Marker2<PolandWebViewContainerFragment> {

    companion object {
        /**
         * NavigationCommands goes to setBackStackNavigator, while the OperativeInputLauncher below
         * goes to setNavigator.
         */
        @JvmStatic
        fun injectExternalNavigator(
            fragment: PolandWebViewContainerFragment,
            navigator: NavigationCommands
        ) = fragment.setBackStackNavigator(navigator)

        @JvmStatic
        fun injectInternalNavigator(
            fragment: PolandWebViewContainerFragment,
            navigator: OperativeInputLauncher
        ) = fragment.setNavigator(navigator)

        /**
         * The Store is set as the fragment's state holder.
         */
        @JvmStatic
        fun injectSharedData(
            fragment: PolandWebViewContainerFragment,
            sharedData: Store
        ) = fragment.setStateHolder(sharedData)

        @JvmStatic
        fun injectToolbarManager(
            fragment: PolandWebViewContainerFragment,
            manager: GenericToolbarManager
        ) = fragment.setToolbarManager(manager)

        @JvmStatic
        fun injectViewModelFactory(
            fragment: PolandWebViewContainerFragment,
            viewModelFactory: ViewModelFactory
        ) = fragment.setViewModelFactory(viewModelFactory)
    }
}
