/*
 * Dagger members injector for PackageRalvaRenDialog. Each injectMembers call pulls a
 * ViewModelFactory from the provider and writes it into the dialog's lateinit field through the
 * static helper.
 */
package com.calnono.one.pl.transfer.packages.ui

import dagger.MembersInjector
import javax.inject.Provider
import app.viewmodel2.ViewModelFactory

class PackageRalvaRenDialogMembersInjector(
    private val viewModelFactory: Provider<ViewModelFactory>
) : MembersInjector<PackageRalvaRenDialog> {
    override fun injectMembers(instance: PackageRalvaRenDialog) {
        injectViewModelFactory(instance, viewModelFactory.get())
    }

    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: PackageRalvaRenDialog, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
