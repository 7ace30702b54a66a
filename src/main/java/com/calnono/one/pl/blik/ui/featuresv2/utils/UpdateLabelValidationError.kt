/*
 * Error kinds a label's Validatable can carry: empty or too long.
 */
package com.calnono.one.pl.blik.ui.featuresv2.utils

internal enum class UpdateLabelValidationError {
    EMPTY,
    TOO_LONG
}
