/*
 * Builds PelviTorChatSurveyComponent with an event stream that never emits and a flag fake
 * answering true. The survey service fake counts its calls and replies at once with survey S1
 * holding question 7. It also uses a real chat message list and the ChatWithCc session mode. Two
 * fetches are then compared against the service call count and the chat size.
 */
package com.zennotor.vcc.android.components.survey.chat

import com.calnono.flame.testing.fake
import com.zennotor.util.Action1
import com.zennotor.vcc.android.components.chat.list.PelvitorChatMessagesList
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import com.zennotor.vcc.android.rest.GetSurveyForCustomerResponse
import com.zennotor.vcc.android.rest.QuestionDescriptionDTO
import com.zennotor.vcc.shared.interaction.TimeProvider
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A continuous chat's pending survey is fetched once and put into the chat; a second fetch answers empty without asking the server. */
class PelviTorChatSurveyComponentTest {

    @After
    fun reset() = RxAndroidPlugins.reset()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun surveyIsFetchedOnceIntoTheChat() {
        // Main-thread work runs in place, so the survey is already in the chat when the assertions
        // read it.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        var asked = 0
        val chat = PelvitorChatMessagesList(false, false)
        val component = PelviTorChatSurveyComponent(
            Observable.never(),
            fake { _, _ -> true },
            fake { _, args ->
                asked++
                (args[1] as Action1<GetSurveyForCustomerResponse>).call(GetSurveyForCustomerResponse().apply {
                    // Question 7 is what getQuestions2 must return for S1 after the first fetch.
                    surveyId = "S1"; questions = arrayOf(QuestionDescriptionDTO().apply { id = 7L })
                }); null
            },
            chat, TimeProvider(),
            fake { _, _ -> SessionFlowController.SessionMode.CcSessionMode.ChatWithCc })

        assertEquals("S1", component.fetchSurvey().blockingGet().surveyId)
        assertEquals(listOf(7L), component.getQuestions2("S1").map { it.id })
        // The second fetch yields a response with no survey id. The service was asked only once,
        // and the chat holds a single item from the first fetch.
        assertNull(component.fetchSurvey().blockingGet().surveyId)
        assertEquals(1, asked)
        assertEquals(1, chat.size)
    }
}
