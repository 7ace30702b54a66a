/*
 * Supplies a CardPinSelectorFragment with its dependencies through four static setters. Each
 * setter writes one given object into one property of the given fragment instance. The class
 * itself keeps no state, and no call order between the setters is required.
 */
package com.calnono.one.cards.ui.feature.operative.pin.selection

import injection2.Marker2 as b_2
import app.navigation.share.CardErrorHandler
import app.store.Store
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.storage.oap.OapStateCollector

/**
 * Injects the dependencies of [CardPinSelectorFragment].
 */
class CardPinSelectorFragmentMembersInjector : b_2<CardPinSelectorFragment> {

    companion object {
        @JvmStatic
        fun injectCardErrorHandler(instance: CardPinSelectorFragment, cardErrorHandler: CardErrorHandler) {
            // The CardErrorHandler is stored in the fragment's presenter property, not in a
            // property named after the handler.
            instance.presenter = cardErrorHandler }

        @JvmStatic
        fun injectGlobalNavigator(instance: CardPinSelectorFragment, globalNavigator: GlobalNavigator) {
            instance.navigator = globalNavigator }

        @JvmStatic
        fun injectOapStateCollector(instance: CardPinSelectorFragment, oapStateCollector: OapStateCollector) {
            instance.oapStateCollector = oapStateCollector }

        @JvmStatic
        fun injectSharedData(instance: CardPinSelectorFragment, sharedData: Store) {
            // The Store is stored in the fragment's pinHelper property.
            instance.pinHelper = sharedData }
    }
}
