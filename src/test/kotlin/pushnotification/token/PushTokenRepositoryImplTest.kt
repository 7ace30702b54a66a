package pushnotification.token

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.result.Result2
import app.gateway.banking.TokenProvider
import app.gateway.banking.WebServicesUrlResolver
import app.network.result.NetworkRequestExecutor
import com.calnono.one.pl.data.remote.pushnotification.dto.request.NewTokenRequestDTO
import com.calnono.one.sanlibrary.v3.common.network.NetworkManagerImpl
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import notification.error.NotificationErrorParser
import notification.error.NotificationErrorType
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

/** A new push token is posted to the notification-token address; a service error is parsed to its type. */
@RunWith(RobolectricTestRunner::class)
class PushTokenRepositoryImplTest {
    private val server = MockWebServer().apply { start() }
    private val repository = PushTokenRepositoryFactory.newInstance(
        NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(ApplicationProvider.getApplicationContext<Context>())),
        WebServicesUrlResolver(object : TokenProvider { override fun getToken(): String = server.url("/").toString() }),
        Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
            .create(PushTokenApi::class.java),
        NotificationErrorParser(Gson()),
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun newTokenIsPostedAndItsSuccessCarriesNoData() {
        server.enqueue(MockResponse().setResponseCode(204))

        assertEquals(Result2.Success(Unit), repository.requestNewToken(NewTokenRequestDTO("tok-1")))
        assertTrue(server.takeRequest(30, TimeUnit.SECONDS)!!.body.readUtf8().contains("\"notificationToken\":\"tok-1\""))
    }

    @Test
    fun serviceErrorIsParsedToItsType() {
        server.enqueue(MockResponse().setResponseCode(400)
            .setBody("""{"errorDetail":[{"errorCode":"INVALID_REQUEST","errorTime":"t","message":null}]}"""))

        assertEquals(Result2.Failure(NotificationErrorType.InvalidRequest), repository.requestNewToken(NewTokenRequestDTO("x")))
    }
}
