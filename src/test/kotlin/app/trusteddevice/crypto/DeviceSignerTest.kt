/*
 * Builds the device-parameters generator from its generated factory with fixed inputs: a session,
 * device info, the device signer, a fixed UTC clock and a fresh RSA key. The test decrypts the
 * returned parameters with the public key. It expects the timestamped app id header followed by
 * the SHA-256 of the device fields and the payload.
 */
package app.trusteddevice.crypto

import android.util.Base64
import app.pl.trust.TrustedDeviceParamsDataSource.DeviceParamsResult
import app.poland.session.PolandSessionState
import certificate.EncryptionKeyProvider
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.pl.data.feature.session.model.PolandDorsaVikData
import com.calnono.one.pl.data.remote.gartavo.dto.GartaVoInfoDTO
import currency.format.CurrencyLocaleInfo
import gartavo.GartaVoParamsGenerator_Factory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.PrivateKey
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Cipher
import javax.inject.Provider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import valrito.GartaVoProvider

/** The trusted-device parameters signed by the device signer the generator's factory is given. */
@RunWith(RobolectricTestRunner::class)
class DeviceSignerTest {

    /**
     * Using UTC for both the time zone and the calendar keeps the expected stamp independent of
     * the machine's zone.
     */
    private val utc = TimeZone.getTimeZone("UTC")
    private val clock = object : CurrencyLocaleInfo {
        override val locale: Locale get() = Locale.ENGLISH
        override val timeZone: TimeZone get() = utc
        // Each read builds a new calendar at the same instant, so any number of reads gives the
        // same stamp.
        override val calendar: Calendar
            get() = GregorianCalendar(2025, Calendar.JANUARY, 31, 10, 0, 0).apply { timeZone = utc }
    }
    /**
     * A new 2048-bit key pair: the private half goes to the generator and the public half decrypts
     * the result.
     */
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    @Test
    fun `the device parameters are the RSA-signed head of the payload followed by the SHA-256 of its device part`() {
        // The providers are passed positionally in the order of the generated factory's
        // parameters.
        val generator = GartaVoParamsGenerator_Factory.create(
            Provider { fake<PolandSessionState> { name, _ -> if (name == "hasSession") true else PolandDorsaVikData() } },
            Provider {
                object : GartaVoProvider {
                    override val timeOffset: Long get() = 0
                    override val gartaVoInfo: GartaVoInfoDTO get() =
                        GartaVoInfoDTO("Pixel 8", "Google", "device-1", "app-9", "", "", "", "", "")
                }
            },
            Provider<Signer> { DeviceSignerProvider.get() },
            Provider { clock },
            Provider { TimeManagerImpl(clock) },
            Provider { object : EncryptionKeyProvider { override val privateKey: PrivateKey = keys.private } },
        ).get()

        // The cast fails the test with a ClassCastException if the generator returns any result
        // other than Success.
        val result = generator.getDeviceParameters("<amount>10</amount>") as DeviceParamsResult.Success

        // Under PKCS#1 v1.5 padding, decrypting with the public key recovers the bytes the private
        // key produced.
        val signed = Cipher.getInstance("RSA/ECB/PKCS1Padding").run {
            init(Cipher.DECRYPT_MODE, keys.public)
            // NO_WRAP matches a Base64 string without line breaks.
            doFinal(Base64.decode(result.encryptedParameters, Base64.NO_WRAP))
        }
        // The clock's stamp to the millisecond, in angle brackets, followed by the app id tag and
        // its value.
        val head = "<2025-01-31 10:00:00.000><AppId><app-9>".toByteArray()
        val digest = MessageDigest.getInstance("SHA-256")
            .digest("<deviceId><device-1><manufacturer><Google><model><Pixel 8><amount>10</amount>".toByteArray())
        // The signed bytes must be the header bytes followed directly by the 32-byte digest, with
        // nothing in between.
        assertArrayEquals(head + digest, signed)
        assertEquals("app-9", result.appId)
    }
}
