/*
 * A singleton Dagger Factory whose get builds a new TransactionErrorViewModel on every call
 * through provideViewModel; create returns the same object.
 */
package com.calnono.one.pl.blik.contactless.ui.transaction.error

import dagger.internal.Factory

object TransactionErrorViewModelFactory : Factory<TransactionErrorViewModel> {

    @JvmStatic
    fun create(): TransactionErrorViewModelFactory {
        return this
    }

    override fun get(): TransactionErrorViewModel {
        return provideViewModel()
    }

    @JvmStatic
    fun provideViewModel(): TransactionErrorViewModel {
        return TransactionErrorViewModel()
    }
}
