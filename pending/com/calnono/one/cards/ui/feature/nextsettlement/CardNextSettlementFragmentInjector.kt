/*
 * Stores collaborators in an existing CardNextSettlementFragment through static helpers, one per
 * dependency. Each helper takes the fragment and a single value and hands it over, either through
 * a fragment setter or by assigning a property directly. The helpers read and write no shared
 * state of their own, so the shown code sets no call order among them.
 */
package com.calnono.one.cards.ui.feature.nextsettlement

import annotations.MethodMarker
import app.cards.tracker.CardsTracker
import app.cards2.CardsNavigator
import app.featureflag.FeatureFlagReader
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import injection2.Marker2

class CardNextSettlementFragmentInjector : Marker2<CardNextSettlementFragment?> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun setStringLoader(instance: CardNextSettlementFragment, stringLoader: LocalizedStrings) {
            instance.setStringLoader(stringLoader)
        }

        @JvmStatic
        @MethodMarker
        fun setStaticFeatureFlags(instance: CardNextSettlementFragment, staticFeatureFlags: FeatureFlagReader) {
            instance.setStaticFeatureFlags(staticFeatureFlags)
        }

        @JvmStatic
        @MethodMarker
        fun setViewModelFactory(instance: CardNextSettlementFragment, viewModelFactory: ViewModelFactory) {
            // This value is assigned straight to the property rather than passed through a setter
            // call, as are the cards navigator, image manager and tracker.
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        @MethodMarker
        fun setGlobalNavigator(instance: CardNextSettlementFragment, globalNavigator: GlobalNavigator) {
            instance.setGlobalNavigator(globalNavigator)
        }

        @JvmStatic
        @MethodMarker
        fun setCardsNavigator(instance: CardNextSettlementFragment, cardsNavigator: CardsNavigator) {
            instance.cardsNavigator = cardsNavigator
        }

        @JvmStatic
        @MethodMarker
        fun setToolbarManager(instance: CardNextSettlementFragment, toolbarManager: OneTopBarManager) {
            instance.setToolbarManager(toolbarManager)
        }

        @JvmStatic
        @MethodMarker
        fun setImageManager(instance: CardNextSettlementFragment, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        @MethodMarker
        fun setCardsTracker(instance: CardNextSettlementFragment, cardsTracker: CardsTracker) {
            instance.cardsTracker = cardsTracker
        }
    }
}
