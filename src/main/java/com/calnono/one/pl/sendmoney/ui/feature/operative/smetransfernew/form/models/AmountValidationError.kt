/*
 * Holds the single amount validation error, EMPTY, which the form maps to a message.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.models

enum class AmountValidationError {
    EMPTY
}
