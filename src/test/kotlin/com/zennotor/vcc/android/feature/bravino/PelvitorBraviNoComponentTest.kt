/*
 * Tests PelvitorBraviNoComponent fed by two PublishSubjects: state events that set the recording
 * state and switch events that go to the listener. Configuration is faked to return
 * RecordFromStartEngaged for the interaction mode, and the service fake answers null to every
 * call. The listener is attached and subscribeEvents is called before any event is pushed, because
 * a PublishSubject drops items emitted before subscription.
 */
package com.zennotor.vcc.android.feature.bravino

import app.bravino.BraviNoListener
import app.recording.BraviNoStateEvent
import app.recording.BraviNoSwitchEvent
import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.rest.BraviNoStatus
import com.zennotor.vcc.android.rest.BraviNoSwitchDTO
import com.zennotor.vcc.android.rest.RecordAudioVideoInteraction
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.communication.service.IBraviNoService
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** Recording during a consultation: until the consultant switches it, the configured mode decides whether it runs; a switch request asks the client, an unknown one is an error. */
class PelvitorBraviNoComponentTest {

    @After
    fun reset() = RxAndroidPlugins.reset()

    private fun dto(status: BraviNoStatus) = BraviNoSwitchDTO().apply { this.status = status }

    @Test
    fun theConfiguredModeHoldsUntilASwitchAndUnknownSwitchesAreErrors() {
        // Set inside the test, before the component is built, so the component's main-thread work
        // runs inline.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        val switches = PublishSubject.create<BraviNoSwitchEvent>()
        val states = PublishSubject.create<BraviNoStateEvent>()
        val recording = PelvitorBraviNoComponent(switches, states, fake<IBraviNoService> { _, _ -> null },
            fake<IClientApplicationConfigurationProvider> { n, _ -> if (n == "getRecordAudioVideoInteractionMode") RecordAudioVideoInteraction.RecordFromStartEngaged else null })
        val asked = mutableListOf<String>()
        recording.attachRecordingListener(object : BraviNoListener {
            override fun onAskBraviNoStartPermission() { asked += "start" }
            override fun onAskBraviNoStopPermission() { asked += "stop" }
            override fun onBraviNoError() { asked += "error" }
        })
        recording.subscribeEvents()
        // With RecordFromStartEngaged and no switch yet, recording starts ON.
        assertEquals(BraviNoState.ON, recording.getRecordingState())

        // A Stop state event turns recording OFF without asking the listener anything.
        states.onNext(BraviNoStateEvent(dto(BraviNoStatus.Stop)))
        assertEquals(BraviNoState.OFF, recording.getRecordingState())
        // A Start switch asks for start permission, and the Unknown switch that follows reaches
        // onBraviNoError.
        switches.onNext(BraviNoSwitchEvent(dto(BraviNoStatus.Start)))
        switches.onNext(BraviNoSwitchEvent(dto(BraviNoStatus.Unknown)))
        // Only two callbacks were made, because the state event added nothing to asked.
        assertEquals(listOf("start", "error"), asked)
    }
}
