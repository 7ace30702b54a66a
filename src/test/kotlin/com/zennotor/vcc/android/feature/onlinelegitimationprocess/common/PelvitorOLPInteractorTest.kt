/*
 * Turns process step events pushed into eventSubject into screen models, and logs the calls the
 * interactor makes to two of its fakes. The interactor is created lazily on first use, so a test
 * can install scheduler hooks before it is built. One fake logs the method name and at once runs
 * the Action0 it receives. The other logs the name followed by its arguments, joined by spaces,
 * and answers false to everything. All other dependencies are bare fakes.
 */
package com.zennotor.vcc.android.feature.onlinelegitimationprocess.common

import app.olp.model.OLPCameraModel
import app.olp.model.OLPDocumentVerificationModel
import app.olp.model.OlpCloseModel
import app.olp.model.OlpModel
import app.vallerel.events.MivoZaEvent
import com.calnono.flame.testing.fake
import com.zennotor.util.Action0
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.local.OLPSwayOrientation
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.local.OLPTakePhotoType
import com.zennotor.vcc.android.rest.MivoZaStepType
import com.zennotor.vcc.android.rest.PerformMivoZaStepDTO
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.TimeUnit

/** The consultant's vallerel steps become camera / sway screens; a sway step arriving during a photo step cancels the photo first and comes back 2 s later. */
class PelvitorOLPInteractorTest {

    /**
     * Entries are either a bare method name or a name followed by its arguments, such as
     * "pauseClientVideo true".
     */
    private val calls = mutableListOf<String>()
    /**
     * Used as the computation scheduler only in the sway test, so the 2 s retry fires only when
     * the clock is advanced.
     */
    private val clock = TestScheduler()
    private val models = mutableListOf<OlpModel>()
    private val interactor by lazy { PelvitorOLPInteractor(fake(), fake { name, args -> calls += name; (args[0] as Action0).call(); null },
        fake(), fake(), fake(), fake(), fake(), fake { name, args -> calls += (listOf(name) + args).joinToString(" "); false } ) }

    /**
     * Wraps a bare step type in a PerformStepEvent, the form in which the interactor receives
     * steps from eventSubject.
     */
    private fun step(type: MivoZaStepType) = interactor.eventSubject.onNext(MivoZaEvent.PerformStepEvent(PerformMivoZaStepDTO().apply { step = type }))

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun photoStepOpensTheCameraWithClientVideoPaused() {
        interactor.observe().subscribe { models += it }
        step(MivoZaStepType.IdentityFrontVerification)
        assertEquals(listOf<OlpModel>(OLPCameraModel(OLPTakePhotoType.OLP_TAKE_PHOTO_DOCUMENT_FRONT)), models)
        // Before the camera screen, the interactor asked which camera is in use and paused the
        // client video with true.
        assertEquals(listOf("isUsingFrontCamera", "pauseClientVideo true"), calls)
    }

    @Test
    fun swayStepDuringAPhotoStepCancelsThePhotoAndIsRetriedLater() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        interactor.observe().subscribe { models += it }
        step(MivoZaStepType.FaceVerification)
        step(MivoZaStepType.HorizontalSwayVerification)
        // The sway step first closes the open photo screen and cancels the photo; the fake runs
        // that cancel's callback at once.
        assertEquals(OlpCloseModel, models.last())
        assertEquals("cancelMivoZaPhoto", calls.last())
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        // Advancing the clock by the 2 s delay brings the postponed sway step back as a horizontal
        // verification screen.
        assertEquals(OLPDocumentVerificationModel(OLPSwayOrientation.HORIZONTAL), models.last())
    }
}
