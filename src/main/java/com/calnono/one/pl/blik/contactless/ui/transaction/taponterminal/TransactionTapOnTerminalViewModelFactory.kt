/*
 * Supplies view models on demand: get and newInstance build a new
 * TransactionTapOnTerminalViewModel on each call, while create returns this single object.
 */
package com.calnono.one.pl.blik.contactless.ui.transaction.taponterminal

import javax.inject.Provider as InstanceProvider

object TransactionTapOnTerminalViewModelFactory : InstanceProvider<TransactionTapOnTerminalViewModel> {
    @JvmStatic
    fun create(): TransactionTapOnTerminalViewModelFactory = this

    @JvmStatic
    fun newInstance(): TransactionTapOnTerminalViewModel = TransactionTapOnTerminalViewModel()

    override fun get(): TransactionTapOnTerminalViewModel = newInstance()
}
