/*
 * Sets the dialog's viewModelFactory field for Dagger: injectMembers resolves the provider and
 * passes the result to the static injectViewModelFactory, which performs the assignment.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen

import dagger.MembersInjector
import javax.inject.Provider
import app.viewmodel2.ViewModelFactory

class BelsaFenRalvaRenDialog_MembersInjector(
    private val viewModelFactory: Provider<ViewModelFactory>
) : MembersInjector<BelsaFenRalvaRenDialog> {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: BelsaFenRalvaRenDialog, viewModelFactory: ViewModelFactory) {
            // Writes the lateinit field that the dialog's lazily created view model depends on.
            instance.viewModelFactory = viewModelFactory
        }
    }

    override fun injectMembers(instance: BelsaFenRalvaRenDialog) =
        injectViewModelFactory(instance, viewModelFactory.get())
}
