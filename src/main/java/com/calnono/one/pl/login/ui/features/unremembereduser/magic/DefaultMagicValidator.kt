/*
 * Accepts any magic that has at least one non-whitespace character.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.magic

import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import kotlin.text.isBlank

@ContributesBinding(injection.config.AppScope::class, boundType = MagicValidator::class)
class DefaultMagicValidator @Inject constructor(

) : MagicValidator {
    override fun validate(magic: String): MagicValidationState {
        return when {
            // isBlank is true for an empty string and for whitespace only, such as "  ", so both
            // give BLANK_MAGIC.
            magic.isBlank() -> MagicValidationState.BLANK_MAGIC
            else -> MagicValidationState.VALID
        }
    }

}
