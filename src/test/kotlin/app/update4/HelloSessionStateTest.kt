/*
 * Builds a VasContext over an in-memory store and sends a real HelloOperation through Retrofit to
 * a MockWebServer that replies with a canned envelope. It then hands the answer to
 * SessionStateHandler with list-backed callbacks. Each test checks the request body or the
 * resulting state of the context's local objects, key store, error message listeners and retry
 * counter. After each test the shared VasContext instance is cleared and the server shut down, so
 * no state reaches the next test.
 */
package app.update4

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.json.JsonSupport
import com.calnono.flame.testing.fake
import com.google.gson.JsonParser
import config.AppSettings
import eu.pelravex.vas.auth.Level
import eu.pelravex.vas.auth2.HelloApi
import eu.pelravex.vas.auth2.HelloOperation
import eu.pelravex.vas.entity.ClassRegistry
import eu.pelravex.vas.impl.VasContext
import eu.pelravex.vas.query.AsyncCallAdapterFactory
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import operation.binding.ResultListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import storage.MemoryStorage
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The marketplace's opening HELLO sent to its server (on loopback) and its answer taken into the running marketplace's
 * session, as the login flow wires the session handler: a checked answer sets the session's level from the registered
 * flag, its token from the hello's language and stores and announces the installation code the answer gives, then
 * reaches the caller; an answer that says the update was skipped clears the installation, resets the session and runs
 * the retry action instead.
 */
@RunWith(RobolectricTestRunner::class)
class HelloSessionStateTest {

    /**
     * One server per test instance; the request and answer never leave loopback.
     */
    private val server = MockWebServer()
    private lateinit var context: VasContext
    private val delivered = mutableListOf<AppUpdateInfo>()
    private val announced = mutableListOf<String?>()
    private var retries = 0

    /**
     * Fakes AppSettings by method name: SDK version "25.2.0", API version "7" (any other ApiConfig
     * call gets false), "test" for every AppInfo getter, and locale pl_PL. Any other call gets
     * null.
     */
    private fun settings(): AppSettings = fake { name, _ ->
        when (name) {
            "getSdkVersion" -> "25.2.0"
            "getApiConfig" -> fake<AppSettings.ApiConfig> { n, _ -> if (n == "getApiVersion") "7" else false }
            "getAppInfo" -> fake<AppSettings.AppInfo> { _, _ -> "test" }
            "getLocale" -> Locale("pl", "PL")
            else -> null
        }
    }

    @Before
    fun start() {
        // Runs before the context is built, so registration is in place before any answer is
        // parsed.
        ClassRegistry.registerAll()
        context = VasContext(ApplicationProvider.getApplicationContext<Application>(), settings(), MemoryStorage())
        // The first lambda accepts every message, so announced records every value sent through
        // errorMessages, in order.
        context.errorMessages.registerListener({ true }, { announced += it })
    }

    @After
    fun stop() {
        VasContext.setInstance(null)
        server.shutdown()
    }

    private fun helloAnswered(status: Int, result: String) {
        // The header status is 0; the single result with id Hello carries the status the test
        // passes in (0 in the checked case, 2 in the skipped one) and the value dictionary.
        server.enqueue(MockResponse().setBody("""{"header":{"status":0},"results":[{"id":"Hello","status":$status,"value":$result}]}"""))
        // The base URL ends in a slash, which Retrofit requires, so HelloApi's relative paths
        // resolve under /vas/.
        val api = Retrofit.Builder().baseUrl(server.url("/vas/"))
            .addCallAdapterFactory(AsyncCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(JsonSupport.getGson())).build().create(HelloApi::class.java)
        val operation = HelloOperation()
        val answer = operation.createRequest(api).execute()
        // The second argument is null; only the answer and the operation are passed on.
        SessionStateHandler(context.localObjects, context.keyStore, ResultListener<AppUpdateInfo> { delivered += it },
            context.errorMessages, { retries++ }).handle(answer, null, operation)
    }

    @Test
    fun aCheckedHelloSetsUpTheSessionAndStoresTheInstallation() {
        helloAnswered(0, """{"dictionary":{"Registered":{"bool":"true"},"InstallationCode":{"str":"INST-9"},"AuthTypes":[]}}""")

        // takeRequest waits at most 5 s. The body's commands array must hold exactly one command,
        // whose post object names the operation.
        val sent = JsonParser.parseString(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()).asJsonObject["commands"]
            .asJsonArray.single().asJsonObject["post"].asJsonObject
        assertEquals("Hello", sent["name"].asString)
        assertEquals(Level.REGISTERED, context.localObjects.level)
        // "pl" comes from the fake locale's language.
        assertEquals("pl", context.localObjects.label)
        assertEquals("INST-9", context.keyStore.installationCode)
        // The installation code is announced exactly once through errorMessages.
        assertEquals(listOf<String?>("INST-9"), announced)
        assertEquals(1, delivered.size)
        assertEquals(0, retries)
    }

    @Test
    fun aSkippedUpdateClearsTheInstallationAndRetries() {
        // A stored code and the registered flag are set first, so the test shows both being
        // cleared: the code becomes null and the level falls back to GUEST.
        context.keyStore.installationCode = "INST-OLD"
        context.localObjects.setRegistered(true)

        helloAnswered(2, """{"dictionary":{"Registered":{"bool":"true"},"InstallationCode":{"str":"INST-9"},"AuthTypes":[]}}""")

        assertNull(context.keyStore.installationCode)
        assertEquals(Level.GUEST, context.localObjects.level)
        assertEquals(1, retries)
        // The skipped answer never reaches the result listener; the retry action runs instead.
        assertEquals(emptyList<AppUpdateInfo>(), delivered)
    }
}
