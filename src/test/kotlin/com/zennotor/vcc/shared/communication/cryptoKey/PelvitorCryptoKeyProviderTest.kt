/*
 * Runs setupCryptoKeys with a key source that hands the given keys straight to its callback and an
 * interaction that records each call as its name plus whether its argument was those keys or true.
 */
package com.zennotor.vcc.shared.communication.cryptoKey

import com.calnono.flame.testing.fake
import com.zennotor.util.Action1
import com.zennotor.vcc.android.rest.EncryptionIntializationInfo
import org.junit.Assert.assertEquals
import org.junit.Test

/** The party's crypto keys are stored on the interaction and marked ready; keys with an empty part are refused. */
class PelvitorCryptoKeyProviderTest {

    /**
     * onErrorReturn turns an error into the result value, so a failure is compared by exception
     * class instead of being thrown by blockingGet.
     */
    private fun setUp(keys: EncryptionIntializationInfo): Pair<List<String>, Any> {
        val stored = mutableListOf<String>()
        val result = PelvitorCryptoKeyProvider(fake { _, args -> @Suppress("UNCHECKED_CAST") (args[0] as Action1<EncryptionIntializationInfo>).call(keys); null },
            fake { name, args -> stored += name + " " + (args[0] === keys || args[0] == true); null })
            .setupCryptoKeys().map<Any> { it }.onErrorReturn { it }.blockingGet()
        return stored to result
    }

    @Test
    fun keysAreStoredBeforeTheyAreMarkedReady() {
        val keys = EncryptionIntializationInfo().apply { hmacKey = byteArrayOf(1); symmetricKey = byteArrayOf(2) }
        // Keys are set first, then marked ready, and the result is true.
        assertEquals(listOf("setEncryptionInitializationInfo true", "setEncryptionInitializationInfoReady true") to true, setUp(keys))
    }

    @Test
    fun emptySymmetricKeyIsMissing() {
        // The hmac key is present, yet the empty symmetric key alone refuses the keys and nothing
        // is stored.
        val (stored, result) = setUp(EncryptionIntializationInfo().apply { hmacKey = byteArrayOf(1); symmetricKey = byteArrayOf() })
        assertEquals(emptyList<String>() to MissingCryptoKeysException::class.java, stored to result.javaClass)
    }
}
