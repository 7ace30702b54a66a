/*
 * Lists the validation errors for a recipient IBAN: INVALID, NOT_ZUS_IBAN and EMPTY.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.models

enum class RecipientIbanValidationError {
    INVALID,
    NOT_ZUS_IBAN,
    EMPTY
}
