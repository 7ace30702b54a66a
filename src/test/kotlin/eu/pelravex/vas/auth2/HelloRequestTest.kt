/*
 * Builds a VasContext over the Robolectric application, an in-memory storage and a fake
 * AppSettings. It then reads the first query of HelloRequest.create() and checks the values it was
 * filled with. Each test starts a new context, and the shared VasContext instance is cleared
 * afterwards.
 */
package eu.pelravex.vas.auth2

import android.app.Application
import android.os.Build
import androidx.test.core.app.ApplicationProvider
import com.calnono.flame.testing.fake
import config.AppSettings
import eu.pelravex.vas.impl.VasContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.MemoryStorage
import java.util.Locale

/**
 * The marketplace's opening request (HELLO) as it is built from the running marketplace's context: it carries the
 * installation code stored for this installation, the application, platform, device and language it runs with; without
 * a usable stored code (none, or one that is not plain ASCII) the fixed fallback code goes instead.
 */
@RunWith(RobolectricTestRunner::class)
class HelloRequestTest {

    private lateinit var context: VasContext

    /**
     * The fake answers by method name. The nested ApiConfig gives "7" for getApiVersion and false
     * for anything else, AppInfo gives "test" for names it does not list, and unknown settings
     * give null.
     */
    private fun settings(): AppSettings = fake { name, _ ->
        when (name) {
            "getSdkVersion" -> "25.2.0"
            "getApiConfig" -> fake<AppSettings.ApiConfig> { n, _ -> if (n == "getApiVersion") "7" else false }
            "getAppInfo" -> fake<AppSettings.AppInfo> { n, _ ->
                when (n) {
                    "getAppName" -> "Marketplace"
                    "getAppVersion" -> "4.1"
                    else -> "test"
                }
            }
            "getLocale" -> Locale("pl", "PL")
            else -> null
        }
    }

    @Before
    fun start() {
        context = VasContext(ApplicationProvider.getApplicationContext<Application>(), settings(), MemoryStorage())
    }

    /**
     * Clears the shared instance so that no test sees the context of the one before it.
     */
    @After
    fun dropContext() = VasContext.setInstance(null)

    private fun hello() = HelloRequest.create().allQueries[0]

    @Test
    fun theHelloCarriesTheInstallationAndDevice() {
        // The code is stored before create() is called, so the query reads it from the key store.
        context.keyStore.installationCode = "INST-0042"

        val request = HelloRequest.create()
        val hello = request.allQueries[0]

        assertEquals("INST-0042", hello.getValue("InstallationCode"))
        assertEquals("Marketplace", hello.getValue("AppName"))
        assertEquals("AND", hello.getValue("PlatformCode"))
        assertEquals("4.1", hello.getValue("AppVer"))
        assertEquals(Build.MANUFACTURER, hello.getValue("Manufacturer"))
        assertEquals(Build.MODEL, hello.getValue("Model"))
        assertEquals(Build.VERSION.RELEASE, hello.getValue("Firmware"))
        assertEquals("25.2.0", hello.getValue("MobileSdkVer"))
        // The language code is the plain language of the pl_PL locale, without the country.
        assertEquals("pl", request.languageCode)
    }

    @Test
    fun withoutAUsableStoredCodeTheFallbackCodeIsSent() {
        // No code has been stored yet at this point; the fallback is read first so it can be
        // compared against.
        val withoutCode = hello().getValue("InstallationCode") as String
        assertFalse(withoutCode.isEmpty())

        context.keyStore.installationCode = "kod-łódź"
        val nonAscii = hello().getValue("InstallationCode")

        // The non-ASCII code is passed over, so the same fallback goes out as with no code at all.
        assertEquals(withoutCode, nonAscii)
        assertNotEquals("kod-łódź", nonAscii)
    }
}
