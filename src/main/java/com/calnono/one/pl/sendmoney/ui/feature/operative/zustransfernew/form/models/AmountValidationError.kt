/*
 * The only amount error, returned when the checked amount is zero.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.models

enum class AmountValidationError {
    EMPTY
}
