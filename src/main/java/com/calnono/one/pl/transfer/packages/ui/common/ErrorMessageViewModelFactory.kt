/*
 * Stateless singleton factory. get() and provides() build a new ErrorMessageViewModel on each
 * call, and create() returns the object itself.
 */
package com.calnono.one.pl.transfer.packages.ui.common

import dagger.internal.Factory

object ErrorMessageViewModelFactory : Factory<ErrorMessageViewModel> {

    @JvmStatic
    fun create(): ErrorMessageViewModelFactory = this

    @JvmStatic
    fun provides(): ErrorMessageViewModel {
        return ErrorMessageViewModel()
    }

    override fun get(): ErrorMessageViewModel = provides()
}
