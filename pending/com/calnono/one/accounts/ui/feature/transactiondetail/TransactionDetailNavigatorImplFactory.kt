/*
 * Supplies TransactionDetailNavigatorImpl to the graph through a stateless factory object.
 */
package com.calnono.one.accounts.ui.feature.transactiondetail

import com.calnono.one.accounts.ui.feature.transactiondetail.TransactionDetailNavigator.TransactionDetailNavigatorImpl
import dagger.internal.Factory

public object TransactionDetailNavigatorImplFactory :
    Factory<TransactionDetailNavigatorImpl> {
    /**
     * Builds a new instance on each call. Any single-instance behaviour is applied by the graph
     * around this factory, not here.
     */
    override fun `get`(): TransactionDetailNavigatorImpl = newInstance()

    @JvmStatic
    public fun getInstance(): TransactionDetailNavigatorImplFactory =
        TransactionDetailNavigatorImplFactory

    @JvmStatic
    public fun newInstance(): TransactionDetailNavigatorImpl = TransactionDetailNavigatorImpl()
}
