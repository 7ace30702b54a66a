/*
 * Drives the presenter through its interactor and view. The interactor fake answers state queries
 * with fixed starting values, returns a PublishSubject for `observe`, and logs every other call in
 * `calls`. The view fake collects render states and logs duration and consultant calls into the
 * same list, so the relative order of interactor and view calls shows. Computation work runs on
 * the calling thread, and the main looper is drained before the assertions. RxJavaPlugins is reset
 * after each test.
 */
package interaction.presentation

import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.feature.bravino.BraviNoState
import com.zennotor.vcc.android.feature.interactionView.presentation.PresentationButtonsToolMode
import com.zennotor.vcc.android.feature.interactionView.presentation.PresentationOrientation
import com.zennotor.vcc.android.feature.interactionView.presentation.interactor.PresentationInteractor
import com.zennotor.vcc.android.rest.InteractionType
import factory.chat.ConsultantInfoUpdateAction
import factory.chat.Editor
import factory.chat.Microphone
import factory.chat.PresentationMessage
import factory.chat.PresentationView
import factory.chat.PresentationViewState
import factory.chat.ReceivedFile
import factory.chat.ReceivedFileInfo
import factory.chat.ReceivedMessage
import factory.chat.ReceivingFile
import factory.chat.ResetAction
import factory.chat.Speakerphone
import factory.chat.UpdateTimerAction
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The presentation screen's presenter: the first render comes from the interactor's current states, models
 * change the rendered state through the screen's mapper, timer and consultant actions go to the view, and
 * the screen's buttons reach the interactor.
 */
@RunWith(RobolectricTestRunner::class)
class InteractionViewPresenterTest {

    /**
     * Removes the scheduler override so later tests get the normal computation scheduler.
     */
    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun presenterRendersModelsAndHandsButtonsToTheInteractor() {
        // Work scheduled on the computation scheduler runs immediately on the calling thread.
        // ShadowLooper below then runs whatever was posted to the main looper.
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        val models = PublishSubject.create<PresentationMessage>()
        val calls = mutableListOf<String>()
        // State queries return the values that make up the first render. Any other method name is
        // logged and answered with Unit.
        val interactor = fake<PresentationInteractor> { name, _ ->
            when (name) {
                "getInteractionType" -> InteractionType.Video
                "microphoneState" -> Microphone(true)
                "speakerphoneState" -> Speakerphone(false)
                "receivedMessageState" -> ReceivedMessage(true)
                "newFileInfoState" -> ReceivedFileInfo(false)
                "receivingFileState" -> ReceivingFile(true)
                "getButtonsToolMode" -> PresentationButtonsToolMode.Arrow
                "getOrientation" -> PresentationOrientation.Vertical
                "recordingState" -> BraviNoState.OFF
                "observe" -> models
                "toString" -> "interactor"
                else -> { calls += name; Unit }
            }
        }
        val rendered = mutableListOf<PresentationViewState>()
        // Collects every rendered state and logs showDuration and onChangeConsultantInfo. All
        // other view calls are ignored.
        val view = fake<PresentationView> { name, args ->
            when (name) {
                "render" -> rendered += args[0] as PresentationViewState
                "showDuration" -> calls += "duration ${args[0]}"
                "onChangeConsultantInfo" -> calls += "consultant ${args[0]}, ${args[1]}"
                "toString" -> return@fake "view"
            }
            Unit
        }
        val presenter = InteractionViewPresenter(interactor)

        presenter.attachView(view)
        // Attaching makes one non-query interactor call: start.
        assertEquals(listOf("start"), calls)
        // Exactly one render on attach, built from the true flags only. Speakerphone off, no file
        // info and recording OFF leave their fields at their defaults.
        assertEquals(PresentationViewState(InteractionType.Video, microphoneOn = true, newChatMessage = true,
            newFileReceiving = true, toolMode = PresentationButtonsToolMode.Arrow), rendered.single())

        // 125 seconds is shown as 02:05, two minutes and five seconds.
        models.onNext(UpdateTimerAction(125))
        models.onNext(ConsultantInfoUpdateAction("Anna Nowak", "Consultant"))
        models.onNext(Microphone(false))
        models.onNext(ReceivedFile(true))
        // After these models, both file flags end false while newChatMessage stays true. The
        // Editor model then switches the tool mode to Cursor.
        models.onNext(ResetAction())
        models.onNext(Editor(PresentationButtonsToolMode.Cursor))
        // Runs the renders and view calls posted to the main looper before anything is asserted.
        ShadowLooper.idleMainLooper()
        // Timer and consultant models reach the view as direct calls, not as new render states.
        assertEquals(listOf("start", "duration 02:05", "consultant Anna Nowak, Consultant"), calls)
        val last = rendered.last()
        assertFalse(last.microphoneOn)
        assertFalse(last.newFileReceiving)
        assertFalse(last.newFileReceived)
        assertTrue(last.newChatMessage)
        assertEquals(PresentationButtonsToolMode.Cursor, last.toolMode)

        calls.clear()
        presenter.onToolsToggled()
        presenter.onToolModeChanged()
        presenter.onRecordingStateChanged()
        presenter.onOrientationChanged()
        presenter.detachView(view)
        // Each handler makes one interactor call, as listed: tools toggle the eraser, tool mode
        // the arrow, recording the highlighter, and orientation calls leave. Detaching calls stop.
        assertEquals(listOf("toggleEraserTool", "toggleArrowTool", "toggleHighlighterTool", "leave", "stop"), calls)
    }
}
