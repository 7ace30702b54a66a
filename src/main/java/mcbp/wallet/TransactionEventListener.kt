/*
 * Callbacks for payment transaction events: aborts and failures per card with their exception,
 * contactless log storage and sending, the start of a contactless payment, and an authentication
 * timer reported in seconds remaining.
 */
package mcbp.wallet

import app.common.kotlin.ApiMarker as c_2
import app.transaction.TransactionContext
import payment.card.CardInfo
import pl.tallatia.sdk.mdes.mc.facade.model.McbpAbortReason

interface TransactionEventListener {
    fun onTransactionAborted(mcbpCard: CardInfo, abortReason: McbpAbortReason, exception: Exception)
    fun onTransactionFailed(mcbpCard: CardInfo, exception: Exception)
    fun onContactlessLogStored(mcbpCard: CardInfo, contactlessLog: TransactionContext)
    fun onContactlessLogSent(mcbpCard: CardInfo, contactlessLog: TransactionContext)
    @c_2
    fun onAuthTimerExpired()
    @c_2
    fun onAuthTimerStarted(secondsRemaining: Int)
    @c_2
    fun onAuthTimerUpdated(secondsRemaining: Int)
    fun onContactlessPaymentStarted()
}
