/*
 * Holds static setters that each hand one dependency of AllShortcutsFragment to a setter on the
 * fragment instance. Each method takes the fragment and one value and makes a single call, with no
 * checks and no required order. Many fragment setters have different names from the injector
 * methods, so a rename on either side must be mirrored here.
 */
package com.calnono.one.allshortcuts.ui.features.allshortcuts

import dagger.MembersInjector as b_2
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.navigation.GartaZaHandler
import com.calnono.one.presentation.navigation.bottombar.BottomBarConfiguration
import app.navigation7.NavigationOptions
import screen.tracking.ScreenTracker
import allshortcuts2.AllShortcutsNavigator
import app.store.Store
import app.resources5.LocalizedStrings
import analytics2.AnalyticsTracker
import app.viewmodel2.ViewModelFactory

class AllShortcutsFragmentInjector : b_2<AllShortcutsFragment> {
    companion object {
        /**
         * The navigator is stored through setFavouritesNavigator, and the bottom bar configuration
         * through setBottomBarManager.
         */
        @JvmStatic
        fun setAllShortcutsNavigator(instance: AllShortcutsFragment, allShortcutsNavigator: AllShortcutsNavigator): Unit = instance.setFavouritesNavigator(allShortcutsNavigator)

        @JvmStatic
        fun setBottomBarConfiguration(instance: AllShortcutsFragment, bottomBarConfiguration: BottomBarConfiguration): Unit = instance.setBottomBarManager(bottomBarConfiguration)

        @JvmStatic
        fun setDecorator(instance: AllShortcutsFragment, decorator: NavigationOptions): Unit = instance.setContentSource(decorator)

        /**
         * The ScreenTracker goes to setScreenTracker, and the GartaZaHandler goes to
         * setOfferNavigator.
         */
        @JvmStatic
        fun setLanlaVioTrackingApi(instance: AllShortcutsFragment, lanlaVioTrackingApi: ScreenTracker): Unit = instance.setScreenTracker(lanlaVioTrackingApi)

        @JvmStatic
        fun setGlobalNavigator(instance: AllShortcutsFragment, globalNavigator: GlobalNavigator): Unit = instance.setNavigator(globalNavigator)

        @JvmStatic
        fun setImageManager(instance: AllShortcutsFragment, imageManager: ImageManager): Unit = instance.setImageManager(imageManager)

        @JvmStatic
        fun setGartaZaNavigator(instance: AllShortcutsFragment, gartaZaNavigator: GartaZaHandler): Unit = instance.setOfferNavigator(gartaZaNavigator)

        /**
         * The Store is passed to setShortcutsDependencies, and the LocalizedStrings to
         * setResourceProvider.
         */
        @JvmStatic
        fun setSharedDataInterface(instance: AllShortcutsFragment, sharedDataInterface: Store): Unit = instance.setShortcutsDependencies(sharedDataInterface)

        @JvmStatic
        fun setStringLoader(instance: AllShortcutsFragment, stringLoader: LocalizedStrings): Unit = instance.setResourceProvider(stringLoader)

        @JvmStatic
        fun setTopBarManager(instance: AllShortcutsFragment, toolbarManager: OneTopBarManager): Unit = instance.setTopBarManager(toolbarManager)

        /**
         * Two trackers are set separately: the AnalyticsTracker through setTracker and the
         * AllShortcutsTracker through setAnalyticsTracker.
         */
        @JvmStatic
        fun setTrackerManager(instance: AllShortcutsFragment, trackerManager: AnalyticsTracker): Unit = instance.setTracker(trackerManager)

        @JvmStatic
        fun setTrackerManagerDelegate(instance: AllShortcutsFragment, trackerManagerDelegate: AllShortcutsTracker): Unit = instance.setAnalyticsTracker(trackerManagerDelegate)

        @JvmStatic
        fun setViewModelFactory(instance: AllShortcutsFragment, viewModelFactory: ViewModelFactory): Unit = instance.setViewModelFactory(viewModelFactory)
    }
}
