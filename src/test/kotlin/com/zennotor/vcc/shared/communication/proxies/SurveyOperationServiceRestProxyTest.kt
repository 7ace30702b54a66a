/*
 * One test starts a fresh loopback core, sets session S-1, queues a survey answer and fetches SV-3
 * through runOffMain. It then checks the request path, that the id travelled in the body, and that
 * the single question's content was read. Unlike the setup in the other proxy tests, the session
 * is set by session() inside the test rather than in the setup method.
 */
package com.zennotor.vcc.shared.communication.proxies

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zennotor.util.di.InjectionCoreContext
import com.zennotor.vcc.android.rest.GetSurveyByIdRequest
import com.zennotor.vcc.android.rest.GetSurveyByIdResponse
import com.zennotor.vcc.android.rest.VccSessionDTO
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/**
 * The video SDK's survey service as its core builds it (core.surveyOperationService(), a REST proxy), against a
 * stand-in service on loopback: a survey is fetched by its id with its questions.
 */
@RunWith(RobolectricTestRunner::class)
class SurveyOperationServiceRestProxyTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = MockWebServer()

    @Before
    fun startCore() {
        startLoopbackCore(context, server)
    }

    @After
    fun stop() {
        stopLoopbackCore(server)
    }

    private fun offMain(call: () -> Unit) = runOffMain("survey-call", call)

    /**
     * session() must run after startLoopbackCore, because it reads the session object from the
     * core that the setup creates.
     */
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
        // Calling single() on both the answer list and the questions fails if the success handler
        // ran more than once or the survey does not have exactly one question.
        assertEquals("How was the call?", surveys.single().questions.single().content)
    }
}
