package hw

import app.trusteddevice.crypto.CipherUtils
import android.util.Base64
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PinCryptoServiceTest {

    @Test
    fun changePinReEncryptsTheStoredUserKeyUnderTheNewPin() {
        val service = PinCryptoServiceProvider.get()
        val userKey = ByteArray(32) { it.toByte() }
        val stored = Base64.encodeToString(
            CipherUtils.encryptAes(userKey, service.createTrustedDevicePinKey("app-1", "1234")), Base64.NO_WRAP
        )

        val changed = service.changePinEncryptedKey("app-1", "1234", "9876", stored)

        assertArrayEquals(userKey, CipherUtils.decryptAes(changed, service.createTrustedDevicePinKey("app-1", "9876")))
    }
}
