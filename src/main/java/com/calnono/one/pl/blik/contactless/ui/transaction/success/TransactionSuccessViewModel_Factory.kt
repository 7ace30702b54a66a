/*
 * Supplies TransactionSuccessViewModel for dependency injection. get and newInstance each build a
 * new view model, while create returns this single shared factory.
 */
package com.calnono.one.pl.blik.contactless.ui.transaction.success

import dagger.internal.Factory

object TransactionSuccessViewModel_Factory : Factory<TransactionSuccessViewModel> {

    override fun get(): TransactionSuccessViewModel {
        return newInstance()
    }

    @JvmStatic
    fun create(): TransactionSuccessViewModel_Factory = this

    @JvmStatic
    fun newInstance(): TransactionSuccessViewModel {
        return TransactionSuccessViewModel()
    }
}
