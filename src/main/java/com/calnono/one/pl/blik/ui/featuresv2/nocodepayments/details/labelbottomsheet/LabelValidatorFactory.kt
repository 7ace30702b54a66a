/*
 * Stateless Dagger factory that builds a new LabelValidator on each get() call.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.labelbottomsheet

import dagger.internal.Factory

internal object LabelValidatorFactory : Factory<LabelValidator> {

    override fun get(): LabelValidator = newInstance()

    @JvmStatic
    fun create(): LabelValidatorFactory = this

    @JvmStatic
    fun newInstance(): LabelValidator = LabelValidator()
}
