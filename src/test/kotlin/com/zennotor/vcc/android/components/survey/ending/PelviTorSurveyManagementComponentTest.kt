package com.zennotor.vcc.android.components.survey.ending

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zennotor.util.di.InjectionCoreContext
import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent
import com.zennotor.vcc.android.rest.ChangeInteractionTypeDTO
import com.zennotor.vcc.android.rest.InteractionInitializedDTO
import interaction.permission.ChangeInteractionTypeEvent
import interaction.permission.InteractionTypeChangedEvent
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertNull
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.VccSessionDTO
import com.zennotor.vcc.shared.communication.proxies.runOffMain
import com.zennotor.vcc.shared.communication.proxies.startLoopbackCore
import com.zennotor.vcc.shared.communication.proxies.stopLoopbackCore
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The video SDK's ending-survey holder (PelviTorSurveyManagementComponent over the core's ending survey component and
 * survey service, a stand-in service on loopback): once initialized, each interaction start or type change fetches the
 * customer's current survey, which is kept; a failed fetch keeps the survey fetched before; dispose forgets it.
 */
@RunWith(RobolectricTestRunner::class)
class PelviTorSurveyManagementComponentTest {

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
        RxJavaPlugins.reset()
        stopLoopbackCore(server)
    }

    private fun offMain(call: () -> Unit) = runOffMain("event-source", call)

    private fun component(): PelviTorSurveyManagementComponent {
        val core = InjectionCoreContext.getCoreComponent()
        core.interactionObject().setPartyId("P-7")
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        return PelviTorSurveyManagementComponent(core.interactionInitializedEventStream(), core.interactionTypeChangedEventStream(),
            core.endingSurveyComponent()).apply { initialize() }
    }

    private fun publish(event: Any) {
        offMain { InjectionCoreContext.getCoreComponent().interactionEventAggregator().publish(event) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun typeChanged() = InteractionTypeChangedEvent(ChangeInteractionTypeEvent(ChangeInteractionTypeDTO().apply {
        setNewInteractionType(InteractionType.Chat)
    }))

    @Test
    fun anInteractionStartFetchesTheCustomersSurvey() {
        val surveys = component()
        server.enqueue(MockResponse().setBody("""{"Id":5,"Questions":[]}"""))

        publish(InteractionInitializedEvent(InteractionInitializedDTO(), emptyList()))

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/Services/RestApiService.svc/execute/SurveyOperation/GetCurrentSurvey", request.path)
        assertTrue(request.body.readUtf8().contains("P-7"))
        assertEquals(5L, surveys.getSurveyDescription()!!.id)
    }

    @Test
    fun aFailedFetchKeepsTheEarlierSurveyAndDisposeForgetsIt() {
        val surveys = component()
        server.enqueue(MockResponse().setBody("""{"Id":5,"Questions":[]}"""))
        publish(InteractionInitializedEvent(InteractionInitializedDTO(), emptyList()))
        server.enqueue(MockResponse().setResponseCode(500).setBody("<Fault><Reason><Text>" +
            "VccBusinessExceptionMessagePrefix{\"MessageInfos\":[{\"MessageCode\":\"SurveyNotFound\"}]}</Text></Reason></Fault>"))

        publish(typeChanged())

        assertEquals(2, server.requestCount)
        assertEquals(5L, surveys.getSurveyDescription()!!.id)
        surveys.dispose()
        assertNull(surveys.getSurveyDescription())
    }
}
