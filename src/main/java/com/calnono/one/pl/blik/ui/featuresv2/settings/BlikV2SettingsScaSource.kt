/*
 * Three internal constants that tell apart the contactless, before-login and micro-payment
 * settings.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings

internal enum class BlikV2SettingsScaSource {
    BLIK_CONTACTLESS,
    BLIK_BEFORE_LOGIN,
    BLIK_MICRO_PAYMENT
}
