/*
 * Drives CryptogramProvider against a fake session that hands out one fake credential key and
 * reports key status updates into a blocking queue. The key answers getAtc with 26 and reads its
 * other fields from keyData, which each test fills before building the provider. A contactless
 * request returns the counter as two bytes plus three of the key's data fields, then resets and
 * deactivates, and marks the key used. A DSRP request whose PIN step throws gives no keys but
 * still uses the key up. The scope checker passed in accepts only CONTACTLESS.
 */
package com.sylatix.mpsdk.implementation

import app.payment.card2.CardTransactionState
import app.payment.crypto.PinChange
import app.payment.crypto.TransactionCrypto
import app.payment.model.ByteSupplier
import com.calnono.flame.testing.fake
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange
import com.sylatix.mpsdk.componentinterface.CardCvmModel
import com.sylatix.mpsdk.componentinterface.CardholderValidator
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.wallet.CredentialsScopeChecker

@RunWith(RobolectricTestRunner::class)
class CryptogramProviderTest {

    /**
     * Collects (ATC, status) pairs from updateKeyStatus. Polling with a ten-second limit lets the
     * test wait for an update made off the test thread.
     */
    private val marked = LinkedBlockingQueue<Pair<Int, SingleUseKeyStatus.Status>>()
    private val calls: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private var keyData: Map<String, ByteArray> = emptyMap()

    private val key: CardTransactionState = fake { name, _ ->
        calls += name
        when (name) {
            "getAtc" -> 26
            "reset" -> null
            else -> keyData[name]
        }
    }

    private fun session(validator: CardholderValidator): PaymentSession = fake { name, args ->
        calls += name
        when (name) {
            "loadCredentials" -> key
            "getCardholderValidator" -> validator
            "getCvmModel2" -> CardCvmModel.CDCVM_ALWAYS
            "updateKeyStatus" -> marked.put(args[0] as Int to args[1] as SingleUseKeyStatus.Status)
            else -> null
        }
    }

    private val crypto: TransactionCrypto = fake()
    private val onlyContactless: CredentialsScopeChecker = fake { _, args -> args[0] == CredentialsScope.CONTACTLESS }

    @Test
    fun contactlessKeysComeFromTheLoadedKeyWhichIsThenMarkedUsed() {
        keyData = mapOf(
            "getIccData" to byteArrayOf(1), "getDataAuthCode" to byteArrayOf(2), "getCardholderData" to byteArrayOf(3)
        )
        val provider = CryptogramProvider(session(CardholderValidator.MOBILE_PIN), crypto, null, onlyContactless)

        assertTrue(provider.hasCredentials(CredentialsScope.CONTACTLESS))
        val keys = provider.getKeysFor(CredentialsScope.CONTACTLESS)

        // The first key is the ATC 26 as two big-endian bytes, 0x001A. The other three are the
        // key's ICC data, data auth code and cardholder data, in that order.
        assertArrayEquals(byteArrayOf(0x00, 0x1A), keys.firstKey)
        assertArrayEquals(byteArrayOf(1), keys.secondKey)
        assertArrayEquals(byteArrayOf(2), keys.thirdKey)
        assertArrayEquals(byteArrayOf(3), keys.fourthKey)
        assertTrue(calls.containsAll(listOf("reset", "deactivate")))
        assertEquals(26 to SingleUseKeyStatus.Status.USED_FOR_CONTACTLESS, marked.poll(10, TimeUnit.SECONDS))
        // The key is used up after one request: asking again for the same scope returns null.
        assertNull(provider.getKeysFor(CredentialsScope.CONTACTLESS))
    }

    @Test
    fun dsrpKeyWhosePinDerivationFailsGivesNoKeysYetIsUsedUp() {
        keyData = mapOf("getSignedData" to byteArrayOf(4), "getCryptogram" to byteArrayOf(5))
        val pin: PinChange = fake { name, _ -> if (name == "getEncryptedCurrentPin") ByteSupplier { byteArrayOf(9) } else null }
        // Every call on this crypto throws GeneralSecurityException, so work on the encrypted
        // current PIN cannot succeed.
        val failing: TransactionCrypto = fake { _, _ -> throw GeneralSecurityException("no key") }
        val provider = CryptogramProvider(session(CardholderValidator.MOBILE_PIN), failing, pin, onlyContactless)

        // With the checker accepting only CONTACTLESS, DSRP reports blocked and CONTACTLESS does
        // not.
        assertTrue(provider.isBlocked(TransactionRange.LOW_VALUE, CredentialsScope.DSRP))
        assertFalse(provider.isBlocked(TransactionRange.HIGH_VALUE, CredentialsScope.CONTACTLESS))
        assertTrue(provider.hasCredentials(CredentialsScope.DSRP))
        // The failed PIN step yields null keys, yet the key is still marked USED_FOR_DSRP under
        // its ATC.
        assertNull(provider.getKeysFor(CredentialsScope.DSRP))
        assertEquals(26 to SingleUseKeyStatus.Status.USED_FOR_DSRP, marked.poll(10, TimeUnit.SECONDS))
    }
}
