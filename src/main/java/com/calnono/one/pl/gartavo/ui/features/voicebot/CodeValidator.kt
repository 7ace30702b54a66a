/*
 * Checks an entered code; callers that omit minLength get a minimum of four.
 */
package com.calnono.one.pl.gartavo.ui.features.voicebot

interface CodeValidator {
    fun validate(code: String, minLength: Int = 4): CodeValidationState
}
