/*
 * Checks how ContactlessPaymentCallback ends a contactless payment. A fake session records each
 * call by name, keeps the TransactionData given to saveTransaction and can be set to reject it. A
 * fake listener records its callbacks and checks that it receives the same session. The expected
 * order is logging (issuer name, then save), then deactivate and resetSession, then the listener.
 * An outcome needing wallet action skips the log, and a rejected save does not stop the steps
 * after it.
 */
package com.sylatix.mpsdk.implementation

import com.calnono.flame.testing.fake
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TerminalTechnology
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionOutcome
import com.sylatix.mpsdk.componentinterface.database.exception.InvalidInput
import keystore.TransactionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import payment.wallet.ContactlessPaymentListener
import pdfBase64.AdviceOptions
import pdfBase64.PaymentResult

class ContactlessPaymentCallbackTest {

    private val calls = mutableListOf<String>()
    private val saved = mutableListOf<TransactionData>()
    /**
     * Set to true to make saveTransaction throw InvalidInput, so a test can show the session still
     * ends after the log fails.
     */
    private var saveFails = false

    private val session: PaymentSession = fake { name, args ->
        calls += name
        when (name) {
            "getIssuerName" -> "card-1"
            "saveTransaction" -> {
                if (saveFails) throw InvalidInput("rejected")
                saved += args[0] as TransactionData
                null
            }
            else -> null
        }
    }

    private val listener: ContactlessPaymentListener = fake { name, args ->
        calls += name
        assertSame(session, args[0])
        null
    }

    /**
     * Builds a fake result. The amount value bytes 00 12 50 read back as packed BCD 1250, and the
     * amount's other field, 09 78, as 978. Every other result getter gives two bytes.
     */
    private fun result(outcome: TransactionOutcome): PaymentResult {
        val amount: PaymentResult.Amount = fake { name, _ ->
            if (name == "getValue") byteArrayOf(0x00, 0x12, 0x50) else byteArrayOf(0x09, 0x78)
        }
        val options: AdviceOptions = fake { _, _ -> TerminalTechnology.CONTACTLESS_EMV }
        return fake { name, _ ->
            when (name) {
                "getOutcome" -> outcome
                "getAmount" -> amount
                "getAdviceOptions" -> options
                else -> byteArrayOf(1, 2)
            }
        }
    }

    @Test
    fun onlineAuthorizationIsLoggedThenSessionClosedAndListenerTold() {
        val result = result(TransactionOutcome.AUTHORIZE_ONLINE)
        ContactlessPaymentCallback(session, listener).onPaymentCompleted(result)

        assertEquals(listOf("getIssuerName", "saveTransaction", "deactivate", "resetSession", "onContactlessPaymentCompleted"), calls)
        val entry = saved.single()
        assertEquals("card-1", entry.name)
        assertEquals(1250L, entry.amount)
        assertEquals(978, entry.currencyCode)
        assertEquals(1.toByte(), entry.type)
    }

    @Test
    fun walletActionIsNotLoggedButStillEndsTheSession() {
        ContactlessPaymentCallback(session, listener).onPaymentCompleted(result(TransactionOutcome.WALLET_ACTION_REQUIRED))

        assertEquals(listOf("deactivate", "resetSession", "onContactlessPaymentCompleted"), calls)
    }

    @Test
    fun abortLogsAnEmptyRecordAndARejectedLogStillEndsTheSession() {
        ContactlessPaymentCallback(session, listener).onPaymentAborted(AbortReason.TERMINAL_ERROR, null)
        val entry = saved.single()
        // The abort record carries type 6 and a zero amount, because no payment result comes with
        // it.
        assertEquals(6.toByte(), entry.type)
        assertEquals(0L, entry.amount)

        // Clearing the call log isolates the second abort. Its save throws, yet deactivate,
        // resetSession and the listener still follow in order.
        calls.clear()
        saveFails = true
        ContactlessPaymentCallback(session, listener).onPaymentAborted(AbortReason.CARD_ERROR, null)
        assertEquals(listOf("getIssuerName", "saveTransaction", "deactivate", "resetSession", "onContactlessPaymentAborted"), calls)
    }
}
