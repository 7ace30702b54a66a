/*
 * Error kinds attached to the Validatable limit fields in BlikLimitsViewState.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings.limits

enum class BlikLimitErrorState {
    ZERO,
    BELOW_TEN,
    CANT_CHANGE,
    TOO_LARGE
}
