/*
 * Runs PelvitorKycComponent on a single RunStep event whose step id is "step-1", with the given
 * step type and the Realization sub-step. It then cancels that step and returns the navigator
 * calls along with the one completion request sent. Navigation goes through a fake whose every
 * call returns a navigator fake that logs method names. The sending fake stores its first argument
 * as the request.
 */
package com.zennotor.vcc.android.feature.kyc.component

import com.calnono.flame.testing.fake
import com.google.gson.Gson
import com.zennotor.vcc.android.feature.interactionView.navigation.InteractionNavigator
import com.zennotor.vcc.android.rest.CompleteStepStatus
import com.zennotor.vcc.android.rest.KnowYourCustomerCompleteStepInfo
import com.zennotor.vcc.android.rest.KnowYourCustomerCompleteStepRequest
import com.zennotor.vcc.android.rest.KnowYourCustomerStep
import com.zennotor.vcc.android.rest.KnowYourCustomerSubStep
import com.zennotor.vcc.android.rest.TakePhotoResult
import com.zennotor.vcc.android.rest.TakePhotoStepCompleteData
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import kyc.KnowYourCustomerEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.TimeUnit

/** A KYC step the consultant starts opens the KYC view; cancelling it reports the step cancelled, a photo step as a cancelled photo. */
class PelvitorKycComponentTest {

    @After
    fun reset() = RxJavaPlugins.reset()

    private fun cancelStep(type: KnowYourCustomerStep): Pair<List<String>, KnowYourCustomerCompleteStepRequest> {
        val scheduler = TestScheduler()
        // The computation scheduler is a TestScheduler, so work the component schedules there runs
        // only when time is advanced. IO work runs in place.
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val navigation = mutableListOf<String>()
        val sent = mutableListOf<KnowYourCustomerCompleteStepRequest>()
        val info = KnowYourCustomerCompleteStepInfo().apply { stepId = "step-1"; stepType = type; subStep = KnowYourCustomerSubStep.Realization }
        val component = PelvitorKycComponent(Observable.just(KnowYourCustomerEvent.RunStep(info)), fake { _, _ -> null },
            fake { _, args -> sent += args[0] as KnowYourCustomerCompleteStepRequest; null },
            fake { _, _ -> fake<InteractionNavigator> { name, _ -> navigation += name; null } }, Gson())
        component.subscribeEvents()
        // Runs everything the component scheduled on the computation scheduler within the first
        // 200 ms, before the cancel.
        scheduler.advanceTimeBy(200, TimeUnit.MILLISECONDS)
        component.cancelCurrentStep()
        // single() requires exactly one request to have been sent by the cancel.
        return navigation to sent.single()
    }

    @Test
    fun cancellingAStepReportsItCancelled() {
        val (navigation, request) = cancelStep(KnowYourCustomerStep.ConfirmData)
        // Starting the step opened the KYC view, and no other navigator method was called.
        assertEquals(listOf("showKycView"), navigation)
        assertEquals("step-1", request.stepId)
        assertEquals(CompleteStepStatus.Cancelled, request.status)
    }

    @Test
    fun cancellingAPhotoStepReportsACancelledPhoto() {
        val (_, request) = cancelStep(KnowYourCustomerStep.TakePhoto)
        // A cancelled photo step is not reported with the Cancelled status. It is reported as Ok,
        // and its serialized step data carries the Cancel result.
        assertEquals(CompleteStepStatus.Ok, request.status)
        assertEquals(TakePhotoResult.Cancel, Gson().fromJson(request.stepDataSerialized, TakePhotoStepCompleteData::class.java).result)
    }
}
