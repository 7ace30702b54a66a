package app.notifications

import api.CommonApiUrlBaseDTO
import api.CommonApiUrlProvider
import app.core.result.Result2
import app.network.RetrofitServicesExecutor
import app.notifications2.NotificationsApi
import app.notifications2.NotificationsSummaryUrlFactory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.mailbox.domain.usecase.GetUnreadNotificationsSummaryUseCase
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The mailbox's unread counts are read from the common services' notification summary. */
class NotificationsSummaryProviderImplTest {

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun `the unread summary is fetched from the common services base and a failure is passed on`() = runBlocking {
        val base = server.url("/common").toString()
        val provider = NotificationsSummaryProviderFactory.create(
            Provider { RetrofitServicesExecutor(object : connectivity2.ConnectivityChecker { override fun checkConnectivity() = Unit }) },
            NotificationsSummaryUrlFactory.create(Provider {
                object : CommonApiUrlProvider {
                    override fun getCommonApiUrlBase() = CommonApiUrlBaseDTO(url = base)
                }
            }),
            Provider {
                Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
                    .create(NotificationsApi::class.java)
            },
        ).get()
        val useCase = GetUnreadNotificationsSummaryUseCase(provider, object : DispatcherProvider {})
        server.enqueue(MockResponse().setBody("""{"_totalCount":3,"notificationCount":[]}"""))
        server.enqueue(MockResponse().setResponseCode(503).setBody("down"))

        val counts = useCase.prepare(Unit).single() as Result2.Success
        assertEquals(3, counts.data.totalCount)
        assertEquals("/common/ch_customer_notifications/summary?fields=COUNT_UNREAD", server.takeRequest(30, TimeUnit.SECONDS)!!.path)

        val failed = useCase.prepare(Unit).single() as Result2.Failure
        assertEquals(503, failed.error.statusCode)
    }
}
