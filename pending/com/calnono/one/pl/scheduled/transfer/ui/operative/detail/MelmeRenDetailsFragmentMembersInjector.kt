/*
 * Static setters that each write one dependency into a property of MelmeRenDetailsFragment. No
 * setter reads another property, so their order does not matter. Several target properties have
 * names that differ from the parameter names, so a rename has to follow the assignments, not the
 * method names.
 */
package com.calnono.one.pl.scheduled.transfer.ui.operative.detail

import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import injection2.Marker2
import progressbar.holder.FlameProgressBarHolder

class MelmeRenDetailsFragmentMembersInjector : Marker2<MelmeRenDetailsFragment> {

    companion object {

        /**
         * The FlameProgressBarHolder ends up in progressBarHolder.
         */
        @JvmStatic
        fun injectFlameProgressBarManager(
            instance: MelmeRenDetailsFragment,
            flameProgressBarManager: FlameProgressBarHolder,
        ) {
            instance.progressBarHolder = flameProgressBarManager
        }

        /**
         * The LocalizedStrings value ends up in stringProvider.
         */
        @JvmStatic
        fun injectStringLoader(
            instance: MelmeRenDetailsFragment,
            stringLoader: LocalizedStrings,
        ) {
            instance.stringProvider = stringLoader
        }

        /**
         * The OneTopBarManager ends up in topBarManager.
         */
        @JvmStatic
        fun injectToolbarManager(
            instance: MelmeRenDetailsFragment,
            toolbarManager: OneTopBarManager,
        ) {
            instance.topBarManager = toolbarManager
        }

        /**
         * The MelmeRenDetailsUi binding, such as CoreMelmeRenDetailsUi, becomes the fragment's
         * contentRenderer.
         */
        @JvmStatic
        fun injectUi(
            instance: MelmeRenDetailsFragment,
            ui: MelmeRenDetailsUi,
        ) {
            instance.contentRenderer = ui
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: MelmeRenDetailsFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
