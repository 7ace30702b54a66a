/*
 * Writes dependencies into a TutorialFragment's properties through four static setters, one per
 * property. Each setter only assigns the given object, so the caller decides when they run and in
 * what order.
 */
package com.calnono.one.pl.blik.contactless.ui.operative.activation.tutorial

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection.InstanceInjector
import progressbar.holder.CustomProgressBarHolder

class TutorialFragmentMembersInjector : InstanceInjector<TutorialFragment> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun injectStepBarManager(
            instance: TutorialFragment,
            stepBarManager: CustomProgressBarHolder
        ) {
            // The argument is named stepBarManager but is stored in the fragment's progressBar
            // property.
            instance.progressBar = stepBarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: TutorialFragment, stringLoader: LocalizedStrings) {
            // The argument is named stringLoader but is stored in the fragment's stringProvider
            // property.
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(
            instance: TutorialFragment,
            toolbarManager: GenericToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: TutorialFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
