/*
 * Checks which collaborator methods PelvitorKycInteractor calls, using proxies that log method
 * names into one list. A method returning Completable logs only when that Completable is
 * subscribed, so the log shows which completables the interactor actually ran and in what order.
 * Any other method logs when called and returns false for a primitive boolean or null otherwise.
 * KycStepMapper is the only real collaborator.
 */
package com.zennotor.vcc.android.feature.kyc

import app.kyc.mapper.KycStepMapper
import app.video.session.VideoSession
import com.google.gson.Gson
import com.zennotor.vcc.android.feature.kyc.component.KycComponent
import io.reactivex.Completable
import kyc.KycErrorState
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class PelvitorKycInteractorTest {

    private val calls = mutableListOf<String>()

    /** Records each call by method name; Completable results record when subscribed. */
    private inline fun <reified T : Any> recording(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.returnType == Completable::class.java) Completable.fromAction { calls.add(method.name) }
            else { calls.add(method.name); if (method.returnType == Boolean::class.javaPrimitiveType) false else null }
        } as T

    private val interactor = PelvitorKycInteractor(
        recording<KycComponent>(), recording<VideoSession>(), recording(), recording(), recording(),
        KycStepMapper(Gson()), recording()
    )

    @Test
    fun closingTheKycCameraPausesThenRestartsTheClientVideo() {
        interactor.closeVideoSession()
        // The client video is paused first and started again second, both by subscribed
        // completables.
        assertEquals(listOf("awaitPauseClientVideo", "awaitStartClientVideo"), calls)
    }

    @Test
    fun stopButtonStopsTheKycComponentAndCancelWithoutRequestSendsNothing() {
        val models = interactor.observe().test()
        interactor.continueToNextStep()
        interactor.cancelCurrentStep(false)
        // Across both calls the only logged method is "stop". cancelCurrentStep(false) logs no
        // further call.
        assertEquals(listOf("stop"), calls)
        // The observer subscribed before the calls receives KycErrorState twice.
        models.assertValues(KycErrorState, KycErrorState)
    }
}
