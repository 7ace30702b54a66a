/*
 * Singleton factory for SplitInvoiceNumberValidator: create hands back this object, and get and
 * newInstance each build a new validator.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import dagger.internal.Factory

object SplitInvoiceNumberValidatorFactory : Factory<SplitInvoiceNumberValidator> {

    override fun get(): SplitInvoiceNumberValidator = newInstance()

    @JvmStatic
    fun create(): SplitInvoiceNumberValidatorFactory = this

    @JvmStatic
    fun newInstance(): SplitInvoiceNumberValidator = SplitInvoiceNumberValidator()
}
