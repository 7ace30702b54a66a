package com.zennotor.vcc.shared.security

import com.zennotor.vcc.android.rest.EncryptionIntializationInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import serialization2.SerializationStream

/** The consultation channel's messages: encrypted with a fresh IV and signed, read back intact; a changed byte fails the signature check. */
@RunWith(RobolectricTestRunner::class) // the device's crypto provider (Conscrypt) takes the key spec the code names
class EncryptionHandlerTest {

    private val keys = EncryptionIntializationInfo().apply { hmacKey = ByteArray(32) { it.toByte() }; symmetricKey = ByteArray(32) { (31 - it).toByte() } }

    private fun stream(bytes: ByteArray) = SerializationStream.createGrowable("test").apply { writeBytes(bytes, 0, bytes.size) }

    @Test
    fun aSignedMessageDecryptsAndATamperedOneIsRefused() {
        val handler = EncryptionHandler(keys, false)
        val sealed = SerializationStream.createGrowable("out").also { handler.encryptAndHash(stream("hello consultant".toByteArray()), it) }.remainingBytes
        val opened = SerializationStream.createGrowable("plain").also { handler.verifyHashAndDecrypt(stream(sealed), it) }
        assertEquals("hello consultant", String(opened.remainingBytes))
        sealed[20] = (sealed[20] + 1).toByte()
        val error = runCatching { handler.verifyHashAndDecrypt(stream(sealed), SerializationStream.createGrowable("x")) }.exceptionOrNull()
        assertEquals("Hash values don't match - original", error?.message)
    }
}
