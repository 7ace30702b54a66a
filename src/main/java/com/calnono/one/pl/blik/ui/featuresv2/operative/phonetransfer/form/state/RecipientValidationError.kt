/*
 * Holds the single reason a recipient entry fails validation: length.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.form.state

enum class RecipientValidationError {
    TOO_LONG
}
