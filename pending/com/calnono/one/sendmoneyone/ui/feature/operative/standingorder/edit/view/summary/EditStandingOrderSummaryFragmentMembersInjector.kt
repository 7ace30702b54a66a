/*
 * Static setters that write each injected dependency into the matching lateinit field of an
 * EditStandingOrderSummaryFragment, and the class is declared as that fragment's InstanceInjector.
 * Each method does one plain assignment, so calling one again replaces the earlier value. The
 * fragment's own onAttach injects through the component, and these setters are the per-field path
 * into the same fields.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.summary

import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.resources5.LocalizedStrings
import injection.InstanceInjector
import progressbar.holder.FlameProgressBarHolder
import app.store.Store as SharedDataInterface
import app.viewmodel2.ViewModelFactory

class EditStandingOrderSummaryFragmentMembersInjector :
    InstanceInjector<EditStandingOrderSummaryFragment> {

    companion object {
        @JvmStatic
        fun injectProgressBarManager(instance: EditStandingOrderSummaryFragment, flameProgressbarManager: FlameProgressBarHolder) {
            instance.progressBarManager = flameProgressbarManager
        }

        @JvmStatic
        fun injectSharedDataInterface(instance: EditStandingOrderSummaryFragment, sharedDataInterface: SharedDataInterface) {
            // Fills store, which the fragment overrides from StoreHolder rather than marking with
            // @Inject.
            instance.store = sharedDataInterface
        }

        @JvmStatic
        fun injectStringLoader(instance: EditStandingOrderSummaryFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectTopBarManager(instance: EditStandingOrderSummaryFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: EditStandingOrderSummaryFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
