/*
 * Lists four description validation errors; each has its own localized message in the form view.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.models

enum class DescriptionValidationError {
    EMPTY,
    INVALID_LENGTH,
    INVALID_CHAR,
    INVALID_CHARS
}
