/*
 * Lets the dependency injector fill an already created
 * EditStandingOrderSwitchesStartDialogFragment by assigning its string loader, step provider and
 * view model factory through static setters. Each setter writes one field and nothing else, so
 * they can run in any order.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.switches

import injection.InstanceInjector
import items.ItemSource
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class EditStandingOrderSwitchesStartDialogFragmentInjector :
    InstanceInjector<EditStandingOrderSwitchesStartDialogFragment> {

    companion object {

        /**
         * JvmStatic exposes each setter as a static method to Java callers.
         */
        @JvmStatic
        fun injectStringLoader(instance: EditStandingOrderSwitchesStartDialogFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectStepProvider(instance: EditStandingOrderSwitchesStartDialogFragment, stepProvider: ItemSource) {
            instance.stepProvider = stepProvider
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: EditStandingOrderSwitchesStartDialogFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
