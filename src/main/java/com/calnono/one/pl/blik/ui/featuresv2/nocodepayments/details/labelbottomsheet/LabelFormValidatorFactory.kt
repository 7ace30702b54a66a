/*
 * Dagger factory for LabelFormValidator. get() takes a LabelValidator from the provider on each
 * call and wraps it in a new form validator.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.labelbottomsheet

import dagger.internal.Factory
import javax.inject.Provider

internal class LabelFormValidatorFactory(
    private val labelValidatorProvider: Provider<LabelValidator>,
) : Factory<LabelFormValidator> {

    override fun get(): LabelFormValidator = newInstance(labelValidatorProvider.get())

    companion object {
        @JvmStatic
        fun create(labelValidatorProvider: Provider<LabelValidator>) =
            LabelFormValidatorFactory(labelValidatorProvider)

        @JvmStatic
        fun newInstance(labelValidator: LabelValidator) = LabelFormValidator(labelValidator)
    }
}
