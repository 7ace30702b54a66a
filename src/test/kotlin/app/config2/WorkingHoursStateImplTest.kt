/*
 * Drives WorkingHoursStateImpl against a fake configuration service that answers from a JSON
 * string, or fails when none is set. It then checks three fetches in turn: a full response, a
 * partial response and an error. Each fetch completes synchronously because the IO scheduler is
 * replaced by a trampoline.
 */
package app.config2

import com.calnono.flame.testing.fake
import com.google.gson.Gson
import com.zennotor.util.Action1
import com.zennotor.vcc.android.rest.GetOutOfWorkingHoursStateResponse
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.UnavailableReason
import com.zennotor.vcc.shared.communication.service.IConfigurationService
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The video SDK's working-hours state: each channel's availability from the server, missing flags meaning available, earlier messages kept, listeners told, errors passed on. */
class WorkingHoursStateImplTest {

    /**
     * JSON the fake service answers with on its next call; null makes it report an error instead.
     */
    private var answer: String? = null

    @Suppress("UNCHECKED_CAST")
    private val state = WorkingHoursStateImpl(fake<IConfigurationService> { n, a ->
        check(n == "getOutOfWorkingHoursState") { n }
        // The service answers through callbacks: argument 0 gets the response parsed from the JSON
        // with Gson, and argument 1 gets the error.
        answer?.let { (a[0] as Action1<GetOutOfWorkingHoursStateResponse>).call(Gson().fromJson(it, GetOutOfWorkingHoursStateResponse::class.java)) }
            ?: (a[1] as Action1<Exception>).call(IllegalStateException("offline"))
        null
    })

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun theServerStateSetsEachChannelAndFailuresArePassedOn() {
        // Trampoline runs IO work on the calling thread, so blockingAwait returns only after the
        // callbacks have run; reset() undoes this after the test.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val heard = mutableListOf<Boolean>()
        state.addListener { heard += it.isChatAvailable }

        // Chat is off with a reason, video is on and the audio flag is absent; the first assertion
        // expects the absent flag to read as available.
        answer = """{"IsChatChannelAvailable":false,"ChatUnavailableReason":"3","IsVideoChannelAvailable":true,
            "ChannelWorkingHoursMessages":{"0":"Chat 8-20"},"ChatRemainingWorkingTimeInSeconds":0}"""
        state.fetchWorkingHoursState().blockingAwait()
        val first = listOf(state.isAvailable(InteractionType.Chat), state.isAvailable(InteractionType.Audio),
            state.isAvailable(InteractionType.Video), state.chatUnavailableReason, state.workingHoursMessages[InteractionType.Chat])

        // No messages and no chat reason in this answer: the assertions expect the earlier chat
        // message to survive while the reason returns to null.
        answer = """{"IsChatChannelAvailable":true,"IsAudioChannelAvailable":false}"""
        state.fetchWorkingHoursState().blockingAwait()
        answer = null
        // blockingGet on a Completable returns the error, or null on success, so the failure is
        // read without throwing.
        val error = state.fetchWorkingHoursState().blockingGet()

        assertEquals(listOf(false, true, true, UnavailableReason.WorkingHours, "Chat 8-20"), first)
        assertEquals(listOf(true, false, "Chat 8-20", null), listOf(state.isAvailable(InteractionType.Chat),
            state.isAvailable(InteractionType.Audio), state.workingHoursMessages[InteractionType.Chat], state.chatUnavailableReason))
        assertEquals("offline", error?.message)
        // Only false then true is heard, so the failing third fetch notified no listener.
        assertEquals(listOf(false, true), heard)
    }
}
