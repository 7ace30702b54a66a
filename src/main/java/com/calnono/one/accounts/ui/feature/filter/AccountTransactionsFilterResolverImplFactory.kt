/*
 * A Dagger factory for the resolver implementation. The factory holds no state, so a single object
 * serves every caller, and both get() and create() build a new
 * AccountTransactionsFilterResolverImpl on each call.
 */
package com.calnono.one.accounts.ui.feature.filter

import dagger.internal.Factory

object AccountTransactionsFilterResolverImplFactory : Factory<AccountTransactionsFilterResolverImpl> {
    @JvmStatic
    fun getInstance(): AccountTransactionsFilterResolverImplFactory {
        return this
    }

    @JvmStatic
    fun create(): AccountTransactionsFilterResolverImpl {
        return AccountTransactionsFilterResolverImpl()
    }

    override fun get(): AccountTransactionsFilterResolverImpl {
        return create()
    }
}
