package com.zennotor.vcc.android.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.zennotor.vcc.android.helpers.DeviceInfoHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The SMS code the video SDK's portal authorization reads (DeviceInfoHelper.getIncomingSmsCode): an incoming SMS is
 * searched for an eight-digit code standing on its own, the code of the first broadcast that carries one is kept with
 * its sender (of one broadcast's parts, the last with a code), and while a code is kept later messages are ignored.
 */
@RunWith(RobolectricTestRunner::class)
class IncomingSmsReceiverTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** A GSM SMS-DELIVER PDU from [sender] (international digits) with [text] in UCS-2. */
    private fun pdu(sender: String, text: String): ByteArray {
        val digits = if (sender.length % 2 == 1) sender + "F" else sender
        val address = digits.chunked(2).map { ((it[1].digitToInt(16) shl 4) or it[0].digitToInt(16)).toByte() }
        val body = text.toByteArray(Charsets.UTF_16BE)
        return byteArrayOf(0x00, 0x04, sender.length.toByte(), 0x91.toByte()) + address + byteArrayOf(0x00, 0x08) +
            byteArrayOf(0x62, 0x21, 0x61, 0x21, 0x43, 0x65, 0x00) + byteArrayOf(body.size.toByte()) + body
    }

    private fun receive(vararg parts: Pair<String, String>) = IncomingSmsReceiver().onReceive(context,
        Intent("android.provider.Telephony.SMS_RECEIVED").putExtras(Bundle().apply {
            putSerializable("pdus", parts.map { (sender, text) -> pdu(sender, text) }.toTypedArray<Any>())
        }))

    private fun keptSender() = context.getSharedPreferences(IncomingSmsReceiver.IncomingSmsReceiverTag, Context.MODE_PRIVATE)
        .getString(IncomingSmsReceiver.IncomingSmsReceiverNumberTag, null)

    @Test
    fun anEightDigitCodeIsKeptForTheAuthorization() {
        receive("48600100200" to "Your video session code: 12345678 do not share it")

        assertEquals("12345678", DeviceInfoHelper.getIncomingSmsCode(context))
        assertEquals("+48600100200", keptSender())
    }

    @Test
    fun onlyACodeStandingOnItsOwnCounts() {
        receive("48600100200" to "123456789")
        receive("48600100200" to "abc12345678")
        receive("48600100200" to "1234567 is seven")
        // Punctuation next to the digits is not a boundary.
        receive("48600100200" to "code 12345678.")
        assertNull(DeviceInfoHelper.getIncomingSmsCode(context))

        receive("48600100200" to "87654321")
        assertEquals("87654321", DeviceInfoHelper.getIncomingSmsCode(context))
    }

    @Test
    fun aKeptCodeIsNotReplacedByLaterMessages() {
        // Within one broadcast each part is read on its own: the last part with a code wins.
        receive("48600100200" to "code 11111111", "48600999888" to "code 22222222")
        assertEquals("22222222", DeviceInfoHelper.getIncomingSmsCode(context))

        receive("48600777666" to "code 33333333")
        assertEquals("22222222", DeviceInfoHelper.getIncomingSmsCode(context))
        assertEquals("+48600999888", keptSender())
    }
}
