/*
 * IBAN errors; NOT_ZUS_IBAN means the number lacks the transfer mask.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.models

enum class RecipientIbanValidationError {
    INVALID,
    NOT_ZUS_IBAN,
    EMPTY
}
