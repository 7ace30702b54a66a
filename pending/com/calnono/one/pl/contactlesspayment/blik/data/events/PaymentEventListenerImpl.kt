/*
 * Reacts to contactless payment callbacks by logging them and by turning abort and completion
 * events into transaction results, which the mapper produces and the signal bus carries. It also
 * writes to the shared preferences: an abort that maps to a deactivated failure requests an SDK
 * reset, and every completion stores its time. The start callback sets the PIN on the manager. The
 * auth-required callback posts a fixed result without using the mapper.
 */
package com.calnono.one.pl.contactlesspayment.blik.data.events

import eventbus.SignalBus
import listeners.PaymentHandler
import blik.logging.BlikLogger
import blik.contactless.ContactlessEventMapper
import app.blik.contactless4.BlikContactlessPreferences
import blik.result.TransactionResult
import blik.contactless2.BlikContactlessManager
import app.common.time.Timestamped
import payment.contactless.ContactlessResult
import payment.contactless.Countdown
import payment.contactless.TransactionAbort
import payment.contactless.TransactionContext
import payment.contactless.TransactionFailure

class PaymentEventListenerImpl(
    private val statusMapper: ContactlessEventMapper,
    private val transactionStatusEventBus: SignalBus,
    private val blikContactlessLocalDataSource: BlikContactlessPreferences,
    private val verestroSdk: BlikContactlessManager,
    private val timeProvider: Timestamped
) : PaymentHandler {

    override fun onPaymentIncident(event: TransactionFailure) {
        BlikLogger.logError("Payment incident", event.exception)
    }

    /**
     * Accepted events are ignored: nothing is logged or posted.
     */
    override fun onPaymentAccepted(event: Countdown) {}

    override fun onPaymentAborted(event: TransactionAbort) {
        BlikLogger.logError(
            "Payment aborted - reason: ${event.abortReason.name}", event.exception
        )
        statusMapper.mapPaymentAbortedEvent(event).also { transactionStatus ->
            transactionStatusEventBus.post(transactionStatus)
            // The result is posted first. The reset flag is then raised only for the deactivated
            // failure; other abort results leave the preferences unchanged.
            if (transactionStatus == TransactionResult.DeactivatedTransactionFailure) {
                blikContactlessLocalDataSource.isResetSdkRequired = true
            }
        }
    }

    override fun onAuthRequired(event: TransactionContext) {
        BlikLogger.logDebug("Auth required")
        transactionStatusEventBus.post(TransactionResult.AuthorizationRequired)
    }

    override fun onPaymentCompleted(event: ContactlessResult) {
        BlikLogger.logError(
            "Payment completed - result: ${event.result.name}, " +
                    "amountMinor: ${event.data.amountMinor}, " +
                    "currencyCode: ${event.data.currencyCode}, " +
                    "currencyNumber: ${event.data.currencyNumber}"
        )
        // The time is stored before the mapped result is posted, so code that reacts to the post
        // reads the new value.
        blikContactlessLocalDataSource.lastPaymentTimestamp = timeProvider.timeMillis
        statusMapper.mapPaymentCompletedEvent(event).also {
            transactionStatusEventBus.post(it)
        }
    }

    override fun onContactlessPaymentStarted() {
        BlikLogger.logDebug("Contactless payment start")
        verestroSdk.setPin()
    }
}
