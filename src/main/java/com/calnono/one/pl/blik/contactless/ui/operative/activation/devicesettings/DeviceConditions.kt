/*
 * Bundles three device checks (keyguard security, NFC payment, payment app) and answers for the
 * whole set: whether every one reports isLoading true, or which comes first with isLoading false.
 */
package com.calnono.one.pl.blik.contactless.ui.operative.activation.devicesettings

import android.content.Context
import app.contactless.check.DevicePaymentAppAvailability
import app.contactless.check.KeyguardSecurityAvailability
import app.contactless.check.NfcPaymentAvailability
import com.calnono.one.pl.contactlesspayment.data.nfc.ContextNfcRepository

class DeviceConditions(
    private val context: Context,
    private val nfcRepository: ContextNfcRepository,
    private val paymentAppChecker: DevicePaymentAppChecker
) {
    /**
     * Built once, on first access, in this fixed order, and that order decides which check
     * firstUnmetCondition returns.
     */
    private val conditions by lazy {
        listOf(
            KeyguardSecurityAvailability(context),
            NfcPaymentAvailability(nfcRepository),
            DevicePaymentAppAvailability(paymentAppChecker)
        )
    }

    private val getConditions get() = conditions

    fun allConditionsMet() = getConditions.all { it.isLoading }

    fun firstUnmetCondition() = getConditions.firstOrNull { !it.isLoading }
}
