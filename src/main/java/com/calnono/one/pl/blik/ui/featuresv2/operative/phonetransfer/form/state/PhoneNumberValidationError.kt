/*
 * Lists the reasons an entered recipient phone number fails validation.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.form.state

enum class PhoneNumberValidationError {
    EMPTY,
    TOO_SHORT,
    INVALID
}
