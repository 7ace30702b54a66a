package app.alerts.api

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.common.kotlin.Unit
import app.core.result.Result2
import app.errors4.ApiError
import app.errors4.PolandErrorMapper
import app.gateway.banking.TokenProvider
import app.gateway.banking.WebServicesUrlResolver
import app.network.result.NetworkRequestExecutor
import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.Alerts24SubscriptionsDTO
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
 * The personal area's notification settings through their remote repository (built by its factory over the real
 * network executor) against a loopback server: the alerts-24 subscriptions are read with the account, system and
 * non-product filters and written back to the same address, each call with the app's id header; the notification
 * types come from their own address, and a refusal becomes the mapped API error with its status and body.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalAreaNotificationTypesRepositoryImplTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    private val repository = PersonalAreaNotificationTypesRepositoryImplFactory.newInstance(
        NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(ApplicationProvider.getApplicationContext<Context>())),
        WebServicesUrlResolver(object : TokenProvider { override fun getToken(): String = server.url("/").toString() }),
        Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build().create(NotificationTypesApi::class.java),
        PolandErrorMapper(),
    )

    @Test
    fun subscriptionsAreReadWithTheirFiltersAndWrittenBackToTheSameAddress() {
        server.enqueue(MockResponse().setBody("""{"subscriptions":[]}"""))
        assertEquals(Result2.Success(Alerts24SubscriptionsDTO(emptyList())), repository.getAlerts24Subscriptions("acc-1", 7L, "CARD"))
        val read = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals(
            "GET /omni/oneapp/api/events/notification/subscriptions?accountId=acc-1&systemId=7&nonProducts=CARD",
            "${read.method} ${read.path}",
        )
        assertEquals("21", read.getHeader("Application-Id"))

        server.enqueue(MockResponse().setBody("{}"))
        assertEquals(Result2.Success(Unit), repository.updateAlerts24Subscriptions(Alerts24SubscriptionsDTO(emptyList())))
        val written = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("POST /omni/oneapp/api/events/notification/subscriptions", "${written.method} ${written.path}")
        assertEquals("""{"subscriptions":[]}""", written.body.readUtf8())
    }

    @Test
    fun notificationTypesComeFromTheirAddressAndARefusalIsMapped() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("down"))
        assertEquals(Result2.Failure(ApiError.Generic(500, "down")), repository.getNotificationTypes())
        val request = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("GET /omni/oneapp/api/events/notification/types", "${request.method} ${request.path}")
    }
}
