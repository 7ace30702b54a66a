/*
 * Singleton factory for SplitInvoiceTitleValidator: create returns this object, while get and
 * newInstance each construct a new validator.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import dagger.internal.Factory

object SplitInvoiceTitleValidatorFactory : Factory<SplitInvoiceTitleValidator> {

    override fun get(): SplitInvoiceTitleValidator = newInstance()

    @JvmStatic
    fun create(): SplitInvoiceTitleValidatorFactory = this

    @JvmStatic
    fun newInstance(): SplitInvoiceTitleValidator = SplitInvoiceTitleValidator()
}
