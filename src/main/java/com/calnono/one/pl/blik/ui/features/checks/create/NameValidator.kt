/*
 * Checks an optional check name against an allowed character set.
 */
package com.calnono.one.pl.blik.ui.features.checks.create

import java.util.regex.Pattern

class NameValidator {

    companion object {
        // Digits, Latin and Polish letters, and a few punctuation characters are allowed.
        private const val PATTERN_START = "[0-9A-Za-z"
        private const val POLISH_LETTERS = "ąęćółńśżźĄĘĆÓŁŃŚŻŹ"
        /**
         * The escaped hyphen is taken literally instead of as a range; the class then closes, and
         * the star allows any length.
         */
        private const val PATTERN_END = "\\-.:; ,]*"
    }

    /**
     * A null or empty name is valid; any other name must consist only of allowed characters, so
     * "Jan Kowalski." passes and "a_b" fails on the underscore.
     */
    fun validateName(name: String?) =
        if (name.isNullOrEmpty() || Pattern.matches(
                "$PATTERN_START$POLISH_LETTERS$PATTERN_END",
                name
            )
        ) NameValidator.NameValidationResult.NameValidationValid else NameValidator.NameValidationResult.Failure(
            NameValidationFailureReason.FORBIDDEN_CHARACTERS
        )

    sealed class NameValidationResult {
        data class Failure(
            val reason: NameValidationFailureReason
        ) : NameValidationResult()

        object NameValidationValid : NameValidationResult()
    }
}
