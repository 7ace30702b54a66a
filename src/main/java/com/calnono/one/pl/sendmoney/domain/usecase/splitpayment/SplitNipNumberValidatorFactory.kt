/*
 * Provider-backed factory for SplitNipNumberValidator. create wraps a provider of the checksum
 * validator, and get resolves it and passes it through newInstance to the validator constructor.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import dagger.internal.Factory
import javax.inject.Provider
import app.validation2.AccountNumberValidator as NipValidator

class SplitNipNumberValidatorFactory(
    private val nipValidator: Provider<NipValidator>
) : Factory<SplitNipNumberValidator> {

    /**
     * The provider is asked on every call, and each call returns a new validator.
     */
    override fun get(): SplitNipNumberValidator = newInstance(nipValidator.get())

    companion object {
        @JvmStatic
        fun create(nipValidator: Provider<NipValidator>): SplitNipNumberValidatorFactory =
            SplitNipNumberValidatorFactory(nipValidator)

        @JvmStatic
        fun newInstance(nipValidator: NipValidator): SplitNipNumberValidator =
            SplitNipNumberValidator(nipValidator)
    }
}
