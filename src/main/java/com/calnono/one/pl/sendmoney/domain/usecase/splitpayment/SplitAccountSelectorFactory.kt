/*
 * Stateless singleton factory: create returns this object itself, while get and newInstance each
 * construct a new SplitAccountSelector.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import dagger.internal.Factory

object SplitAccountSelectorFactory : Factory<SplitAccountSelector> {

    override fun get(): SplitAccountSelector = newInstance()

    @JvmStatic
    fun create(): SplitAccountSelectorFactory = this

    @JvmStatic
    fun newInstance(): SplitAccountSelector = SplitAccountSelector()
}
