/*
 * A Dagger-style factory object that hands out a new AccountNumberValidator each time get() is
 * called.
 */
package app.validation2

import annotations.MethodMarker
import dagger.internal.Factory

object AccountNumberValidatorProvider : Factory<AccountNumberValidator> {
    /**
     * Delegates to provideValidator, so no instance is cached between calls.
     */
    override fun get(): AccountNumberValidator =
            AccountNumberValidatorProvider.provideValidator()

    @MethodMarker
    @JvmStatic
    fun getInstance(): AccountNumberValidatorProvider = this

    @MethodMarker
    @JvmStatic
    fun provideValidator(): AccountNumberValidator = AccountNumberValidator()
}
