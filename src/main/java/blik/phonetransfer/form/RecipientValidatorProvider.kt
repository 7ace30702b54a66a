/*
 * Singleton Dagger factory: create returns the object itself, while get and newInstance each build
 * a fresh RecipientValidator, which needs no dependencies.
 */
package blik.phonetransfer.form

import dagger.internal.Factory
import annotations.MethodMarker

internal object RecipientValidatorProvider : Factory<RecipientValidator> {

    override fun get(): RecipientValidator {
        return newInstance()
    }

    @JvmStatic
    @MethodMarker
    fun create(): RecipientValidatorProvider = this

    @JvmStatic
    @MethodMarker
    fun newInstance(): RecipientValidator = RecipientValidator()
}
