/*
 * Drives OcAliasRepository against a MockWebServer through real Retrofit, Gson and the network
 * request executor, so getActiveAliases is checked from HTTP body to Result2. The same server
 * provides the Retrofit base URL and, through the token provider, the value given to
 * WebServicesUrlResolver. Each test enqueues its response before calling the repository.
 */
package app.blik.ocaliases

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.result.Result2
import app.gateway.banking.TokenProvider
import app.gateway.banking.WebServicesUrlResolver
import app.network.result.NetworkRequestExecutor
import blik4.BlikBtsError
import blik4.BlikBtsErrorEntry
import blik4.BlikBtsErrorMapper
import com.calnono.one.sanlibrary.v3.common.network.NetworkManagerImpl
import com.google.gson.Gson
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The BLIK one-click aliases are read from the bank, and a refused call comes back as the BLIK error it names. */
@RunWith(RobolectricTestRunner::class)
class OcAliasRepositoryTest {
    /**
     * The server starts while the test instance is built, before the next fields read its URL.
     * JUnit makes a new instance per test, so each test gets its own server, which tearDown stops.
     */
    private val server = MockWebServer().apply { start() }
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
    /**
     * getToken returns the mock server's root URL for the resolver, and the services come from the
     * Retrofit instance on the same server.
     */
    private val repository = OcAliasRepository(
        WebServicesUrlResolver(object : TokenProvider { override fun getToken(): String = server.url("/").toString() }),
        NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(ApplicationProvider.getApplicationContext<Context>())),
        retrofit.create(OcPaymentsService::class.java),
        retrofit.create(OcPaymentsBeforeLoginService::class.java),
        BlikBtsErrorMapper(Gson())
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun activeAliasesAreRead() {
        // Only aliasLabel is read back, so the body can leave out the other alias fields.
        server.enqueue(MockResponse().setBody("""[{"aliasLabel":"Web shop","alias":"a-1"}]"""))

        // The cast to Result2.Success throws ClassCastException on a failure, which fails the
        // test.
        assertEquals(listOf("Web shop"), (repository.getActiveAliases() as Result2.Success).data.map { it.aliasLabel })
    }

    @Test
    fun aRefusedCallNamesTheSystemOfEachError() {
        // Status 520 with an errors array makes the call fail, and BlikBtsErrorMapper reads the
        // array.
        server.enqueue(MockResponse().setResponseCode(520).setBody("""{"errors":[{"errorCode":"36","message":"ERR_PSP_ALIAS","description":"no alias"}]}"""))

        // The entry adds a system value, PSP, that is not in the body. In this file and the
        // registration test, that value is the second underscore-separated part of the message:
        // ERR_PSP_ALIAS gives PSP here, and PSP_ALIAS gives ALIAS there.
        assertEquals(
            Result2.Failure(BlikBtsError(520, listOf(BlikBtsErrorEntry("36", "PSP", "ERR_PSP_ALIAS", "no alias")))),
            repository.getActiveAliases()
        )
    }
}
