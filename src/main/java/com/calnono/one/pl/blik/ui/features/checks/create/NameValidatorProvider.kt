/*
 * Dagger factory singleton: create returns the object itself, and get or newInstance builds a new
 * NameValidator on every call.
 */
package com.calnono.one.pl.blik.ui.features.checks.create

import annotations.MethodMarker
import dagger.internal.Factory

object NameValidatorProvider : Factory<NameValidator> {

    @MethodMarker
    @JvmStatic
    fun create(): NameValidatorProvider {
        return this
    }

    @MethodMarker
    @JvmStatic
    fun newInstance(): NameValidator {
        return NameValidator()
    }

    override fun get(): NameValidator {
        return newInstance()
    }
}
