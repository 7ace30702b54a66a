/*
 * Passes each collaborator of a PolandGlobalPositionLiteFragment into the fragment through one of
 * its setters, with one static method per dependency, so the fragment receives its dependencies
 * after it is created rather than through its constructor. Each method only forwards its single
 * argument to one setter. The class keeps no state, and the shown methods impose no order among
 * themselves.
 */
package com.calnono.one.pl.poland.lite.ui.feature.globalpositionlite

import annotations.MethodMarker
import app.logging3.DynatraceLogger
import share.ShareableManager
import app.navigation.impl.AppNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import globalhistory.filters.SearchState
import injection2.Marker2

class PolandGlobalPositionLiteFragmentMembersInjector(

) : Marker2<PolandGlobalPositionLiteFragment> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: PolandGlobalPositionLiteFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.setViewModelFactory(viewModelFactory = viewModelFactory)
        }

        @JvmStatic
        @MethodMarker
        fun injectGlobalNavigator(
            instance: PolandGlobalPositionLiteFragment,
            globalNavigator: NavigationCommands
        ) {
            instance.setNavigator(navigator = globalNavigator)
        }

        @JvmStatic
        @MethodMarker
        fun injectInternalNavigator(
            instance: PolandGlobalPositionLiteFragment,
            internalNavigator: AppNavigator
        ) {
            instance.setFlowNavigator(appNavigator = internalNavigator)
        }

        @JvmStatic
        @MethodMarker
        fun injectShareableManager(
            instance: PolandGlobalPositionLiteFragment,
            shareableManager: ShareableManager
        ) {
            // The ShareableManager is handed to the fragment's setTracker, so the injector name
            // and the setter name refer to the same object.
            instance.setTracker(tracker = shareableManager)
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            instance: PolandGlobalPositionLiteFragment,
            stringLoader: LocalizedStrings
        ) {
            // The LocalizedStrings instance becomes the fragment's resource provider.
            instance.setResourceProvider(resourceProvider = stringLoader)
        }

        @JvmStatic
        @MethodMarker
        fun injectDynatraceManager(
            instance: PolandGlobalPositionLiteFragment,
            dynatraceManager: DynatraceLogger
        ) {
            // The DynatraceLogger is set as the fragment's analytics.
            instance.setAnalytics(analytics = dynatraceManager)
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(
            instance: PolandGlobalPositionLiteFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.setTopBarManager(manager = toolbarManager)
        }

        @JvmStatic
        @MethodMarker
        fun injectLoadingManager(
            instance: PolandGlobalPositionLiteFragment,
            loadingManager: LoadingFragmentManager
        ) {
            instance.setLoadingManager(loadingManager = loadingManager)
        }

        @JvmStatic
        @MethodMarker
        fun injectDataHolder(
            instance: PolandGlobalPositionLiteFragment,
            dataHolder: SearchState
        ) {
            // The object passed here is a SearchState. It goes to setSessionManager under the
            // argument name shareableManager, so rely on the type and not on the names.
            instance.setSessionManager(shareableManager = dataHolder)
        }

    }
}
