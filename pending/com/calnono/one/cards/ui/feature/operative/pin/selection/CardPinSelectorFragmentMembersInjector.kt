package com.calnono.one.cards.ui.feature.operative.pin.selection

import dagger.MembersInjector as b_2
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
        fun injectCardErrorHandler(instance: CardPinSelectorFragment, cardErrorHandler: CardErrorHandler) =
            instance.setPresenter(cardErrorHandler)

        @JvmStatic
        fun injectGlobalNavigator(instance: CardPinSelectorFragment, globalNavigator: GlobalNavigator) =
            instance.setNavigator(globalNavigator)

        @JvmStatic
        fun injectOapStateCollector(instance: CardPinSelectorFragment, oapStateCollector: OapStateCollector) =
            instance.setOapStateCollector(oapStateCollector)

        @JvmStatic
        fun injectSharedData(instance: CardPinSelectorFragment, sharedData: Store) =
            instance.setPinHelper(sharedData)
    }
}
