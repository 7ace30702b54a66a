/*
 * Bound as the CodeValidator in AppScope; it checks for a blank code before it checks length.
 */
package com.calnono.one.pl.gartavo.ui.features.voicebot

import com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(scope = injection.config.AppScope::class, boundType = CodeValidator::class)
class CodeValidatorImpl : CodeValidator {
    override fun validate(
        code: String,
        minLength: Int
    ) = when {
        code.trim().isBlank() -> CodeValidationState.CODE_BLANK
        // Length includes spaces: with minLength 4, "12" is CODE_TOO_SHORT but " 12 " is VALID.
        code.length < minLength -> CodeValidationState.CODE_TOO_SHORT
        else -> CodeValidationState.VALID
    }
}
