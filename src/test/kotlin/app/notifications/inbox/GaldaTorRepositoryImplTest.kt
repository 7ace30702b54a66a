package app.notifications.inbox

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.result.Result2
import app.gateway.banking.TokenProvider
import app.gateway.banking.WebServicesUrlResolver
import app.network.result.NetworkRequestExecutor
import app.notifications.inbox.model.NotificationsFilterRequest
import com.calnono.one.sanlibrary.v3.common.network.NetworkManagerImpl
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The notification inbox is read for the device with its filters, and the envelope's data comes back. */
@RunWith(RobolectricTestRunner::class)
class GaldaTorRepositoryImplTest {
    private val server = MockWebServer().apply { start() }
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
    private val repository = GaldaTorRepositoryImpl(
        NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(ApplicationProvider.getApplicationContext<Context>())),
        retrofit.create(GaldaTorApi::class.java),
        retrofit.create(GaldaTorBeforeLoginApi::class.java),
        WebServicesUrlResolver(object : TokenProvider { override fun getToken(): String = server.url("/").toString() }),
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun inboxIsReadForTheDeviceWithItsFilters() {
        server.enqueue(MockResponse().setBody("""{"data":[],"totalElements":3,"totalPages":2}"""))

        val result = repository.getGaldaTor(NotificationsFilterRequest("dev-1", listOf("A", "B"), listOf("NEW"), 7L, 20))

        assertEquals(3, (result as Result2.Success).data.totalElements)
        val request = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertTrue(request.path!!.contains("dev-1"))
        assertEquals(listOf("A", "B"), request.requestUrl!!.queryParameterValues("categories"))
        assertEquals("7", request.requestUrl!!.queryParameter("pushId"))
    }

    @Test
    fun anErrorStatusIsAFailure() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("{}"))

        assertTrue(repository.getDeviceInfo("dev-1") is Result2.Failure)
    }
}
