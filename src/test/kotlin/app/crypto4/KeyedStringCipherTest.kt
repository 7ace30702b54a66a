/*
 * Checks KeyedStringCipher with AesCipher under Robolectric: text encrypts to something different
 * and decrypts back, and text the cipher cannot decrypt gives null.
 */
package app.crypto4

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyedStringCipherTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun encryptsWithTheInstallationKeyAndDecryptsBack() {
        val cipher = KeyedStringCipher(context, AesCipher())
        val sealed = cipher.encrypt("PIN 1234")
        assertNotEquals("PIN 1234", sealed)
        // A second instance decrypts the result, so the key does not belong to the first cipher
        // object.
        assertEquals("PIN 1234", KeyedStringCipher(context, AesCipher()).decrypt(sealed))
    }

    @Test
    fun undecryptableTextGivesNull() {
        // A failed decryption returns null instead of throwing.
        assertNull(KeyedStringCipher(context, AesCipher()).decrypt("bm90IGNpcGhlcg=="))
    }
}
