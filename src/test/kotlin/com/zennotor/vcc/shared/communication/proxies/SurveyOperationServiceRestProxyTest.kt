package com.zennotor.vcc.shared.communication.proxies

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config4.InteractionConfig
import app.pelvitor.PelvitorConfiguration
import com.calnono.flame.testing.fake
import com.zennotor.util.di.InjectionCoreContext
import com.zennotor.util.di.module.CoreModule
import com.zennotor.util.threading.SafeThreadFactory
import com.zennotor.util.threading.ThrowableListener
import com.zennotor.vcc.android.rest.GetSurveyByIdRequest
import com.zennotor.vcc.android.rest.GetSurveyByIdResponse
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.VccSessionDTO
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The video SDK's survey service as its core builds it (core.surveyOperationService(), a REST proxy), against a
 * stand-in service on loopback: a survey is fetched by its id with its questions.
 */
@RunWith(RobolectricTestRunner::class)
class SurveyOperationServiceRestProxyTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = MockWebServer()

    private fun configuration(serverAddress: String) = PelvitorConfiguration(
        "1.0", serverAddress, "ws://127.0.0.1/", InteractionType.Video, false, false, "entry", "subject",
        "", false, false, "key", false, false, false, false, false, false, null, null, null, null, null, null,
        false, false, false, 0L, false, false, false, false, false, false, false, false, null, false, false,
        false, false, false
    )

    @Before
    fun startCore() {
        server.start()
        InjectionCoreContext.create(CoreModule(context, InteractionConfig(configuration(server.url("/").toString())),
            SafeThreadFactory(fake<ThrowableListener>())))
    }

    @After
    fun stop() {
        InjectionCoreContext.setCoreComponent(null)
        server.shutdown()
    }

    private fun offMain(call: () -> Unit) {
        val worker = Thread(call, "survey-call").apply { start() }
        val deadline = System.currentTimeMillis() + 30_000
        while (worker.isAlive && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            worker.join(20)
        }
        assertFalse(worker.isAlive)
    }

    private fun session() = InjectionCoreContext.getCoreComponent().sessionObject().init(VccSessionDTO().apply {
        setSessionId("S-1")
        setClientIsAuthenticated(false)
    })

    @Test
    fun aSurveyIsFetchedByItsIdWithItsQuestions() {
        session()
        val core = InjectionCoreContext.getCoreComponent()
        server.enqueue(MockResponse().setBody("""{"SurveyId":"SV-3","Questions":[{"Content":"How was the call?"}]}"""))
        val surveys = mutableListOf<GetSurveyByIdResponse>()

        offMain { core.surveyOperationService().getSurveyById(GetSurveyByIdRequest().apply { setSurveyId("SV-3") }, { surveys += it }, { throw it }) }

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/Services/RestApiService.svc/execute/SurveyOperation/GetSurveyById", request.path)
        assertTrue(request.body.readUtf8().contains("SV-3"))
        assertEquals("How was the call?", surveys.single().questions.single().content)
    }
}
