/*
 * Dagger factory for TransactionsListFilter, exposed as a singleton object that builds a new
 * filter on every request.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import annotations.MethodMarker
import dagger.internal.Factory

object TransactionsListFilterFactory : Factory<TransactionsListFilter> {
    /**
     * Returns the singleton itself, since the factory has no dependencies to hold.
     */
    @JvmStatic
    @MethodMarker
    fun create(): TransactionsListFilterFactory = this

    @JvmStatic
    @MethodMarker
    fun newInstance(): TransactionsListFilter = TransactionsListFilter()

    /**
     * Every get gives a separate TransactionsListFilter, each with its own date formatter.
     */
    override fun get(): TransactionsListFilter = newInstance()
}
