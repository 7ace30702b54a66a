/*
 * Assigns each collaborator of a PolandWebViewFragment directly onto the given instance, with one
 * static setter per property: toolbar manager, shared Store, navigators, back stack, screen
 * provider, bottom bar configuration and window-security helpers. The setters share no state and
 * each writes a single property, so they can be called in any order.
 */
package com.calnono.one.pl.webview.ui.feature.home

import annotations.MethodMarker
import com.calnono.one.pl.helpcenter.ui.feature.screensharing.ScreenSharingExcludedWindowsProvider
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.presentation.navigation.bottombar.BottomBarConfiguration
import injection2.Marker2
import app.webview.navigation2.OperativeInputLauncher
import app.util.android.SecureWindowManager
import app.store.Store

class PolandWebViewFragmentInjector : Marker2<PolandWebViewFragment> {

    /**
     * The companion holds every setter, so callers need no injector instance, and the class itself
     * keeps no fields.
     */
    companion object InjectorHelper {
        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(
            instance: PolandWebViewFragment,
            toolbarManager: GenericToolbarManager
        ) {
            // This is a plain assignment. A second call replaces the earlier manager, and nothing
            // checks the argument beyond its non-null type.
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectSharedDataInterface(
            instance: PolandWebViewFragment,
            sharedDataInterface: Store
        ) {
            // The fragment's property is named sharedDataInterface, but it receives a Store.
            instance.sharedDataInterface = sharedDataInterface
        }

        @JvmStatic
        @MethodMarker
        fun injectInternalNavigator(
            instance: PolandWebViewFragment,
            internalNavigator: OperativeInputLauncher
        ) {
            instance.internalNavigator = internalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectCloseModuleHandler(
            instance: PolandWebViewFragment,
            closeModuleHandler: GarraTraNavigator
        ) {
            // The close handler is a GarraTraNavigator, which turns an operative type into a
            // reload or a module close.
            instance.closeModuleHandler = closeModuleHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectBackStackObservable(
            instance: PolandWebViewFragment,
            backStackObservable: BackStackObservable
        ) {
            instance.backStackObservable = backStackObservable
        }

        @JvmStatic
        @MethodMarker
        fun injectCoreFragmentProvider(
            instance: PolandWebViewFragment,
            coreFragmentProvider: ScreenProvider
        ) {
            instance.coreFragmentProvider = coreFragmentProvider
        }

        @JvmStatic
        @MethodMarker
        fun injectBottomBarConfiguration(
            instance: PolandWebViewFragment,
            bottomBarConfiguration: BottomBarConfiguration
        ) {
            instance.bottomBarConfiguration = bottomBarConfiguration
        }

        @JvmStatic
        @MethodMarker
        fun injectScreenshotBlocker(
            instance: PolandWebViewFragment,
            screenshotBlocker: SecureWindowManager
        ) {
            // The SecureWindowManager is stored under the fragment's screenshotBlocker property.
            instance.screenshotBlocker = screenshotBlocker
        }

        @JvmStatic
        @MethodMarker
        fun injectScreenSharingExcludedWindowsProvider(
            instance: PolandWebViewFragment,
            screenSharingExcludedWindowsProvider: ScreenSharingExcludedWindowsProvider
        ) {
            // This setter, like the others, returns nothing and keeps no reference in the
            // injector.
            instance.screenSharingExcludedWindowsProvider = screenSharingExcludedWindowsProvider
        }
    }
}
