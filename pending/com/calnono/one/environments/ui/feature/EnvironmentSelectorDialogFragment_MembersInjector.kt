/*
 * Supplies an EnvironmentSelectorDialogFragment with its dependencies through six static setters,
 * each writing one argument into one field of the given instance. The calls are independent and
 * can run in any order, and calling one again replaces the field's value with the newer argument.
 */
package com.calnono.one.environments.ui.feature

import app.featureflag.FeatureFlagReader
import analytics2.AnalyticsTracker
import injection2.Marker2 as b_2
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.presentation.navigation.NavigationCommands
import app.viewmodel2.ViewModelFactory

/**
 * Holds no state of its own; all the work is in the companion's static methods.
 */
class EnvironmentSelectorDialogFragment_MembersInjector : b_2<EnvironmentSelectorDialogFragment> {
    companion object {
        @JvmStatic
        fun injectCoreEventBus(
            instance: EnvironmentSelectorDialogFragment,
            coreEventBus: CoreEventBus
        ) {
            instance.eventBus = coreEventBus
        }

        @JvmStatic
        fun injectErrorHandler(
            instance: EnvironmentSelectorDialogFragment,
            errorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectGlobalNavigator(
            instance: EnvironmentSelectorDialogFragment,
            globalNavigator: NavigationCommands
        ) {
            // The navigator argument is stored in the field named navigation, not in a field named
            // after the parameter.
            instance.navigation = globalNavigator
        }

        @JvmStatic
        fun injectStaticFeatureFlags(
            instance: EnvironmentSelectorDialogFragment,
            staticFeatureFlags: FeatureFlagReader
        ) {
            instance.featureFlags = staticFeatureFlags
        }

        @JvmStatic
        fun injectTrackerManager(
            instance: EnvironmentSelectorDialogFragment,
            trackerManager: AnalyticsTracker
        ) {
            // As with the navigator, the field name differs from the setter name: the tracker is
            // stored in analytics.
            instance.analytics = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: EnvironmentSelectorDialogFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

    }
}
