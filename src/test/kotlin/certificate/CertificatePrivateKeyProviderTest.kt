package certificate

import app.certificate.CertificateGeneratorProvider
import app.devicesecurity.SigningKeyManagerProvider
import app.pl.trust.TrustedDeviceParamsDataSource.DeviceParamsResult
import app.poland.session.PolandSessionState
import app.trusteddevice.crypto.DeviceSignerProvider
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.pl.data.feature.session.model.PolandDorsaVikData
import com.calnono.one.pl.data.remote.gartavo.dto.GartaVoInfoDTO
import currency.format.CurrencyLocaleInfo
import gartavo.GartaVoParamsGenerator_Factory
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.Security
import java.security.cert.Certificate
import java.util.Calendar
import java.util.Date
import java.util.Enumeration
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import valrito.GartaVoProvider

/** The trusted-device parameters are signed with the device key the signing-key manager keeps in the keystore. */
class CertificatePrivateKeyProviderTest {

    @Before
    fun installKeyStore() {
        Security.addProvider(MemoryAndroidKeyStore)
    }

    @After
    fun removeKeyStore() {
        Security.removeProvider(MemoryAndroidKeyStore.name)
        MemoryKeyStoreSpi.store.load(null, null)
    }

    @Test
    fun `device parameters are signed only once a device key is stored`() {
        val signingKeys = SigningKeyManagerProvider.create(CertificateGeneratorProvider)
        val utc = TimeZone.getTimeZone("UTC")
        val clock = object : CurrencyLocaleInfo {
            override val locale: Locale get() = Locale.ENGLISH
            override val timeZone: TimeZone get() = utc
            override val calendar: Calendar get() = Calendar.getInstance(utc)
        }
        val generator = GartaVoParamsGenerator_Factory.newInstance(
            fake<PolandSessionState> { name, _ -> if (name == "hasSession") true else PolandDorsaVikData() },
            object : GartaVoProvider {
                override val timeOffset: Long get() = 0
                override val gartaVoInfo: GartaVoInfoDTO get() = GartaVoInfoDTO("Pixel 8", "Google", "device-1", "app-9", "", "", "", "", "")
            },
            DeviceSignerProvider.get(),
            clock,
            TimeManagerImpl(clock),
            PrivateKeyProviderFactory.create(signingKeys).get(),
        )

        assertEquals(DeviceParamsResult.Unavailable, generator.getDeviceParameters("<a>1</a>"))

        val manager = signingKeys.get()
        val keyPair = manager.generateKeyPair()
        manager.storePrivateKey(keyPair.private, manager.createSelfSignedCertificate(keyPair))

        val result = generator.getDeviceParameters("<a>1</a>")
        assertTrue(result is DeviceParamsResult.Success && result.encryptedParameters.isNotEmpty())
    }

    /** The JVM has no AndroidKeyStore: one in memory, over PKCS12 with a fixed password. */
    private object MemoryAndroidKeyStore : Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests") {
        private fun readResolve(): Any = MemoryAndroidKeyStore
        init {
            put("KeyStore.AndroidKeyStore", MemoryKeyStoreSpi::class.java.name)
        }
    }

    class MemoryKeyStoreSpi : KeyStoreSpi() {
        companion object {
            private val password = "test".toCharArray()
            val store: KeyStore = KeyStore.getInstance("PKCS12").apply { load(null, null) }
        }
        override fun engineGetKey(alias: String, pw: CharArray?): Key? = store.getKey(alias, password)
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = store.getCertificateChain(alias)
        override fun engineGetCertificate(alias: String): Certificate? = store.getCertificate(alias)
        override fun engineGetCreationDate(alias: String): Date? = store.getCreationDate(alias)
        override fun engineSetKeyEntry(alias: String, key: Key, pw: CharArray?, chain: Array<Certificate>?) =
            store.setKeyEntry(alias, key, password, chain)
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) =
            store.setKeyEntry(alias, key, chain)
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = store.setCertificateEntry(alias, cert)
        override fun engineDeleteEntry(alias: String) = store.deleteEntry(alias)
        override fun engineAliases(): Enumeration<String> = store.aliases()
        override fun engineContainsAlias(alias: String): Boolean = store.containsAlias(alias)
        override fun engineSize(): Int = store.size()
        override fun engineIsKeyEntry(alias: String): Boolean = store.isKeyEntry(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = store.isCertificateEntry(alias)
        override fun engineGetCertificateAlias(cert: Certificate): String? = store.getCertificateAlias(cert)
        override fun engineStore(stream: OutputStream?, pw: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, pw: CharArray?) = Unit
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            store.getEntry(alias, KeyStore.PasswordProtection(password))
    }
}
