package com.zennotor.vcc.shared.communication.proxies

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zennotor.util.di.InjectionCoreContext
import com.zennotor.vcc.android.exceptions.VccApplicationException
import com.zennotor.vcc.android.rest.InteractionLogDto
import com.zennotor.vcc.android.rest.LogInfoDTO
import com.zennotor.vcc.android.rest.ScreenSharingStatsLogDto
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
 * The video SDK's remote log as its core builds it (core.logService(), a REST proxy over the core's Ion wrapper),
 * against a stand-in service on loopback: a log entry is posted to the Log service's method with the entry as the
 * serialized argument; a refused Log or LogInteraction still completes for the caller (logging never fails the
 * call), while a refused screen-sharing statistics upload goes to its error handler.
 */
@RunWith(RobolectricTestRunner::class)
class LogServiceRestProxyTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = MockWebServer()

    @Before
    fun startCore() {
        startLoopbackCore(context, server)
        InjectionCoreContext.getCoreComponent().sessionObject().init(VccSessionDTO().apply {
            setSessionId("S-1")
            setClientIsAuthenticated(false)
        })
    }

    @After
    fun stop() {
        stopLoopbackCore(server)
    }

    /** Calls are refused on the main thread: each runs on a worker while the main looper keeps turning. */
    private fun offMain(call: () -> Unit) = runOffMain("log-call", call)

    private fun refused() = MockResponse().setResponseCode(500).setBody(
        "<Fault><Reason><Text>VccBusinessExceptionMessagePrefix{\"MessageInfos\":[{\"MessageCode\":\"LogRejected\"}]}</Text></Reason></Fault>")

    @Test
    fun aLogEntryIsPostedToTheLogService() {
        server.enqueue(MockResponse().setBody("{}"))
        var done = false

        offMain {
            InjectionCoreContext.getCoreComponent().logService()
                .log(LogInfoDTO().apply { setLogData("camera started") }, { done = true }, { throw it })
        }

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/Services/RestApiService.svc/execute/Log/Log", request.path)
        val body = request.body.readUtf8()
        assertTrue(body, body.contains("SerializedArgument") && body.contains("camera started"))
        assertTrue(done)
    }

    @Test
    fun aRefusedLogStillCompletesButRefusedStatisticsGoToTheErrorHandler() {
        val log = InjectionCoreContext.getCoreComponent().logService()
        val outcomes = mutableListOf<String>()

        server.enqueue(refused())
        offMain { log.log(LogInfoDTO().apply { setLogData("x") }, { outcomes += "log done" }, { outcomes += "log failed" }) }
        server.enqueue(refused())
        offMain {
            log.logInteraction(InteractionLogDto().apply { setLogData(byteArrayOf(1)) }, { outcomes += "interaction done" },
                { outcomes += "interaction failed" })
        }
        server.enqueue(refused())
        offMain {
            log.logScreenSharingStats(ScreenSharingStatsLogDto().apply { setLogData(byteArrayOf(1)) },
                { outcomes += "stats done" }, { outcomes += "stats failed: " + (it is VccApplicationException) })
        }

        assertEquals(listOf("log done", "interaction done", "stats failed: true"), outcomes)
        assertEquals(3, server.requestCount)
    }
}
