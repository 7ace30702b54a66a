package transfer.packages.api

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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The packages repository, built by its factory, against a local server: a package is read from
 * the batch address, deleting one succeeds with Unit, and a refused call keeps its status and body.
 */
@RunWith(RobolectricTestRunner::class)
class SelraRioRepositoryImplTest {
    private val server = MockWebServer()
    private lateinit var repository: SelraRioRepositoryImpl

    @Before
    fun setUp() {
        server.start()
        val api = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PackageApi::class.java)
        val gateway = fake<BankingGateway> { name, args ->
            when (name) {
                "getBatchResult" -> server.url("/batches/${args[0]}/${args[1]}").toString()
                "getBatchTimestampStatus" -> server.url("/batches/${args[0]}/${args[1]}/${args[2]}").toString()
                else -> throw UnsupportedOperationException(name)
            }
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        repository = SelraRioRepositoryImpl_Factory.create(
            Provider { NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(context)) },
            Provider { gateway },
            Provider { api }
        ).get()
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun packageIsReadFromTheBatchAddress() {
        server.enqueue(MockResponse().setBody("""{"batchName":"Salaries","timestamp":17}"""))

        val result = repository.getPackage("2026-12-15", 42L)

        assertEquals("Salaries", (result as Result2.Success).data.batchName)
        assertEquals("/batches/2026-12-15/42", server.takeRequest(30, TimeUnit.SECONDS)!!.path)
    }

    @Test
    fun deletingAPackageSucceedsWithUnit() {
        server.enqueue(MockResponse().setResponseCode(204))

        assertEquals(Result2.Success(Unit), repository.queryPackage("2026-12-15", 42L, 123L))
        val recorded = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("DELETE", recorded.method)
        assertEquals("/batches/2026-12-15/42/123", recorded.path)
    }

    @Test
    fun refusedCallKeepsStatusAndBody() {
        server.enqueue(MockResponse().setResponseCode(409).setBody("locked"))

        val result = repository.queryPackage("2026-12-15", 42L, 123L)

        assertTrue(result is Result2.Failure)
        val error = (result as Result2.Failure).error
        assertEquals(409, error.statusCode)
        assertEquals("locked", error.description)
    }
}
