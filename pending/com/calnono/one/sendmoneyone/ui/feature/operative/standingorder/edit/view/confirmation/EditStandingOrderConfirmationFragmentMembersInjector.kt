/*
 * Companion functions assign each injected lateinit property of
 * EditStandingOrderConfirmationFragment from a supplied value, one function per property:
 * viewModelFactory, toolbarManager and stringLoader. They write the field directly, with no
 * checks, so a value set later simply overwrites the one before it.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.confirmation

import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * The class has no instance members; it only ties the static setters to the fragment type through
 * Marker2.
 */
class EditStandingOrderConfirmationFragmentMembersInjector : Marker2<EditStandingOrderConfirmationFragment> {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: EditStandingOrderConfirmationFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectToolbarManager(instance: EditStandingOrderConfirmationFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectStringLoader(instance: EditStandingOrderConfirmationFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }
    }
}
