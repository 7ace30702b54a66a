/*
 * Lists the four validation errors a recipient name can carry.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.models

enum class RecipientNameValidationError {
    INVALID_LENGTH,
    EMPTY,
    INVALID_CHAR,
    INVALID_CHARS
}
