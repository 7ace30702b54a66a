/*
 * Tests PresentationViewInteractor with recording fakes and an RxJava TestScheduler as the
 * computation scheduler. Each prefixed fake logs "prefix.method" into calls and returns null. The
 * interaction fake also answers the call type, consultant name and call length. The upload
 * provider returns a subject the test feeds by hand. The assertions cover what observe() emits and
 * which collaborators are called.
 */
package factory.chat

import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.components.chat.callbacks.NewActionInChatListener
import com.zennotor.vcc.android.feature.interactionView.presentation.PresentationButtonsToolMode
import com.zennotor.vcc.android.rest.FileTransmissionFinishedResult
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.shared.events.FileUploadEventsProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject
import fileTransfer.events.FileTransferEvent
import fileTransfer.events.FileUploadFinishedEvent
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.util.concurrent.TimeUnit

/**
 * The presentation screen's interactor: on start it sends the call's type, timer and consultant; the tool
 * buttons toggle; chat actions and finished uploads reach the screen; stop ends the timer and listeners.
 */
class PresentationViewInteractorTest {

    /**
     * Installed as the computation scheduler, so timed work runs only when a test triggers it or
     * advances the clock.
     */
    private val time = TestScheduler()
    private val uploads = PublishSubject.create<FileUploadFinishedEvent>()
    private val calls = mutableListOf<String>()

    /**
     * Runs before each test, before any interactor subscribes, so timers it starts use the test
     * clock.
     */
    @Before
    fun computation() = RxJavaPlugins.setComputationSchedulerHandler { time }

    /**
     * Restores the default schedulers so the handler does not leak into other tests.
     */
    @After
    fun reset() = RxJavaPlugins.reset()

    /**
     * The lambda answers every call with null, so these fakes only record which methods were
     * invoked.
     */
    private fun recorder(prefix: String): (String, Array<Any?>) -> Any? = { name, _ -> calls += "$prefix.$name"; null }

    /**
     * The arguments are positional, so their order must match PresentationViewInteractor's
     * constructor.
     */
    private fun interactor() = PresentationViewInteractor(
        fake(recorder("navigator")),
        fake(recorder("chat")),
        fake(recorder("audio")),
        fake<FileUploadEventsProvider> { _, _ -> uploads },
        fake<IInteractionObject> { name, _ ->
            calls += "interaction.$name"
            // Worked example: getAudioCallDiff returns 125_000 ms, which the interactor emits as
            // UpdateTimerAction(125), whole seconds.
            when (name) {
                "getInteractionType" -> InteractionType.Video
                "getConsultantFullName" -> "Anna Nowak"
                "getAudioCallDiff" -> 125_000L
                else -> null
            }
        },
        fake { _, _ -> "Consultant" },
        fake(recorder("exit")),
        fake(recorder("files")),
        fake(recorder("receiving")),
        fake(recorder("presentation")),
        fake(recorder("bravino"))
    )

    /**
     * Builds a finished-upload event for a client attachment; only the result differs between
     * calls.
     */
    private fun upload(result: FileTransmissionFinishedResult) = FileUploadFinishedEvent(
        FileTransferEvent(id = "1", name = "id", extension = ".jpg", size = 1, source = ChatMessageSource.ClientAttachment,
            partyPublicId = null), result)

    @Test
    fun startSendsTypeTimerAndConsultantAndStopEndsThem() {
        val interactor = interactor()
        // Subscribed before start() so the first emissions are captured.
        val seen = interactor.observe().test()
        interactor.start()
        // Runs the work already due on the test scheduler without moving the clock.
        time.triggerActions()

        val started = seen.values()
        assertTrue(started.contains(InteractionModel(InteractionType.Video)))
        assertTrue(started.contains(UpdateTimerAction(125)))
        assertTrue(started.contains(ConsultantInfoUpdateAction("Anna Nowak", "Consultant")))
        assertTrue(calls.containsAll(listOf("presentation.setActive", "interaction.attachParticipantInfoUpdatedListener")))

        interactor.onConsultantInfoRemoved()
        // Removing the consultant emits an update with both fields empty.
        assertEquals(ConsultantInfoUpdateAction("", ""), seen.values().last())

        interactor.stop()
        assertTrue(calls.contains("interaction.detachParticipantInfoUpdatedListener"))
        val count = seen.valueCount()
        // After stop, three seconds of clock and a successful upload add no emission, so the timer
        // and upload subscriptions have ended.
        time.advanceTimeBy(3, TimeUnit.SECONDS)
        uploads.onNext(upload(FileTransmissionFinishedResult.Success))
        assertEquals(count, seen.valueCount())
    }

    @Test
    fun toolButtonsToggleBackToTheCursor() {
        val interactor = interactor()
        val seen = interactor.observe().test()
        // Each toggle emits an Editor. Pressing the tool already selected returns to Cursor, while
        // pressing a different one switches straight to it (Eraser to Arrow).
        interactor.toggleEraserTool()
        interactor.toggleArrowTool()
        interactor.toggleArrowTool()
        interactor.toggleHighlighterTool()
        interactor.toggleHighlighterTool()
        assertEquals(listOf(PresentationButtonsToolMode.Eraser, PresentationButtonsToolMode.Arrow, PresentationButtonsToolMode.Cursor,
            PresentationButtonsToolMode.Highlighter, PresentationButtonsToolMode.Cursor),
            seen.values().map { (it as Editor).buttonsToolMode })
    }

    @Test
    fun chatActionsAndOnlySuccessfulUploadsReachTheScreen() {
        val interactor = interactor()
        interactor.start()
        // Here observe() is subscribed after start(), and before marks where the emissions of this
        // test's actions begin.
        val seen = interactor.observe().test()
        val before = seen.valueCount()
        interactor.onNewAction(NewActionInChatListener.ActionType.UPLOAD_REQUEST_INACTIVE)
        interactor.onNewAction(NewActionInChatListener.ActionType.FILE_DOWNLOAD_FINISHED)
        // The Error upload adds nothing; the Success upload adds the third emission, an
        // EmptyAction.
        uploads.onNext(upload(FileTransmissionFinishedResult.Error))
        uploads.onNext(upload(FileTransmissionFinishedResult.Success))
        val after = seen.values().drop(before)
        assertEquals(listOf(UploadRequest(false), ReceivedFile(true)), after.take(2))
        assertEquals(3, after.size)
        assertTrue(after.last() is EmptyAction)
    }
}
