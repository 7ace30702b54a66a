/*
 * Checks EndingSurveyAvailability built from a survey service, an app-configuration provider, the
 * interaction config and an interaction object, each made with fake. fetchSurvey asks for the
 * customer's survey under the config's entry name and the party id, and emits the survey the
 * service describes. Answers are kept per question id until sendSurvey posts them with the survey
 * and party ids. isSurveyEnabled needs the global flag, and after a technical disconnect also a
 * flag of its own.
 */
package app.survey2

import app.config4.InteractionConfig
import app.pelvitor.PelvitorConfiguration
import app.survey.QuestionAnswer
import com.calnono.flame.testing.fake
import com.zennotor.util.Action0
import com.zennotor.util.Action1
import com.zennotor.vcc.android.rest.CompletedSurveyDTO
import com.zennotor.vcc.android.rest.GetCurrentSurveyRequestDTO
import com.zennotor.vcc.android.rest.InteractionStatusCode
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.PartyRole
import com.zennotor.vcc.android.rest.QuestionDescriptionDTO
import com.zennotor.vcc.android.rest.SurveyDescriptionDTO
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.communication.service.ISurveyOperationService
import com.zennotor.vcc.shared.interaction.IInteractionObject
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The ending survey is fetched for the customer of this entry type, its answers are kept by question and
 * posted; whether it is offered depends on the global flag and, after a technical disconnect, a second one.
 */
class EndingSurveyAvailabilityTest {

    /**
     * Restores RxJava's default schedulers, so the trampoline io scheduler set in one test does
     * not carry into the next.
     */
    @After
    fun reset() = RxJavaPlugins.reset()

    /**
     * The entry name "entry" in this configuration is what the survey request must carry as its
     * thematic group.
     */
    private val config = InteractionConfig(PelvitorConfiguration(
        "1.0", "http://127.0.0.1/", "ws://127.0.0.1/", InteractionType.Video, false, false, "entry", "subject",
        "", false, false, "key", false, false, false, false, false, false, null, null, null, null, null, null,
        false, false, false, 0L, false, false, false, false, false, false, false, false, null, false, false,
        false, false, false
    ))

    /**
     * By default the global flag is on, the technical flag is off and the status is a technical
     * disconnect. The interaction object answers getPartyId with "P-7" and every other call with
     * the status.
     */
    private fun availability(
        service: ISurveyOperationService = fake(),
        global: Boolean = true,
        technical: Boolean = false,
        status: InteractionStatusCode = InteractionStatusCode.Disconnected_Technical
    ) = EndingSurveyAvailability(
        service,
        fake<IClientApplicationConfigurationProvider> { name, _ ->
            when (name) {
                "getIsSurveyEnabled" -> global
                "getSurveyIsEnabledForDisconnectedTechnical" -> technical
                else -> null
            }
        },
        config,
        fake<IInteractionObject> { name, _ -> if (name == "getPartyId") "P-7" else status }
    )

    /**
     * A question with only its id set.
     */
    private fun question(id: Long) = QuestionDescriptionDTO().apply { setId(id) }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun fetchedSurveyIsAnsweredAndPosted() {
        // Work scheduled on the io scheduler runs on the calling thread, so blockingGet and test()
        // see the results at once.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val requests = mutableListOf<GetCurrentSurveyRequestDTO>()
        val posted = mutableListOf<CompletedSurveyDTO>()
        // getCurrentSurvey records the request and answers through the success callback with
        // survey 40 and questions 1 and 2. postSurvey records the completed survey and completes
        // through its Action0.
        val survey = availability(fake { name, args ->
            when (name) {
                "getCurrentSurvey" -> {
                    requests += args[0] as GetCurrentSurveyRequestDTO
                    (args[1] as Action1<SurveyDescriptionDTO>).call(SurveyDescriptionDTO().apply {
                        id = 40L
                        questions = arrayOf(question(1), question(2))
                    })
                }
                "postSurvey" -> {
                    posted += args[0] as CompletedSurveyDTO
                    (args[1] as Action0).call()
                }
            }
            null
        })

        assertEquals(40L, survey.fetchSurvey().blockingGet().id)
        assertEquals(PartyRole.Customer, requests.single().targetRole)
        assertEquals("entry", requests.single().thematicGroupName)
        assertEquals("P-7", requests.single().partyId)

        survey.setAnswer(1, QuestionAnswer.SingleQuestionAnswer(10))
        survey.setAnswer(2, QuestionAnswer.OpenQuestionAnswer("fine"))
        // Setting null removes question 2's answer.
        survey.setAnswer(2, null)
        assertNull(survey.getAnswer(2))
        survey.sendSurvey().test().assertComplete()

        // Only question 1 is posted, because the cleared answer is left out.
        val sent = posted.single()
        assertEquals(40L, sent.surveyId)
        assertEquals("P-7", sent.partyId)
        assertEquals(1L, sent.answeredQuestions.single().questionId)
        // The single answer id 10 is sent as a one-element id array.
        assertArrayEquals(longArrayOf(10), sent.answeredQuestions.single().answerIdList)
    }

    @Test
    fun technicalDisconnectNeedsItsOwnFlag() {
        // With the global flag on and a technical-disconnect status, the technical flag decides
        // the result.
        assertFalse(availability(technical = false).isSurveyEnabled())
        assertTrue(availability(technical = true).isSurveyEnabled())
        // A client-connection-issues disconnect is enabled even with the technical flag off.
        assertTrue(availability(status = InteractionStatusCode.Disconnected_Technical_ClientConnectionIssues).isSurveyEnabled())
        // With the global flag off the survey is disabled, even when the technical flag is on.
        assertFalse(availability(global = false, technical = true).isSurveyEnabled())
    }

    @Test
    fun missingSurveyIsNotEmittedAndAServiceErrorFailsTheFetch() {
        // A null survey from the success callback gives no value, no completion and no error, so
        // the fetch stays pending.
        val missing = availability(fake { _, args -> (args[1] as Action1<SurveyDescriptionDTO?>).call(null); null })
        missing.fetchSurvey().test().assertNoValues().assertNotComplete().assertNoErrors()

        val failure = IllegalStateException("offline")
        @Suppress("UNCHECKED_CAST")
        val failing = availability(fake { _, args -> (args[2] as Action1<Exception>).call(failure); null })
        failing.fetchSurvey().test().assertError(failure)
    }
}
