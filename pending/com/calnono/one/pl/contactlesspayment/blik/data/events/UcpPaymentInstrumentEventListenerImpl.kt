/*
 * Drives BLIK contactless registration and credential top-up from payment instrument callbacks.
 * Until isRegistered is set, provisioning and replenish failures are reported as PushResult.Error
 * on the registration bus. The first successful replenish completes registration: it sets the
 * flags, prepares the keystore key and posts PushResult.Success. After registration, replenish
 * outcomes become transaction results on the signal bus, and a low-credential warning sets a flag
 * that the next successful replenish clears.
 */
package com.calnono.one.pl.contactlesspayment.blik.data.events

import eventbus.EventBus
import eventbus.SignalBus
import payment.instrument.InstrumentCredentialsInfo
import payment.instrument.InstrumentErrorInfo
import payment.instrument.InstrumentFailure
import payment.instrument.InstrumentHolder
import payment.instrument.InstrumentStatusInfo
import app.security.keystore.AndroidKeyStoreCompat
import kotlinx.coroutines.launch
import listeners.PaymentListener
import blik.logging.BlikLogger
import blik.contactless.ContactlessEventMapper
import app.blik.contactless4.BlikContactlessPreferences
import blik.result.PushResult
import blik.result.TransactionResult
import app.menu.sections.CoroutineScopeProvider
import blik.contactless2.BlikContactlessManager

class UcpPaymentInstrumentEventListenerImpl(
    private val blikContactlessLocalDataSource: BlikContactlessPreferences,
    private val registrationEventBus: EventBus,
    private val statusMapper: ContactlessEventMapper,
    private val transactionStatusEventBus: SignalBus,
    private val androidKeyStoreCompat: AndroidKeyStoreCompat,
    private val verestroSdk: BlikContactlessManager,
    private val appScope: CoroutineScopeProvider
) : PaymentListener {

    override fun onProvisioningSuccess(event: InstrumentHolder) {
        BlikLogger.logDebug(
            "Provisioning success - payment instrument id: ${event.instrument.id}, " +
                    "credentials count: ${event.instrument.credentialsCount}, " +
                    "status:${event.instrument.status}"
        )
        // Activation runs in a launched coroutine that is not awaited, so this callback returns
        // before activation finishes.
        appScope.computationScope.launch {
            verestroSdk.activateInstrument(event.instrument.id)
        }
    }

    override fun onProvisioningFailed(event: InstrumentErrorInfo) {
        BlikLogger.logError("Provisioning failed - ${event.errorMessage}", event.exception)
        // Once the user is registered, provisioning failures are only logged.
        if (!blikContactlessLocalDataSource.isRegistered) {
            registrationEventBus.post(PushResult.Error(event.exception))
        }
    }

    override fun onReplenishSuccess(event: InstrumentCredentialsInfo) {
        BlikLogger.logDebug("Replenish success - payment instrument id: ${event.instrument.id}")
        // The mapper receives the low-credential flag before it is cleared below. For example,
        // after a LowCredentialWarning it sees true. A null mapping posts nothing.
        statusMapper.mapReplenishSuccessEvent(event, blikContactlessLocalDataSource.isLowCredentials)?.also {
            transactionStatusEventBus.post(it)
        }
        blikContactlessLocalDataSource.run {
            activePaymentInstrumentId = event.instrument.id
            isLowCredentials = false
            // Runs only on the first success. Later successes update the instrument id and clear
            // the low flag but skip this block, so Success is posted once per registration.
            if (!isRegistered) {
                isRegistered = true
                isSelected = true
                isResetSdkRequired = false
                androidKeyStoreCompat.getOrCreateKey("BlikCKey")
                registrationEventBus.post(PushResult.Success)
            }
        }
    }

    override fun onReplenishFailed(event: InstrumentFailure) {
        BlikLogger.logError(
            "Replenish failed - payment instrument id: ${event.instrument.id}",
            event.exception
        )
        if (!blikContactlessLocalDataSource.isRegistered) {
            registrationEventBus.post(PushResult.Error(event.exception))
        } else {
            statusMapper.mapReplenishFailureEvent(event)?.also {
                transactionStatusEventBus.post(it)
                // Only the warning result raises the flag. Any other mapped failure is posted
                // without changing it.
                if (it == TransactionResult.LowCredentialWarning) {
                    blikContactlessLocalDataSource.isLowCredentials = true
                }
            }
        }
    }

    override fun onPaymentStatusChanged(event: InstrumentStatusInfo) {
        BlikLogger.logDebug("Payment status changed - status: ${event.status.name}, payment instrument id: ${event.instrumentId}")
    }
}
