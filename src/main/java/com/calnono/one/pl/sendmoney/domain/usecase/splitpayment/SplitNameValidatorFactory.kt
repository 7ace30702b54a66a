/*
 * Singleton factory for SplitNameValidator: create returns this object, and get and newInstance
 * each make a new one.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import dagger.internal.Factory

object SplitNameValidatorFactory : Factory<SplitNameValidator> {

    override fun get(): SplitNameValidator = newInstance()

    @JvmStatic
    fun create(): SplitNameValidatorFactory = this

    @JvmStatic
    fun newInstance(): SplitNameValidator = SplitNameValidator()
}
