/*
 * Sets the dependencies of a MelmeRenRalvaRenDialog by assigning them directly to its fields. Each
 * static method writes one field and returns nothing, so the caller must supply both values.
 */
package com.calnono.one.pl.scheduled.transfer.ui.operative.start

import dagger.MembersInjector
import app.viewmodel2.ViewModelFactory

class MelmeRenRalvaRenDialog_MembersInjector :
    MembersInjector<MelmeRenRalvaRenDialog> {

    companion object {
        @JvmStatic
        fun injectStepsProvider(
            instance: MelmeRenRalvaRenDialog,
            stepsProvider: StepsProvider,
        ) {
            instance.stepsProvider = stepsProvider
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: MelmeRenRalvaRenDialog,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
