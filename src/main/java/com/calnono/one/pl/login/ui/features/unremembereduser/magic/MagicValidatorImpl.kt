/*
 * Checks a magic string against a blank rule and length rules, and returns the first state that
 * fails, or VALID.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.magic

import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import injection.config.AppScope
@ContributesBinding(AppScope::class, boundType = MagicValidator::class)
internal class MagicValidatorImpl @Inject constructor(): MagicValidator {

    override fun validate(magic: String): MagicValidationState {
        // The order matters because the blank check runs first: "   " (three spaces) gives
        // BLANK_MAGIC, not TO_SHORT_MAGIC. Lengths from 4 to 20 inclusive give VALID.
        return when{
            magic.isBlank() -> MagicValidationState.BLANK_MAGIC
            magic.length < 4 -> MagicValidationState.TO_SHORT_MAGIC
            magic.length > 20-> MagicValidationState.TOO_LONG_MAGIC
            else -> MagicValidationState.VALID
        }
    }
}
