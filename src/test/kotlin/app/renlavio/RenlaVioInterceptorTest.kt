package app.renlavio

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.factory.RenlaVioNavigator
import com.calnono.one.pl.renlavio.ui.RenlaVioActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The bank's technical break seen on the network, as the interceptor's factory builds it with the app's navigator: a
 * 507 answer opens the technical-break screen and still reaches the caller unchanged; while the break handling is
 * switched off, or for any other error, nothing opens.
 */
@RunWith(RobolectricTestRunner::class)
class RenlaVioInterceptorTest {

    private val server = MockWebServer().apply { start() }
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() = server.shutdown()

    private fun call(manager: RenlaVioManager, code: Int): Int {
        server.enqueue(MockResponse().setResponseCode(code).setBody("break"))
        val client = OkHttpClient.Builder().addInterceptor(RenlaVioInterceptorFactory.newInstance(RenlaVioNavigator(app), manager)).build()
        return client.newCall(Request.Builder().url(server.url("/accounts")).build()).execute().use { it.code }
    }

    @Test
    fun a507AnswerOpensTheTechnicalBreakScreen() {
        assertEquals(507, call(RenlaVioManager(), 507))

        assertEquals(RenlaVioActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun nothingOpensWhileSwitchedOffOrForOtherErrors() {
        assertEquals(507, call(RenlaVioManager().apply { enabled = false }, 507))
        assertEquals(500, call(RenlaVioManager(), 500))

        assertNull(shadowOf(app).nextStartedActivity)
    }
}
