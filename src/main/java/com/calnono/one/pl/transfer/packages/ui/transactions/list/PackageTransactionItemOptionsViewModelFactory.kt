/*
 * Dagger factory for PackageTransactionItemOptionsViewModel, which has no dependencies. create()
 * returns this single object, while get() and newInstance() build a new view model on every call.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.list

import dagger.internal.Factory as e_2

object PackageTransactionItemOptionsViewModelFactory : e_2<PackageTransactionItemOptionsViewModel> {
    @JvmStatic
    fun create(): PackageTransactionItemOptionsViewModelFactory {
        return this
    }

    @JvmStatic
    fun newInstance(): PackageTransactionItemOptionsViewModel {
        return PackageTransactionItemOptionsViewModel()
    }

    override fun get(): PackageTransactionItemOptionsViewModel {
        return newInstance()
    }
}
