/*
 * Lets the fragment's top bar manager and shared Store be set from outside, through static methods
 * that each assign one field directly on the given instance.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.selection

import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.zennotor.util.di.Injector
import app.store.Store

class CardPayOffSelectionFragmentMembersInjector :
    Injector<CardPayOffSelectionFragment> {

    companion object Injector2 {


        @JvmStatic
        fun injectTopBarManager(instance: CardPayOffSelectionFragment, oneTopBarManager: OneTopBarManager) { instance.oneTopBarManager = oneTopBarManager }


        /**
         * The Store goes into the fragment's sharedDataInterface field, and the fragment is not
         * touched in any other way.
         */
        @JvmStatic
        fun injectSharedData(instance: CardPayOffSelectionFragment, sharedDataInterface: Store) { instance.sharedDataInterface = sharedDataInterface }



    }

}
