/*
 * Groups the handlers for the five settings sections into one value, which BlikV2SettingsView
 * passes out section by section. Each property is matched with the same-named part of
 * BlikSettingsModel.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings

import app.blik.settings.BlikContactlessPaymentsSectionInteraction
import app.blik.settings.BlikNoCodePaymentsSectionInteraction
import app.blik.settings.BlikPaymentsSectionInteraction
import app.blik.settings.CyveRenSectionInteraction
import com.dorrebex.android.actions.SharedDataInterface

data class BlikV2SettingsViewInteraction(
    val phoneTransferSettings: CyveRenSectionInteraction,
    val limitsSettings: SharedDataInterface,
    val paymentsSettings: BlikPaymentsSectionInteraction,
    val contactlessPaymentsSettings: BlikContactlessPaymentsSectionInteraction,
    val noCodePaymentsSettings: BlikNoCodePaymentsSectionInteraction,
)
