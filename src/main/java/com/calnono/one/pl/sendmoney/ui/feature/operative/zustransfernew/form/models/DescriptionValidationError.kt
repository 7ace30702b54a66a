/*
 * Description errors; INVALID_CHARS is chosen over INVALID_CHAR for pasted text.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.models

enum class DescriptionValidationError {
    EMPTY,
    INVALID_LENGTH,
    INVALID_CHAR,
    INVALID_CHARS
}
