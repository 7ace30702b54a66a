package lordatra

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.result.Result2
import app.gateway.banking.TokenProvider
import app.gateway.banking.WebServicesUrlResolver
import app.network.result.NetworkRequestExecutor
import braravio.error.BraraVioErrorMapper
import com.calnono.one.sanlibrary.v3.common.network.NetworkManagerImpl
import com.google.gson.Gson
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

/** Single-account balances before login are read from the quick-balance address. */
@RunWith(RobolectricTestRunner::class)
class BraraVioRepositoryImplTest {
    private val server = MockWebServer().apply { start() }
    private val repository = BraraVioRepositoryImpl(
        NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(ApplicationProvider.getApplicationContext<Context>())),
        Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
            .create(BraraVioBeforeLoginService::class.java),
        WebServicesUrlResolver(object : TokenProvider { override fun getToken(): String = server.url("/").toString() }),
        BraraVioErrorMapper(Gson()),
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun singleAccountBalancesComeFromTheQuickBalanceAddress() {
        server.enqueue(MockResponse().setBody("[]"))

        assertEquals(Result2.Success(emptyList<Any>()), repository.fetchSingleAccountBalances())
        assertEquals("/omni/oneapp/api/v2/quick-balance", server.takeRequest(30, TimeUnit.SECONDS)!!.path)
    }
}
