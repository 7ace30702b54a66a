/*
 * Answers a contactless decision with advice. The mapper combines the decision with the current
 * device security state and biometric status, and any resulting transaction event is posted on the
 * signal bus. Security-issue results also clear the stored selection flag.
 */
package com.calnono.one.pl.contactlesspayment.blik.data.events

import app.contactless.advice.ContactlessDecision
import eventbus.SignalBus
import eu.pelravex.vas.checkout2.PaymentSettings
import blik.contactless.ContactlessEventMapper
import pl.tallatia.module.ucp.api.facade.models.contactless.ContactlessAdvice
import app.blik.contactless4.BlikContactlessPreferences
import blik.result.TransactionResult
import security.state.SecuritySnapshot

class ContactlessAdviceProvider(
    private val deviceSecurityChecks: SecuritySnapshot,
    private val transactionStatusMapper: ContactlessEventMapper,
    private val transactionEventBus: SignalBus,
    private val blikContactlessLocalDataSource: BlikContactlessPreferences
) : PaymentSettings {

    /**
     * The event is posted before the flag changes. Only the root and screen-lock results in
     * securityIssueResults set isSelected to false; other results leave it unchanged.
     */
    private fun handleTransactionEvent(transactionEvent: TransactionResult) {
        transactionEventBus.post(transactionEvent)
        if (transactionEvent in securityIssueResults) {
            blikContactlessLocalDataSource.isSelected = false
        }
    }

    /**
     * The advice is returned even when the mapped wrapper has no event. In that case nothing is
     * posted and no flag changes.
     */
    override fun provideAdvice(event: ContactlessDecision): ContactlessAdvice {
        return transactionStatusMapper
            .mapFinalDecisionEvent(
                event,
                deviceSecurityChecks.securityState,
                deviceSecurityChecks.biometricStatus
            )
            .also { wrapper ->
                wrapper.event?.also { handleTransactionEvent(it) }
            }.advice
    }

    companion object {
        private val securityIssueResults = listOf(
            TransactionResult.SecurityIssueRootError,
            TransactionResult.SecurityIssueScreenBlockError
        )
    }
}
