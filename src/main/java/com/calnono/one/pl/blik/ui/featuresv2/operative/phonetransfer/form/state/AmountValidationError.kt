/*
 * Lists the reasons an entered transfer amount fails form validation.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.form.state

enum class AmountValidationError {
    EMPTY,
    TOO_LOW,
    TOO_HIGH,
    FUNDS_TOO_LOW,
    LIMIT_EXCEEDED
}
