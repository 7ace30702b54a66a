/*
 * Dagger factory singleton: create returns this object, while get and newInstance build a new
 * AmountValidator on every call.
 */
package com.calnono.one.pl.blik.ui.features.checks.create

import annotations.MethodMarker
import dagger.internal.Factory

object AmountValidatorProvider : Factory<AmountValidator> {

    @MethodMarker
    @JvmStatic
    fun create(): AmountValidatorProvider {
        return this
    }

    @MethodMarker
    @JvmStatic
    fun newInstance(): AmountValidator {
        return AmountValidator()
    }

    override fun get(): AmountValidator {
        return newInstance()
    }
}
