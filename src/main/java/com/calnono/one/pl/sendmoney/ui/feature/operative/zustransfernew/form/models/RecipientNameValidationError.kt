/*
 * Name errors; INVALID_LENGTH means over 80 characters, and the CHARS variant is for pasted text.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.models

enum class RecipientNameValidationError {
    INVALID_LENGTH,
    EMPTY,
    INVALID_CHAR,
    INVALID_CHARS
}
