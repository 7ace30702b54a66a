package com.zennotor.vcc.android.feature.interactionView.video

import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.feature.bravino.BraviNoState
import com.zennotor.vcc.android.feature.interactionView.video.interactor.PelvitorVideoInteractorContract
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
 * The video screen's presenter: its first render comes from the interactor's current states through
 * VideoStateReducer, timer events go to the view as text, other models change the rendered state.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPresenterTest {

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun firstRenderTimerAndStateChangesReachTheView() {
        // The presenter subscribes on the computation scheduler; run it in place so no model is sent before it listens.
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        val models = PublishSubject.create<VideoView2>()
        var started = false
        val interactor = fake<PelvitorVideoInteractorContract> { name, _ ->
            when (name) {
                "getAudioState" -> Microphone(true)
                "getAudioOutputState" -> Speakerphone(false)
                "getClientVideoState" -> Camera(true)
                "getChatUnreadState" -> ReceivedMessage(true)
                "getNewFileInfoState" -> ReceivedFileInfo(false)
                "getNewFileReceivingState" -> ReceivingFile(false)
                "getUploadRequestState" -> UploadRequestNotification(false)
                "getScreenSharingState" -> CameraStartingBlocked(true)
                "getBraviNoState" -> BraviNoState.OFF
                "observe" -> models
                "start" -> { started = true; Unit }
                "toString" -> "interactor"
                else -> error(name)
            }
        }
        val rendered = mutableListOf<VideoState>()
        val durations = mutableListOf<String>()
        val view = fake<VideoScreen> { name, args ->
            when (name) {
                "render" -> rendered += args[0] as VideoState
                "updateDuration" -> durations += args[0] as String
                "toString" -> return@fake "view"
            }
            Unit
        }

        VideoPresenter(interactor).attachView(view)
        assertTrue(started)
        val first = rendered.single()
        assertTrue(first.isMicrophoneEnabled())
        assertTrue(first.isCameraEnabled())
        assertTrue(first.isNewChatMessage())
        assertFalse(first.isNewFileInfoReceived())
        // A shared screen holds the client video, so the camera cannot be started meanwhile.
        assertTrue(first.isCameraStartingBlocked())

        models.onNext(UpdateTimerAction(125))
        models.onNext(Microphone(false))
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("2:05"), durations)
        assertEquals(2, rendered.size)
        assertFalse(rendered.last().isMicrophoneEnabled())
        assertTrue(rendered.last().isCameraEnabled())
    }
}
