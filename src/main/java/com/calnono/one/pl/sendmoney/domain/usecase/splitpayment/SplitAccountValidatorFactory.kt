/*
 * Singleton factory for SplitAccountValidator: create returns this object, and get and newInstance
 * build a new validator on each call.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import dagger.internal.Factory

object SplitAccountValidatorFactory : Factory<SplitAccountValidator> {

    override fun get(): SplitAccountValidator = newInstance()

    @JvmStatic
    fun create(): SplitAccountValidatorFactory = this

    @JvmStatic
    fun newInstance(): SplitAccountValidator = SplitAccountValidator()
}
