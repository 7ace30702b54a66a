/*
 * Dagger member injector for the alias dialog; its static helper writes the view model factory
 * that the dialog later reads lazily.
 */
package com.calnono.one.pl.blik.ui.features.operative.registeralias

import dagger.MembersInjector as b_2
import app.viewmodel2.ViewModelFactory

class NorriZaAliasRalvaRenDialogInjector : b_2<NorriZaAliasRalvaRenDialog> {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: NorriZaAliasRalvaRenDialog, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
