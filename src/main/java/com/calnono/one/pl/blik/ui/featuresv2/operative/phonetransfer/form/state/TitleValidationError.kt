/*
 * Lists why a transfer title fails validation: missing or overlong.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.form.state

enum class TitleValidationError {
    EMPTY,
    TOO_LONG
}
