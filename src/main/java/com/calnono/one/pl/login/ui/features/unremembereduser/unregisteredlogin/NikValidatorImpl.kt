/*
 * Classifies a nik into exactly one NikValidationState, and the Anvil binding supplies it wherever
 * NikValidator is injected in AppScope.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject

@ContributesBinding(boundType = NikValidator::class, scope = AppScope::class)
class NikValidatorImpl @Inject constructor() : NikValidator {

    override fun validate(nik: String): NikValidationState {
        // The first matching branch wins: the eight-digit check comes first, and blank comes
        // before the length checks, so "" and six spaces both give BLANK_NIK.
        return when {
            isEightDigitNumeric(nik) -> NikValidationState.INVALID_NIK
            nik.isBlank() -> NikValidationState.BLANK_NIK
            // Lengths 6 to 20 inclusive pass: "12345" gives TOO_SHORT_NIK, and a 21-character
            // string gives TOO_LONG_NIK.
            nik.length < 6 -> NikValidationState.TOO_SHORT_NIK
            nik.length > 20 -> NikValidationState.TOO_LONG_NIK
            else -> NikValidationState.VALID
        }
    }

    // True only when the input has eight digits but cannot be parsed as a number.
    private fun isEightDigitNumeric(nik: String): Boolean {
        return if (nik.matches("\\d{8}".toRegex())) {
            try {
                nik.toLong()
                false
            } catch (e: NumberFormatException) {
                true
            }
        } else {
            false
        }
    }
}
