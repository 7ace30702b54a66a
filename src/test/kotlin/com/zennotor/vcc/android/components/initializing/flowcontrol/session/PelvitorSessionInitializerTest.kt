/*
 * Builds PelvitorSessionInitializer from fakes that log into one shared list, then checks the
 * order of calls. The list holds API requests, config and component calls, listener events and the
 * flow. The session fake keeps its id in sessionId, so a test can start with or without a stored
 * session. The API and ban-check fakes log only when their Single is subscribed, so the log
 * follows the order in which start() subscribes its steps.
 */
package com.zennotor.vcc.android.components.initializing.flowcontrol.session

import app.listeners.ResourcesListener
import app.sentinel.Absent
import app.sentinel.SealedBase
import app.sentinel.Unset
import app.session.SessionApi
import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.components.initializing.flowcontrol.PelvitorInitializingFlowController
import com.zennotor.vcc.android.components.interaction.customerban.CustomerBanChecker
import com.zennotor.vcc.android.rest.ClientAppSettingsDTO
import com.zennotor.vcc.android.rest.CreateSessionErrorCode
import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig
import com.zennotor.vcc.android.rest.ResourcesDTO
import com.zennotor.vcc.android.rest.VccSessionDTO
import com.zennotor.vcc.android.webrtc.WebRtcController
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.interaction.ISessionObject
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * Starting a session creates it when there is none, downloads the settings and the texts, checks the
 * customer is not banned, initializes the components and only then runs the flow and the callbacks.
 */
class PelvitorSessionInitializerTest {

    /**
     * Every call on the fakes and the listener, as prefix.method in the order made; the tests
     * check order by index in this list.
     */
    private val calls = mutableListOf<String>()
    /**
     * The stored session id, and null means none. Every call on the session fake returns it, and
     * init replaces it with the id of the DTO passed in.
     */
    private var sessionId: String? = null
    /**
     * The answer of the ban check. Absent lets the start go on; Unset makes it fail with
     * CustomerBannedException, as the tests show.
     */
    private var banState: SealedBase = Absent

    @Before
    fun schedulers() {
        // Trampoline for io and for both main-thread hooks runs the whole start chain on the test
        // thread before test() returns, so calls is complete when asserted.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Logs prefix.method for any call and returns null.
     */
    private fun recorder(prefix: String): (String, Array<Any?>) -> Any? = { name, _ -> calls += "$prefix.$name"; null }

    private fun initializer(created: VccSessionDTO) = PelvitorSessionInitializer(
        fake<ISessionObject> { name, args ->
            if (name == "init") { calls += "session.init"; sessionId = (args[0] as VccSessionDTO).sessionId }
            sessionId
        },
        fake<SessionApi> { name, _ ->
            Single.fromCallable {
                calls += "api.$name"
                when (name) {
                    "createSession" -> created
                    "getSettings" -> ClientAppSettingsDTO()
                    else -> ResourcesDTO()
                }
            }
        },
        fake<IClientApplicationConfigurationProvider> { name, _ ->
            calls += "config.$name"
            // setRemoteSettings completes at once; any other config call returns a
            // FastCustomizationConfig built with false.
            if (name == "setRemoteSettings") Completable.complete() else FastCustomizationConfig(false)
        },
        fake(recorder("texts")),
        dagger.Lazy { fake<WebRtcController>(recorder("webrtc")) },
        fake(recorder("vp8")),
        fake(recorder("debug")),
        fake<CustomerBanChecker> { _, _ -> Single.fromCallable { calls += "ban"; banState } },
        fake(recorder("survey")),
        fake(recorder("callbacks"))
    ).apply {
        addListener(object : ResourcesListener {
            override fun onSettingsResourcesDownloaded(fastCustomizationConfig: FastCustomizationConfig?) { calls += "heard.settings" }
            override fun onTextResourcesDownloaded() { calls += "heard.texts" }
        })
    }

    /**
     * Error code None unless a test passes another.
     */
    private fun session(id: String?, code: CreateSessionErrorCode = CreateSessionErrorCode.None) =
        VccSessionDTO().apply { sessionId = id; errorCode = code }

    /**
     * Logs flow only when subscribed, so its place in calls shows when the initializer runs it.
     */
    private val flow = Completable.fromAction { calls += "flow" }

    @Test
    fun newSessionIsCreatedAndTheFlowRunsAfterSettingsTextsAndBanCheck() {
        initializer(session("S-1")).start(false, flow).test().assertComplete()

        // With no stored id (null) and false, createSession comes first, and init follows with the
        // created DTO.
        assertEquals(listOf("api.createSession", "session.init"), calls.take(2))
        assertEquals("S-1", sessionId)
        // The flow runs only after the remote settings are applied and the ban check has answered.
        assertTrue(calls.indexOf("flow") > calls.indexOf("config.setRemoteSettings"))
        assertTrue(calls.indexOf("flow") > calls.indexOf("ban"))
        assertTrue(calls.indexOf("heard.texts") > calls.indexOf("texts.setTextResources"))
        assertTrue(calls.containsAll(listOf("heard.settings", "webrtc.initialize", "vp8.initialize", "debug.initialize",
            "survey.initialize")))
        // The callbacks component starts last, after the flow.
        assertEquals("callbacks.start", calls.last())
    }

    @Test
    fun bannedCustomerStopsTheStartAfterThreeChecks() {
        sessionId = "S-1"
        banState = Unset
        // An id is already stored, so no session is created and the DTO given here is never read.
        initializer(session("unused")).start(false, flow).test()
            .assertError(PelvitorInitializingFlowController.CustomerBannedException::class.java)
        assertFalse(calls.contains("api.createSession"))
        // The ban is checked three times before the start fails.
        assertEquals(3, calls.count { it == "ban" })
        assertFalse(calls.contains("flow"))
        assertFalse(calls.contains("callbacks.start"))
    }

    @Test
    fun refusedOrIdLessSessionIsNotKept() {
        sessionId = "S-old"
        // With true a session is requested even though S-old is stored. The refusal surfaces as
        // its error code, and S-old stays.
        val refused = initializer(session("S-2", CreateSessionErrorCode.HandshakeNotAccepted)).start(true, flow).test()
        refused.assertError { it is PelvitorInitializingFlowController.CreateSessionErrorCodeException &&
            it.errorCode == CreateSessionErrorCode.HandshakeNotAccepted }
        assertEquals("S-old", sessionId)

        // A created session with an empty id fails as well.
        initializer(session("")).start(true, flow).test()
            .assertError(PelvitorInitializingFlowController.EmptySessionIdException::class.java)
        // Neither refused session reached init.
        assertFalse(calls.contains("session.init"))
    }
}
