package app.lanvodex.injection

import app.featureflag.FeatureFlagReader
import app.lanvodex.navigation.LanvoDexNavigator
import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.lanvodex.ui.feature.RealTimeOfferWebViewContainerFragment
import dagger.MembersInjector

/**
 * injector class for Dagger2
 */
class RealTimeOfferWebViewInjector : MembersInjector<RealTimeOfferWebViewContainerFragment> {
    companion object {
        /**
         * injector helper method for the external navigator
         */
        @JvmStatic
        fun injectExternalNavigator(
            instance: RealTimeOfferWebViewContainerFragment,
            externalNavigator: NavigationCommands
        ) {
            instance.navigator = externalNavigator
        }

        /**
         * injector helper method for the real time offers navigator
         */
        @JvmStatic
        fun injectLanvoDexNavigator(
            instance: RealTimeOfferWebViewContainerFragment,
            lanvoDexNavigator: LanvoDexNavigator
        ) {
            // The navigator is stored in the fragment's jallaRelController field. The method
            // name follows the dependency type, not the field it fills.
            instance.jallaRelController = lanvoDexNavigator
        }

        /**
         * injector helper method for the shared data interface
         */
        @JvmStatic
        fun injectSharedDataInterface(
            instance: RealTimeOfferWebViewContainerFragment,
            sharedDataInterface: Store
        ) {
            // The Store is assigned to componentStore, not to a field named after the shared data
            // interface.
            instance.componentStore = sharedDataInterface
        }

        /**
         * injector helper method for the static feature flags
         */
        @JvmStatic
        fun injectStaticFeatureFlags(
            instance: RealTimeOfferWebViewContainerFragment,
            staticFeatureFlags: FeatureFlagReader
        ) {
            // The reader is assigned to the featureFlags field.
            instance.featureFlags = staticFeatureFlags
        }

        /**
         * injector helper method for the toolbar manager
         */
        @JvmStatic
        fun injectToolbarManager(
            instance: RealTimeOfferWebViewContainerFragment,
            toolbarManager: OneTopBarManager
        ) {
            // The top bar manager is assigned to the toolBar field.
            instance.toolBar = toolbarManager
        }

        /**
         * injector helper method for the view model factory
         */
        @JvmStatic
        fun injectViewModelFactory(
            instance: RealTimeOfferWebViewContainerFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
