/*
 * Singleton Dagger factory: create returns the object itself, and get or newInstance builds a new
 * dependency-free TitleValidator on each call.
 */
package blik.phonetransfer.form

import dagger.internal.Factory
import annotations.MethodMarker

internal object TitleValidatorProvider : Factory<TitleValidator> {

    override fun get(): TitleValidator {
        return newInstance()
    }

    @JvmStatic
    @MethodMarker
    fun create(): TitleValidatorProvider = this

    @JvmStatic
    @MethodMarker
    fun newInstance(): TitleValidator = TitleValidator()
}
