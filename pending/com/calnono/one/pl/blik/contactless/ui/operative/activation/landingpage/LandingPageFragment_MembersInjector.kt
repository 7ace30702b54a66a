/*
 * Writes injected dependencies straight into a LandingPageFragment's mutable properties, using one
 * static helper per property. The helpers share no state and do not depend on one another, so they
 * can run in any order. The fragment only sees a given dependency after its helper has run on that
 * instance.
 */
package com.calnono.one.pl.blik.contactless.ui.operative.activation.landingpage

import dagger.MembersInjector as b_2
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import app.resources5.LocalizedStrings
import stepbar.StepBarManager
import app.viewmodel2.ViewModelFactory

class LandingPageFragment_MembersInjector : b_2<LandingPageFragment> {

    companion object {
        /**
         * JvmStatic lets Java-side injection code call these helpers as plain static methods on
         * the class.
         */
        @JvmStatic
        fun injectStepBarManager(instance: LandingPageFragment, stepBarManager: StepBarManager) {
            instance.stepBarManager = stepBarManager
        }

        @JvmStatic
        fun injectStringLoader(instance: LandingPageFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: LandingPageFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: LandingPageFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
