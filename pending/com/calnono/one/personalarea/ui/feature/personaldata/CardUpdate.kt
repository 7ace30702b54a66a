/*
 * Gives a PersonalDataFragment its dependencies through static functions in a companion object.
 * Every function takes the fragment and one dependency, and passes that dependency to exactly one
 * setter on the fragment. No function reads shared state or returns a value, and none calls
 * another, so the code sets no call order. Parameter names often differ from the setter they
 * reach, so read the mapping from each body.
 */
package com.calnono.one.personalarea.ui.feature.personaldata

import annotations.MethodMarker
import app.personaldata.display.OfferListSource
import app.personalarea.navigation.PersonalAreaFragmentNavigator
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.GartaZaHandler
import com.calnono.one.presentation.navigation.ScreenProvider
import injection2.Marker2

// Sets the injected dependencies on a PersonalDataFragment.
class CardUpdate : Marker2<PersonalDataFragment> {
    /**
     * Because the functions sit in the companion object, callers need no CardUpdate instance. The
     * class body holds nothing else.
     */
    public companion object {
        @JvmStatic
        @MethodMarker
		public fun injectCoreFragmentProvider(instance :PersonalDataFragment, coreFragmentProvider :ScreenProvider) :Unit { instance.setNavigationHelper(coreFragmentProvider) }

        /**
         * The OfferListSource goes to setResourceKeyProvider, a setter whose name does not match
         * this function's name.
         */
        @JvmStatic
        @MethodMarker
		public fun injectDecorator(instance :PersonalDataFragment, decorator :OfferListSource) :Unit { instance.setResourceKeyProvider(decorator) }

        @JvmStatic
        @MethodMarker
		public fun injectGlobalErrorHandler(instance :PersonalDataFragment, globalErrorHandler :GlobalErrorHandler) :Unit { instance.setGlobalErrorHandler(globalErrorHandler) }

        /**
         * NavigationCommands goes to setNavigator. The PersonalAreaFragmentNavigator goes to
         * setGartaZaHandler through injectNavigator, so each setter is filled by its own function.
         */
        @JvmStatic
        @MethodMarker
		public fun injectGlobalNavigator(instance :PersonalDataFragment, globalNavigator :NavigationCommands) :Unit { instance.setNavigator(globalNavigator) }

        @JvmStatic
        @MethodMarker
		public fun injectImageManager(instance :PersonalDataFragment, imageManager :ImageManager) :Unit { instance.setImageManager(imageManager) }

        @JvmStatic
        @MethodMarker
		public fun injectLoadingManager(instance :PersonalDataFragment, loadingManager :LoadingFragmentManager) :Unit { instance.setLoadingManager(loadingManager) }

        /**
         * The PersonalAreaFragmentNavigator goes to setGartaZaHandler. The fragment's
         * setNavigator is filled by injectGlobalNavigator instead.
         */
        @JvmStatic
        @MethodMarker
		public fun injectNavigator(instance :PersonalDataFragment, navigator :PersonalAreaFragmentNavigator) :Unit { instance.setGartaZaHandler(navigator) }

        /**
         * The GartaZaHandler goes to setOfferNavigator, so any change to these two methods must
         * keep the setters paired as written.
         */
        @JvmStatic
        @MethodMarker
		public fun injectGartaZaNavigator(instance :PersonalDataFragment, gartaZaNavigator :GartaZaHandler) :Unit { instance.setOfferNavigator(gartaZaNavigator) }

        /**
         * The Store goes to setDependencyStore.
         */
        @JvmStatic
        @MethodMarker
		public fun injectSharedDataInterface(instance :PersonalDataFragment, sharedDataInterface :Store) :Unit { instance.setDependencyStore(sharedDataInterface) }

        /**
         * The LocalizedStrings instance goes to setStringResolver.
         */
        @JvmStatic
        @MethodMarker
		public fun injectStringLoader(instance :PersonalDataFragment, stringLoader :LocalizedStrings) :Unit { instance.setStringResolver(stringLoader) }

        /**
         * The OneTopBarManager goes to setTopBarManager.
         */
        @JvmStatic
        @MethodMarker
		public fun injectToolbarManager(instance :PersonalDataFragment, toolbarManager :OneTopBarManager) :Unit { instance.setTopBarManager(toolbarManager) }

        /**
         * The AnalyticsTracker goes to setTracker.
         */
        @JvmStatic
        @MethodMarker
		public fun injectTrackerManager(instance :PersonalDataFragment, trackerManager :AnalyticsTracker) :Unit { instance.setTracker(trackerManager) }

        /**
         * The ViewModelFactory goes to setUserPrefsHandler. Neither the parameter name nor the
         * setter name shows this pairing, so keep it when either side changes.
         */
        @JvmStatic
        @MethodMarker
		public fun injectViewModelFactory(instance :PersonalDataFragment, viewModelFactory :ViewModelFactory) :Unit { instance.setUserPrefsHandler(viewModelFactory) }
	}
}
