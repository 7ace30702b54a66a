/*
 * Builds the repository through its factory with a fake gateway, a Retrofit service and a real
 * network executor, all aimed at a MockWebServer. It then checks what fetchResponse returns and
 * what getLastResponse keeps.
 */
package app.poland.gplite

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.result.Result2
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import com.calnono.flame.testing.fake
import com.calnono.one.sanlibrary.v3.common.network.NetworkManagerImpl
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The light global position (accounts and savings), through the repository its factory builds, against a local
 * server: it is read from the account-options address and kept as the last answer; a failed fetch keeps the answer
 * before it.
 */
@RunWith(RobolectricTestRunner::class)
class PolandGpLiteRepositoryTest {
    /**
     * The server starts as the test instance is made, so its url exists while the repository is
     * wired; tearDown shuts it down after each test.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    private fun repository(): PolandGpLiteRepository {
        // The gateway gives the full options address on the local server. Any other gateway call
        // throws, so asking for another address fails the test.
        val gateway = fake<BankingGateway> { name, _ ->
            if (name == "getAccountOptions") server.url("/accounts/options").toString() else throw UnsupportedOperationException(name)
        }
        // The base url is only the server root; the path checked later is the one the gateway
        // returned.
        val service = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
            .create(PolandGpLiteService::class.java)
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Each dependency is wrapped in a Provider, the shape the factory takes, and each test
        // gets its own repository with no last answer yet.
        return PolandGpLiteRepositoryFactory.create(
            Provider { NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(context)) },
            Provider { gateway },
            Provider { service },
        ).get()
    }

    @Test
    fun theAccountsAreFetchedFromTheOptionsAddressAndKeptAsTheLastAnswer() {
        server.enqueue(MockResponse().setBody("""{"accounts":[{"number":"PL61109010140000071219812874","currencyCode":"PLN"}],"savings":[]}"""))
        val repository = repository()
        // Before any fetch there is no last answer.
        assertNull(repository.getLastResponse())

        val fetched = (repository.fetchResponse() as Result2.Success).data

        // takeRequest waits up to 30 seconds and returns null on timeout, which the !! turns into
        // a test failure.
        assertEquals("/accounts/options", server.takeRequest(30, TimeUnit.SECONDS)!!.path)
        assertEquals("PL61109010140000071219812874", fetched.accountsList!!.single().number)
        // The stored answer is the very object the fetch returned.
        assertSame(fetched, repository.getLastResponse())
    }

    @Test
    fun aFailedFetchKeepsThePreviousAnswer() {
        server.enqueue(MockResponse().setBody("""{"accounts":[],"savings":[]}"""))
        // Responses are served in queue order: the first fetch gets the empty lists and the second
        // gets the 500.
        server.enqueue(MockResponse().setResponseCode(500).setBody("down"))
        val repository = repository()
        val first = (repository.fetchResponse() as Result2.Success).data

        val second = repository.fetchResponse()

        // The failure carries the server's status code, 500 here.
        assertEquals(500, (second as Result2.Failure).error.statusCode)
        // The failed fetch left the first fetch's object in place.
        assertSame(first, repository.getLastResponse())
    }
}
