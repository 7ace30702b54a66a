/*
 * Lists the three outcomes that CodeValidator.validate can return.
 */
package com.calnono.one.pl.gartavo.ui.features.voicebot

enum class CodeValidationState {
    CODE_BLANK,
    CODE_TOO_SHORT,
    VALID
}
