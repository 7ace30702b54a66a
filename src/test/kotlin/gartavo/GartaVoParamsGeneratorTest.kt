/*
 * Tests the device-parameter generator against a clock driven by the mutable `now`, a provider
 * whose device info can be swapped for null, and a signer that numbers its signatures and records
 * every input. Moving `now` forward lets a test cross the reuse window, and the `signed` list
 * shows how many real signings took place. The provider's 1,500 ms offset is added to the clock
 * time, so a call at 10:00:00 UTC is stamped 10:00:01.500. The second test shows that business
 * parameters bypass reuse and that missing device info gives Unavailable.
 */
package gartavo

import app.pl.trust.TrustedDeviceParamsDataSource.DeviceParamsResult
import app.poland.session.PolandSessionState
import app.trusteddevice.crypto.Signer
import certificate.EncryptionKeyProvider
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.pl.data.feature.session.model.PolandDorsaVikData
import com.calnono.one.pl.data.remote.gartavo.dto.GartaVoInfoDTO
import currency.format.CurrencyLocaleInfo
import java.security.PrivateKey
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import valrito.GartaVoProvider

/** The trusted-device parameters the BLIK and transfer requests send: signed once, reused for a minute. */
class GartaVoParamsGeneratorTest {

    private val utc = TimeZone.getTimeZone("UTC")
    /**
     * The start time is 10:00:00 UTC on 31 January. It is a var that the clock reads on every
     * request, so a test advances time simply by adding milliseconds.
     */
    private var now = GregorianCalendar(2025, Calendar.JANUARY, 31, 10, 0, 0).apply { timeZone = utc }.timeInMillis
    private val clock = object : CurrencyLocaleInfo {
        override val locale: Locale get() = Locale.ENGLISH
        override val timeZone: TimeZone get() = utc
        // A new Calendar is built on each read from the current `now`, so every call sees the time
        // the test last set.
        override val calendar: Calendar get() = Calendar.getInstance(utc).apply { timeInMillis = now }
    }
    /**
     * Holds every input handed to the signer, in call order. Its size also numbers the next
     * signature, so "signature-2" proves a second signing happened.
     */
    private val signed = mutableListOf<Signer.Input>()
    private val session = PolandDorsaVikData()
    /**
     * The device info the provider returns. The model, manufacturer, device id and app id reappear
     * in the signed input, and the second test sets this to null.
     */
    private var info: GartaVoInfoDTO? = GartaVoInfoDTO("Pixel 8", "Google", "device-1", "app-9", "", "", "", "", "")

    /**
     * The session fake answers true to hasSession and returns the session data object for any
     * other call.
     */
    private val generator = GartaVoParamsGenerator_Factory.newInstance(
        fake<PolandSessionState> { name, _ -> if (name == "hasSession") true else session },
        object : GartaVoProvider {
            // Added to the clock time to form the parameters' timestamp: 10:00:00 plus 1,500 ms
            // gives 10:00:01.500.
            override val timeOffset: Long get() = 1_500
            override val gartaVoInfo: GartaVoInfoDTO? get() = info
        },
        object : Signer {
            // Names the signature from the number of earlier inputs plus one, then records this
            // input.
            override fun sign(input: Signer.Input): String = "signature-${signed.size + 1}".also { signed += input }
        },
        clock,
        TimeManagerImpl(clock),
        object : EncryptionKeyProvider {
            override val privateKey: PrivateKey = object : PrivateKey {
                override fun getAlgorithm() = "RSA"
                override fun getFormat() = "PKCS#8"
                override fun getEncoded() = ByteArray(0)
            }
        },
    )

    @Test
    fun `the parameters are signed once with the device's data and reused until a minute has passed`() {
        val first = generator.getDeviceParameters()

        // The returned timestamp uses the ISO form with a T, while the signed input below uses a
        // space. Both carry the 1.5 s offset.
        assertEquals(DeviceParamsResult.Success("signature-1", "2025-01-31T10:00:01.500", "app-9"), first)
        assertEquals(
            listOf("device-1", "app-9", "2025-01-31 10:00:01.500", "Pixel 8", "Google", ""),
            signed.single().run { listOf(deviceId, appId, deviceParamsTimestamp, model, manufacturer, businessParams) }
        )

        // 30 s later the result is still reused: it is equal to the first, and the signer is not
        // called again.
        now += 30_000
        assertEquals(first, generator.getDeviceParameters())

        // Now 61 s after the first signing, so the parameters are signed again: 10:01:01 plus 1.5
        // s gives 10:01:02.500.
        now += 31_000
        assertEquals(DeviceParamsResult.Success("signature-2", "2025-01-31T10:01:02.500", "app-9"), generator.getDeviceParameters())
    }

    @Test
    fun `business parameters are always signed anew, and no device data gives no parameters`() {
        generator.getDeviceParameters("<amount>10</amount>")
        generator.getDeviceParameters("<amount>10</amount>")
        // The same business string, passed twice, reached the signer both times.
        assertEquals(listOf("<amount>10</amount>", "<amount>10</amount>"), signed.map { it.businessParams })

        info = null
        // Without device info the generator returns Unavailable rather than signing.
        assertEquals(DeviceParamsResult.Unavailable, generator.getDeviceParameters())
    }
}
