/*
 * Provides DefaultMagicValidator instances for dependency injection, with no dependencies.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.magic

import dagger.internal.Factory

@Suppress("kotlin:S1133", "kotlin:S1133")
public object DefaultMagicValidatorFactory : Factory<DefaultMagicValidator> {
    /**
     * Each call builds a new validator, since provideMagicValidator invokes the constructor every
     * time.
     */
    public override fun `get`(): DefaultMagicValidator = provideMagicValidator()

    @JvmStatic
    public fun getInstance(): DefaultMagicValidatorFactory = this

    @JvmStatic
    public fun provideMagicValidator(): DefaultMagicValidator = DefaultMagicValidator()
}
