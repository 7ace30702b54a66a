/*
 * Hands dependencies to a CardPayOffAccountSelectionFragment through one static setter per
 * dependency in the companion object. Each setter writes its argument straight into one field of
 * the given instance, and several field names differ from the parameter or method names, so the
 * method name does not tell you which field changes. The setters share no state and do not depend
 * on each other, so any order of calls gives the same result.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.account

import app.store.Store as SharedDataInterface
import app.viewmodel2.ViewModelFactory
import app.config.SettingsStore
import app.resources5.LocalizedStrings
import cards.decorator.CardPayOffDecorator
import app.cards.tracker.CardsTracker
import dagger.MembersInjector
import com.calnono.one.cards.ui.feature.operative.payoff.CardPayOffConfig
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator

class CardPayOffAccountSelectionMembersInjector : MembersInjector<CardPayOffAccountSelectionFragment> {

    companion object {

        @JvmStatic
        fun injectConfig(instance: CardPayOffAccountSelectionFragment, config: CardPayOffConfig) {
            // The config is stored in headerConfig, not in a field named config.
            instance.headerConfig = config
        }

        @JvmStatic
        fun injectCardsTracker(instance: CardPayOffAccountSelectionFragment, cardsTracker: CardsTracker) {
            instance.tracker = cardsTracker
        }

        @JvmStatic
        fun injectViewModelFactory(instance: CardPayOffAccountSelectionFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectGlobalNavigator(
            instance: CardPayOffAccountSelectionFragment,
            globalNavigator: GlobalNavigator,
        ) {
            instance.navigator = globalNavigator
        }

        @JvmStatic
        fun injectStringLoader(instance: CardPayOffAccountSelectionFragment, stringLoader: LocalizedStrings) {
            // The localized strings end up in resourceProvider.
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        fun injectSharedData(instance: CardPayOffAccountSelectionFragment, sharedData: SharedDataInterface) {
            // The shared data store is assigned to appConfig, despite the parameter name.
            instance.appConfig = sharedData
        }

        @JvmStatic
        fun injectStaticAppConfig(instance: CardPayOffAccountSelectionFragment, staticAppConfig: SettingsStore) {
            // The settings store goes into featureToggles, not into a config field.
            instance.featureToggles = staticAppConfig
        }

        @JvmStatic
        fun injectLoadingManager(instance: CardPayOffAccountSelectionFragment, manager: LoadingFragmentManager) {
            instance.loadingManager = manager
        }

        @JvmStatic
        fun injectTopBarManager(instance: CardPayOffAccountSelectionFragment, manager: OneTopBarManager) {
            instance.topBarManager = manager
        }

        @JvmStatic
        fun injectCardPayOffDecorator(instance: CardPayOffAccountSelectionFragment, cardPayOffDecorator: CardPayOffDecorator) {
            // The decorator is kept as selectionHelper.
            instance.selectionHelper = cardPayOffDecorator
        }

        @JvmStatic
        fun injectTimeManager(instance: CardPayOffAccountSelectionFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }
    }
}
