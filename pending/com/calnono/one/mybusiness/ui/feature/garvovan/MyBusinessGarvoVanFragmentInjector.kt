/*
 * Assigns supplied dependencies to a MyBusinessGarvoVanFragment, one static method per field. Each
 * method writes only its own property and the methods share no state, so they can run in any
 * order, and calling one again replaces the earlier value.
 */
package com.calnono.one.mybusiness.ui.feature.garvovan

import annotations.MethodMarker
import bills.tracker.BillsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import injection2.Marker2
import kotlin.jvm.JvmStatic

class MyBusinessGarvoVanFragmentInjector : Marker2<MyBusinessGarvoVanFragment> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectGlobalNavigator(
            instance: MyBusinessGarvoVanFragment,
            globalNavigator: GlobalNavigator,
        ) {
            instance.navigator = globalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectLoadingFragmentManager(
            instance: MyBusinessGarvoVanFragment,
            loadingFragmentManager: LoadingFragmentManager,
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        @MethodMarker
        fun injectDetailTracker(
            instance: MyBusinessGarvoVanFragment,
            myBusinessGarvoVanDetailTracker: BillsTracker,
        ) {
            // The tracker is stored in analyticsTracker, a field name that matches neither the
            // method nor the parameter.
            instance.analyticsTracker = myBusinessGarvoVanDetailTracker
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            instance: MyBusinessGarvoVanFragment,
            stringLoader: LocalizedStrings,
        ) {
            // The loader goes into stringProvider, not a field named after the parameter.
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(
            instance: MyBusinessGarvoVanFragment,
            toolbarManager: OneTopBarManager,
        ) {
            // The toolbar manager is kept in topBarManager.
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: MyBusinessGarvoVanFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
