/*
 * Singleton factory for LimitAmountValidator. create returns the object itself, while get and
 * newValidator build a new validator on each call.
 */
package app.limits.validation

import annotations.MethodMarker
import dagger.internal.Factory

object LimitAmountValidatorFactory : Factory<LimitAmountValidator> {

    override fun get(): LimitAmountValidator = newValidator()

    @JvmStatic
    @MethodMarker
    fun newValidator(): LimitAmountValidator {
        return LimitAmountValidator()
    }

    @JvmStatic
    @MethodMarker
    fun create(): LimitAmountValidatorFactory {
        return LimitAmountValidatorFactory
    }
}
