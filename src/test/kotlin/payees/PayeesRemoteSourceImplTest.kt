package payees

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.result.Result2
import app.gateway.banking.TokenProvider
import app.gateway.banking.WebServicesUrlResolver
import app.network.result.NetworkRequestExecutor
import app.network.result.PolandError
import com.calnono.one.pl.data.remote.payees.dto.DeletePayeeDto
import com.calnono.one.pl.data.remote.payees.dto.DeletePayeeRequestDTO
import com.calnono.one.pl.data.remote.payees.dto.PayeesRemoteRequestDTO
import com.calnono.one.sanlibrary.v3.common.network.NetworkManagerImpl
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Managing saved transfer recipients through the payees' remote source (built by its factory over the real network
 * executor) against a loopback server: a new payee is posted with the app's id header and reported as a bare success;
 * removal sends its accounts in a DELETE body and returns each account's deletion status; the account lookup asks the
 * popular-accounts address for one record of option 3; the challenge carries the account number; refusals keep their
 * status and body.
 */
@RunWith(RobolectricTestRunner::class)
class PayeesRemoteSourceImplTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    private val source = PayeesRemoteSourceFactory.newInstance(
        WebServicesUrlResolver(object : TokenProvider { override fun getToken(): String = server.url("/").toString() }),
        Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build().create(PayeesService::class.java),
        NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(ApplicationProvider.getApplicationContext<Context>())),
    )

    @Test
    fun aNewPayeeIsPostedWithTheAppIdAndRemovalReportsEachAccount() {
        server.enqueue(MockResponse().setBody("""{"alias":"Landlord"}"""))
        assertEquals(Result2.Success(Unit), source.createPayee(PayeesRemoteRequestDTO("Landlord", null, null)))
        val created = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("POST /omni/oneapp/api/payees/account", "${created.method} ${created.path}")
        assertEquals("21", created.getHeader("Application-Id"))
        assertEquals("""{"alias":"Landlord"}""", created.body.readUtf8())

        server.enqueue(MockResponse().setBody("""[{"payeeId":"p1","accountNo":"PL61","stamp":3,"deletionStatus":1}]"""))
        val removed = source.deletePayee(DeletePayeeRequestDTO(listOf(DeletePayeeDto("p1", "PL61", 3)), "ALL"))
        assertEquals(Result2.Success(listOf(DeletePayeeDto("p1", "PL61", 3, 1))), removed)
        val delete = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("DELETE /omni/oneapp/api/payees/account", "${delete.method} ${delete.path}")
        assertEquals(
            """{"accounts":[{"payeeId":"p1","accountNo":"PL61","stamp":3}],"removeAccountOption":"ALL"}""",
            delete.body.readUtf8(),
        )
    }

    @Test
    fun theLookupAndChallengeAddressesAndARefusal() {
        server.enqueue(MockResponse().setBody("""[{"type":2}]"""))
        assertEquals(listOf(2), (source.getAccounts("PL61") as Result2.Success).data.map { it.type })
        assertEquals("/omni/oneapp/api/accounts/external/popular?accountNo=PL61&options=3&recordCount=1", server.takeRequest(30, TimeUnit.SECONDS)!!.path)

        server.enqueue(MockResponse().setBody("""{"challenge":"c-9"}"""))
        assertEquals("c-9", (source.getChallenge("PL61") as Result2.Success).data.challenge)
        assertEquals("/omni/oneapp/api/payees/account/challenge?accountNumber=PL61", server.takeRequest(30, TimeUnit.SECONDS)!!.path)

        server.enqueue(MockResponse().setResponseCode(409).setBody("exists"))
        val refused = source.createPayee(PayeesRemoteRequestDTO("Landlord", null, null)) as Result2.Failure<PolandError>
        assertEquals(409 to "exists", refused.error.statusCode to refused.error.description)
    }
}
