/*
 * Sets the dependencies of a PersonalDataNewFragment one field at a time through static helpers.
 * Each helper takes the fragment and a single value and assigns that value to one of the
 * fragment's properties. Several parameter names do not match the property they fill:
 * injectCoreConfig writes changeTracker and injectNavigator writes settingsProvider, so follow the
 * assignment when tracing where a value ends up. The helpers keep no state and can run in any
 * order, and calling one twice simply replaces the earlier value.
 */
package com.calnono.one.personalarea.ui.feature.personaldata

import app.personaldata.display.PersonalDataMapper
import app.personalarea.navigation.PersonalAreaFragmentNavigator
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.GartaZaHandler
import com.calnono.one.presentation.navigation.ScreenProvider
import dagger.MembersInjector
import magic.config.InputConfig
import screen.tracking.ScreenTracker

class PersonalDataNewFragment_MembersInjector :
    MembersInjector<PersonalDataNewFragment> {
    companion object {
        @JvmStatic
        fun injectCoreConfig(instance: PersonalDataNewFragment, coreConfig: InputConfig) {
            instance.changeTracker = coreConfig
        }

        @JvmStatic
        fun injectCoreFragmentProvider(instance: PersonalDataNewFragment, coreFragmentProvider: ScreenProvider) {
            instance.navigationHelper = coreFragmentProvider
        }

        @JvmStatic
        fun injectTopBarManager(instance: PersonalDataNewFragment, dataManagementTopBarManager: DataManagementTopBarManager) {
            instance.topBarManager = dataManagementTopBarManager
        }

        @JvmStatic
        fun injectDecorator(instance: PersonalDataNewFragment, decorator: PersonalDataMapper) {
            instance.itemBuilder = decorator
        }

        @JvmStatic
        fun injectLanlaVioTrackingApi(instance: PersonalDataNewFragment, lanlaVioTrackingApi: ScreenTracker) {
            instance.analyticsTracker = lanlaVioTrackingApi
        }

        @JvmStatic
        fun injectGlobalNavigator(instance: PersonalDataNewFragment, globalNavigator: NavigationCommands) {
            instance.navigator = globalNavigator
        }

        @JvmStatic
        fun injectImageManager(instance: PersonalDataNewFragment, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        /**
         * Despite the parameter type PersonalAreaFragmentNavigator, the value lands in
         * settingsProvider, not navigator. navigator is filled by injectGlobalNavigator.
         */
        @JvmStatic
        fun injectNavigator(instance: PersonalDataNewFragment, navigator: PersonalAreaFragmentNavigator) {
            instance.settingsProvider = navigator
        }

        @JvmStatic
        fun injectGartaZaNavigator(instance: PersonalDataNewFragment, gartaZaNavigator: GartaZaHandler) {
            instance.offerRouter = gartaZaNavigator
        }

        @JvmStatic
        fun injectSharedDataInterface(instance: PersonalDataNewFragment, sharedDataInterface: Store) {
            instance.extrasStore = sharedDataInterface
        }

        @JvmStatic
        fun injectStringLoader(instance: PersonalDataNewFragment, stringLoader: LocalizedStrings) {
            instance.localizedContext = stringLoader
        }

        @JvmStatic
        fun injectTimeManager(instance: PersonalDataNewFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        /**
         * The AnalyticsTracker goes to screenTracker, while injectLanlaVioTrackingApi puts a
         * ScreenTracker into analyticsTracker, so the two property names are crossed relative to
         * their types.
         */
        @JvmStatic
        fun injectTrackerManager(instance: PersonalDataNewFragment, trackerManager: AnalyticsTracker) {
            instance.screenTracker = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: PersonalDataNewFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
