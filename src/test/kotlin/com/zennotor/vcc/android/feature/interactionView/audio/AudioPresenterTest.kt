/*
 * Tests AudioPresenter against a faked AudioInteractionView whose getters return a fixed snapshot
 * and whose observe stream the test pushes into. Attaching the view starts the interactor and
 * renders that snapshot. Later models pass through the presenter into render, except timer
 * actions, which go to onDurationChanged instead. The computation and both main-thread schedulers
 * run on trampoline, so each onNext is handled before the next assertion.
 */
package com.zennotor.vcc.android.feature.interactionView.audio

import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.feature.bravino.BraviNoState
import com.zennotor.vcc.shared.interaction.avatars.AvatarData
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class AudioPresenterTest {

    private val models = PublishSubject.create<AudioViewAction>()
    /**
     * Counts the interactor's start calls.
     */
    private var started = 0

    /** The interactor: its snapshot values are fixed, its stream is [models]. */
    private val interactor = fake<AudioInteractionView> { name, _ ->
        when (name) {
            "observe" -> models as Observable<*>
            "start" -> { started++; null }
            "getRecordingState" -> BraviNoState.OFF
            "getMicrophone" -> Microphone(false)
            "getSpeakerphone" -> SpeakerphoneState(true)
            "getConsultantHostAvatarData", "getConsultantGuestAvatarData" -> AvatarData()
            "getReceivedMessage" -> ReceivedMessage(false)
            "getReceivedFileInfo" -> ReceivedFileInfo(false)
            "getReceivingFile" -> ReceivingFileState(false)
            "getUploadRequestNotification" -> UploadRequestNotification(false)
            "toString" -> "interactor"
            else -> null
        }
    }

    /**
     * rendered keeps every state in order, and durations keeps each (text, seconds) pair.
     */
    private val rendered = mutableListOf<AudioViewStateBase>()
    private val durations = mutableListOf<Pair<String, Long>>()
    private val view = object : AudioViewObserver {
        override fun render(viewState: AudioViewStateBase) { rendered += viewState }
        override fun onChangeConsultantInfo(name: String, title: String) {}
        override fun onDurationChanged(duration: String, seconds: Long) { durations += duration to seconds }
    }

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun attachRendersTheInteractorSnapshotAndStartsIt() {
        // A single attach starts the interactor and renders its snapshot.
        AudioPresenter(interactor).attachView(view)

        assertEquals(1, started)
        val state = rendered.last()
        assertTrue(state is DemoAudioViewState)
        // Both values come straight from the fake's SpeakerphoneState(true) and Microphone(false).
        assertTrue(state.speakerphoneEnabled)
        assertFalse(state.microphoneEnabled)
    }

    @Test
    fun aModelGoesThroughTheReducerAndATimerActionToTheView() {
        AudioPresenter(interactor).attachView(view)

        // Microphone(true) replaces the snapshot's microphone value in the next render.
        models.onNext(Microphone(true))
        assertTrue(rendered.last().microphoneEnabled)

        val renders = rendered.size
        // 125 seconds is 2 minutes and 5 seconds, so the text is "2:05", with the seconds padded
        // to two digits.
        models.onNext(UpdateTimerAction(125))
        assertEquals(listOf("2:05" to 125L), durations)
        // The timer action adds no render.
        assertEquals(renders, rendered.size)
    }
}
