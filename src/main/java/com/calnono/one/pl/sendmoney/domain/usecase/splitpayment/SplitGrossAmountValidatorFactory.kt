/*
 * Singleton factory for SplitGrossAmountValidator: create returns this same object, while get and
 * newInstance each return a fresh validator.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import dagger.internal.Factory

object SplitGrossAmountValidatorFactory : Factory<SplitGrossAmountValidator> {

    override fun get(): SplitGrossAmountValidator = newInstance()

    @JvmStatic
    fun create(): SplitGrossAmountValidatorFactory = this

    @JvmStatic
    fun newInstance(): SplitGrossAmountValidator = SplitGrossAmountValidator()
}
