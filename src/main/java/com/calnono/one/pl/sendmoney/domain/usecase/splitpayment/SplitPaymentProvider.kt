/*
 * Dagger factory object that builds a SplitVatAmountValidator, imported under the alias
 * SplitAmountValidator.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import dagger.internal.Factory
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.SplitVatAmountValidator as SplitAmountValidator

object SplitPaymentProvider : Factory<SplitAmountValidator> {
    @JvmStatic
    fun instance(): SplitPaymentProvider = this

    @JvmStatic
    fun create() = SplitAmountValidator()

    /**
     * Delegates to create, so every call returns a new validator and none is cached.
     */
    override fun get() = create()
}
