/*
 * Runs MediaServicesNotifier with io work on the trampoline scheduler and listener calls on a
 * main-looper Handler. A consultant video PAUSED change reaches the listener as "video stopped"
 * only after the main looper is idled. The media service is told the video player is not ready.
 * RxJavaPlugins is reset after the test so the scheduler swap does not carry over.
 */
package com.zennotor.vcc.android.business

import android.os.Handler
import android.os.Looper
import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.rest.ClientPlayerReadinessDto
import com.zennotor.vcc.android.rest.MediaType
import com.zennotor.vcc.shared.communication.service.IMediaService
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The consultant's media changes: a paused video counts as stopped for the screen and the server is told the client's player is not ready. */
@RunWith(RobolectricTestRunner::class)
class KeyStore2Test {

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun aPausedConsultantVideoIsStoppedAndReportedNotReady() {
        // Trampoline runs io work at once on the calling thread, so the readiness call has already
        // happened when the assertions run.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val readiness = mutableListOf<String>()
        val service = fake<IMediaService> { n, args ->
            if (n == "notifyClientPlayerReadiness") (args[0] as ClientPlayerReadinessDto).let { readiness += "${it.streamType} ${it.isReady}" }
            null
        }
        val seen = mutableListOf<String>()
        // Built through its factory's newInstance with the fake service and a Handler on the main
        // looper.
        val notifier = MediaServicesNotifier_Factory.newInstance(service, Handler(Looper.getMainLooper()))
        notifier.addConsultantMediaListener(object : ConsultantMediaListener {
            override fun onVideoStopped(directionId: String) { seen += "video stopped $directionId" }
            override fun onVideoStarted(directionId: String) { seen += "video started $directionId" }
            override fun onScreenStopped(directionId: String) { seen += "screen stopped $directionId" }
            override fun onScreenStarted(directionId: String) { seen += "screen started $directionId" }
        })
        notifier.notifyConsultantMediaChanged(ServicesType.VIDEO, ServicesState.PAUSED, "d1")
        // Nothing is seen before idling, because listener calls are posted to the main-looper
        // Handler.
        assertEquals(emptyList<String>(), seen)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("video stopped d1"), seen)
        assertEquals(listOf("${MediaType.Video} false"), readiness)
    }
}
