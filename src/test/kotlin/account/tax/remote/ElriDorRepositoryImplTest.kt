/*
 * Runs the transfer-accounts repository against a MockWebServer through Retrofit with Gson, then
 * checks request paths, query parameters and results. One test goes through the QR user-type
 * access check, and the other calls the repository directly for tax forms and accounts. Responses
 * are queued in order, and each request consumes the next one.
 */
package account.tax.remote

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.result.Result2
import app.gateway.banking.TokenProvider
import app.gateway.banking.WebServicesUrlResolver
import app.network.result.NetworkRequestExecutor
import app.poland.session.PolandSessionState
import com.calnono.flame.testing.fake
import com.calnono.one.sanlibrary.v3.common.network.NetworkManagerImpl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import qrcode.usertype.QrUserTypeRepositoryImplFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** The transfer accounts' remote source, as the QR transfer's access check uses it. */
@RunWith(RobolectricTestRunner::class)
class ElriDorRepositoryImplTest {
    /**
     * Started at construction so that its URL is known when the repository below is built; JUnit
     * creates a new instance, and so a new server, for each test.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * The token provider returns the server's base URL instead of a token.
     */
    private val repository = ElriDorRepositoryFactory.newInstance(
        NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(ApplicationProvider.getApplicationContext<Context>())),
        Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
            .create(TransactionAccountsService::class.java),
        WebServicesUrlResolver(object : TokenProvider { override fun getToken(): String = server.url("/").toString() }),
    )

    /**
     * Shuts the server down after each test so that its port is released.
     */
    @After
    fun tearDown() = server.shutdown()

    @Test
    fun `the QR access check asks for the debit accounts of type 70 and passes with a tax account among them`() {
        // Two accounts, and only the second has a taxAccountNumber; the access check is expected
        // to pass because of it.
        server.enqueue(MockResponse().setBody("""[{"id":"a1","number":"111"},{"id":"a2","number":"222","taxAccountNumber":"83101010230000261395100000"}]"""))

        val access = QrUserTypeRepositoryImplFactory.newInstance(fake<PolandSessionState>(), repository).validateAccess()

        assertEquals(Result2.Success(true), access)
        // takeRequest waits up to five seconds and returns null on timeout, so the !! fails at
        // once if no request was made.
        assertEquals("/omni/oneapp/api/accounts/for-debit/70", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
    }

    @Test
    fun `tax forms asked without a type go out without the type parameter, and a server error stays a failure`() {
        // Queued in order: the first response answers the tax-forms call, and the 500 answers the
        // accounts call.
        server.enqueue(MockResponse().setBody("""["PIT-37","VAT-7"]"""))
        server.enqueue(MockResponse().setResponseCode(500))

        assertEquals(Result2.Success(listOf("PIT-37", "VAT-7")), repository.fetchTaxFormsByType(null))
        // With a null type the query parameter is left out entirely rather than sent empty.
        assertNull(server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.queryParameter("type"))
        // A 500 becomes a Failure whose error keeps the HTTP status code.
        assertEquals(500, (repository.fetchTransactionAccounts() as Result2.Failure).error.statusCode)
    }
}
