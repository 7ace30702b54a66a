/*
 * Copies externally supplied dependencies onto a RegistrationFragment's fields, with one static
 * method per field, so the fragment can be filled in after it is created. The methods do not
 * depend on each other and can be called in any order. Each one overwrites the field it names.
 */
package com.calnono.one.pl.blik.contactless.ui.operative.activation.registration

import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import app.resources5.LocalizedStrings
import app.protection.Marker
import stepbar.StepBarManager

class RegistrationFragmentMembersInjector : Marker<RegistrationFragment> {
    companion object {
        @JvmStatic
        fun injectStepBarManager(instance: RegistrationFragment, stepBarManager: StepBarManager) {
            instance.stepBarManager = stepBarManager
        }

        @JvmStatic
        fun injectStringLoader(instance: RegistrationFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: RegistrationFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: RegistrationFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
