/*
 * Builds the provider from fakes whose loads all fail except chat history. Each fake logs its name
 * to calls every time it is subscribed. Calling startSession, stopSession and closeSession in turn
 * shows how often each load is attempted and that every call still completes. restartSession shows
 * when history loads, depending on the forced flag and the id the session fake returns.
 */
package com.zennotor.vcc.android.components.initializing.networking

import app.config2.WorkingHoursState
import app.config4.InteractionConfig
import app.misavio.MeetingInfoSource
import app.pelvitor.PelvitorConfiguration
import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.components.chat.history.ChatHistoryView
import com.zennotor.vcc.android.components.survey.chat.ChatSurveyComponent
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.shared.interaction.ISessionObject
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The session's side resources (survey, meeting info, chat history, working hours) are loaded when the
 * session needs them; a failed load is tried again where the provider retries, and never fails the session.
 */
class PelvitorSupplementarySessionResourcesProviderTest {

    /**
     * One entry per load attempt, in order; a retried load appears once per attempt.
     */
    private val calls = mutableListOf<String>()

    /**
     * Only the last argument varies between uses: whether an invitation token is set.
     */
    private fun config(invitationToken: Boolean) = InteractionConfig(PelvitorConfiguration(
        "1.0", "http://127.0.0.1/", "ws://127.0.0.1/", InteractionType.Video, false, false, "entry", "subject",
        "", false, false, "key", false, false, false, false, false, false, null, null, null, null, null, null,
        false, false, false, 0L, false, false, false, false, false, false, false, false, null, false, false,
        false, false, invitationToken
    ))

    /**
     * Logs and then errors on every subscription, so each retry is counted.
     */
    private fun failing(name: String) = Completable.defer { calls += name; Completable.error(IllegalStateException(name)) }

    /**
     * The session fake answers every call with sessionId, and the history fake logs and returns an
     * empty list.
     */
    private fun provider(sessionId: String?, invitationToken: Boolean = true) = PelvitorSupplementarySessionResourcesProvider(
        fake<WorkingHoursState> { _, _ -> failing("hours") },
        fake<ChatHistoryView> { _, _ -> Single.fromCallable { calls += "history"; emptyList<Any>() } },
        fake<ISessionObject> { _, _ -> sessionId },
        fake<ChatSurveyComponent> { _, _ -> Single.defer { calls += "survey"; Single.error<Any>(IllegalStateException()) } },
        fake<MeetingInfoSource> { _, _ -> failing("meeting") },
        config(invitationToken)
    )

    @Test
    fun failedLoadsAreRetriedAndSwallowed() {
        val provider = provider("S-1")
        provider.startSession().test().assertComplete()
        provider.stopSession().test().assertComplete()
        provider.closeSession().test().assertComplete()
        // Survey is tried once, while meeting info and working hours are tried three times each;
        // all three calls still complete.
        assertEquals(listOf("survey", "meeting", "meeting", "meeting", "hours", "hours", "hours"), calls)

        calls.clear()
        // Without an invitation token, stopSession makes none of these calls.
        provider("S-1", invitationToken = false).stopSession().test().assertComplete()
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun historyIsLoadedForANewOrForcedSessionOnly() {
        provider("S-1").restartSession(false).test().assertComplete()
        // A stored id without force loads no history.
        assertEquals(emptyList<String>(), calls)
        provider("S-1").restartSession(true).test().assertComplete()
        // An empty id counts as a new session, so history loads as it does for a forced restart.
        provider("").restartSession(false).test().assertComplete()
        assertEquals(listOf("history", "history"), calls)
    }
}
