/*
 * Singleton factory for BasketTransactionOptionsViewModel. get() and newInstance() build a new
 * view model on each call, and getInstance() returns this object.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.list

import dagger.internal.Factory

object BasketTransactionOptionsViewModelFactory : Factory<BasketTransactionOptionsViewModel> {
    override fun get(): BasketTransactionOptionsViewModel = newInstance()

    @JvmStatic
    fun getInstance(): BasketTransactionOptionsViewModelFactory = this

    @JvmStatic
    fun newInstance(): BasketTransactionOptionsViewModel = BasketTransactionOptionsViewModel()
}
