package com.calnono.flame.components.view.v2.input.textinput.phoneinput

import app.core.result.Result2
import validation.ValidationResult

/**
 * Checks and formats the number typed into a phone input: [validate] gives Success (valid, or
 * valid with a hint) or Failure with the error text to show; [format] gets the previous number and
 * the candidate and returns the number to keep, or null to keep the candidate as it is.
 */
interface PhoneNumberValidator {
    fun validate(phoneNumber: String): Result2<ValidationResult, String>
    fun format(previous: String, candidate: String): String?
}
