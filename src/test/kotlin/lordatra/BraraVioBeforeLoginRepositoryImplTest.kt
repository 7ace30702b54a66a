package lordatra

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.result.Result2
import app.errors4.ApiError
import app.errors4.PolandErrorMapper
import app.gateway.banking.TokenProvider
import app.gateway.banking.WebServicesUrlResolver
import app.network.result.NetworkRequestExecutor
import braravio.error.BraraVioErrorMapper
import braravio.error.BraraVioErrorResult
import com.calnono.one.pl.data.remote.braravio.dto.BraraVioAccountDTO
import com.calnono.one.sanlibrary.v3.common.network.NetworkManagerImpl
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import javax.inject.Provider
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
 * The accounts shown before login (quick balance) through their remote repository, built by its factory over the
 * real network executor, against a loopback server: the chosen accounts are posted to the quick-balance accounts
 * address and read back from it; a refusal of the read is the specific wrong-account error only for status 510 with
 * codes 11/23 and generic otherwise, and a refused submission comes back as the mapped API error.
 */
@RunWith(RobolectricTestRunner::class)
class BraraVioBeforeLoginRepositoryImplTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    private val retrofit = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
    private val repository = BraraVioBeforeLoginRepositoryImplFactory.provideFactory(
        Provider { NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(ApplicationProvider.getApplicationContext<Context>())) },
        Provider { WebServicesUrlResolver(object : TokenProvider { override fun getToken(): String = server.url("/").toString() }) },
        Provider { retrofit.create(BraraVioService::class.java) },
        Provider { retrofit.create(BraraVioBeforeLoginService::class.java) },
        Provider { PolandErrorMapper() },
        Provider { BraraVioErrorMapper(Gson()) },
    ).get()

    @Test
    fun theChosenAccountsArePostedAndReadBack() {
        server.enqueue(MockResponse().setBody("{}"))
        assertEquals(Result2.Success(Unit), repository.submitBraraVio(listOf(BraraVioAccountDTO("PL61", 1))))
        val posted = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("POST /omni/oneapp/api/v2/quick-balance/accounts", "${posted.method} ${posted.path}")
        assertEquals("""[{"accountNo":"PL61","amount":1}]""", posted.body.readUtf8())

        server.enqueue(MockResponse().setBody("""[{"accountNo":"PL61","amount":1}]"""))
        assertEquals(Result2.Success(listOf(BraraVioAccountDTO("PL61", 1))), repository.fetchAccounts())
        val read = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("GET /omni/oneapp/api/v2/quick-balance/accounts", "${read.method} ${read.path}")
    }

    @Test
    fun refusalsOfTheReadAndOfTheSubmission() {
        val wrongAccount = """{"errorCode1":11,"errorCode2":23}"""
        server.enqueue(MockResponse().setResponseCode(510).setBody(wrongAccount))
        assertEquals(Result2.Failure(BraraVioErrorResult.Specific), repository.fetchAccounts())
        server.enqueue(MockResponse().setResponseCode(500).setBody(wrongAccount))
        assertEquals(Result2.Failure(BraraVioErrorResult.Generic), repository.fetchAccounts())

        server.enqueue(MockResponse().setResponseCode(400).setBody("bad"))
        assertEquals(Result2.Failure(ApiError.Generic(400, "bad")), repository.submitBraraVio(emptyList()))
    }
}
