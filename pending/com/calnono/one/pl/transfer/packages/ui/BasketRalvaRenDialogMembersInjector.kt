/*
 * Dagger members injector for BasketRalvaRenDialog. injectMembers takes a ViewModelFactory from
 * the provider on every call and assigns it to the dialog's lateinit field through the static
 * helper.
 */
package com.calnono.one.pl.transfer.packages.ui

import dagger.MembersInjector
import javax.inject.Provider
import app.viewmodel2.ViewModelFactory

class BasketRalvaRenDialogMembersInjector(
    private val viewModelFactory: Provider<ViewModelFactory>
) : MembersInjector<BasketRalvaRenDialog> {
    override fun injectMembers(instance: BasketRalvaRenDialog) {
        injectViewModelFactory(instance, viewModelFactory.get())
    }

    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: BasketRalvaRenDialog, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
