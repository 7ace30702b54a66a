/*
 * Writes dependencies into a ModifyLimitsDistributionFragment's fields, with one static method per
 * dependency, for use through FieldInjector. Each method only assigns its argument, so the fields
 * hold these values only once the calls have run. The calls can come in any order.
 */
package app.cards.modifylimits

import annotations.MethodMarker

import app.cards.tracker.CardsTracker
import app.resources5.LocalizedStrings

import com.calnono.one.cards.ui.feature.operative.modifylimits.ModifyLimitsDistributionFragment
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands

import injection.FieldInjector

import navigation.providers.NavigationProvider

class ModifyLimitsDistributionFragmentInjector : FieldInjector<ModifyLimitsDistributionFragment> {
    companion object {
        @MethodMarker
        @JvmStatic
        fun injectToolbarManager(
            instance: ModifyLimitsDistributionFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @MethodMarker
        @JvmStatic
        fun injectStringLoader(instance: ModifyLimitsDistributionFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @MethodMarker
        @JvmStatic
        fun injectExternalNavigator(instance: ModifyLimitsDistributionFragment, externalNavigator: NavigationCommands) {
            // The navigator is stored in globalNavigator, not in a field named after the
            // parameter.
            instance.globalNavigator = externalNavigator
        }

        @MethodMarker
        @JvmStatic
        fun injectNavigationProvider(
            instance: ModifyLimitsDistributionFragment,
            modifyLimitsDistributionNavigationProvider: NavigationProvider
        ) {
            instance.navigationProvider = modifyLimitsDistributionNavigationProvider
        }

        @MethodMarker
        @JvmStatic
        fun injectCardsTracker(instance: ModifyLimitsDistributionFragment, cardsTracker: CardsTracker) {
            // The tracker is stored as trackerManager.
            instance.trackerManager = cardsTracker
        }
    }
}
