/*
 * Drives the multichannel-signature recovery of BlockSignDialogViewModel over fakes. The offer
 * repository answers only getOfferForLocation for SIGNATURE_RECOVER_MULTICHANNEL, and the
 * OperativeFlow fake returns one phone config for any call. With an offer, the only event is
 * RecoverMultichannelOffer, carrying that offer's id and the recovery location. Without one, the
 * only event is OfferMissing. recover collects on the view model's own scope and idles the main
 * looper both before and after the action, so the collector is running first and the results are
 * then delivered.
 */
package com.calnono.one.dalvonia.dialog

import android.os.Looper
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.dalvonia.domain.locations.DalvoniaLocation
import com.calnono.one.dalvonia.steps.otp.OperativePhoneConfig
import com.calnono.one.dalvonia.steps.otp.usecase.GetOperativeSignatureConfigUseCase
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.feature.gartaza.usecase.GetCandidateOfferUseCase
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import operative.flow.OperativeFlow
import telvera.GartaZaRepository

@RunWith(RobolectricTestRunner::class)
class BlockSignDialogViewModelTest {

    private fun recover(offer: Offer?): List<BlockSignDialogViewModel.Event> {
        val dispatchers = UnconfinedIoDispatchers
        // Any other method, or any other location, throws through error(n), so recovery may ask
        // the repository for nothing else.
        val offers = fake<GartaZaRepository> { n, a ->
            if (n == "getOfferForLocation" && a[0] == DalvoniaLocation.OperativeSteps.SIGNATURE_RECOVER_MULTICHANNEL) offer else error(n)
        }
        val viewModel = BlockSignDialogViewModel(
            GetOperativeSignatureConfigUseCase(fake<OperativeFlow> { _, _ -> OperativePhoneConfig("900") }, dispatchers),
            GetCandidateOfferUseCase(offers, dispatchers),
            NoErrorExpected
        )
        val events = mutableListOf<BlockSignDialogViewModel.Event>()
        // Launched before the action, and the first idle lets this collector start, so the event
        // from onRecoverMultichannelSignature is not missed.
        viewModel.events.onEach { events += it }.launchIn(viewModel.viewModelScope)
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.onRecoverMultichannelSignature()
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun recoveringTheSignatureOpensTheRecoveryOffer() {
        // single() fails unless exactly one event arrived, and the cast fails if it is of another
        // kind.
        val event = recover(Offer("recover-1")).single() as BlockSignDialogViewModel.Event.RecoverMultichannelOffer
        assertEquals("recover-1", event.offer.offerId)
        assertEquals(DalvoniaLocation.OperativeSteps.SIGNATURE_RECOVER_MULTICHANNEL, event.offer.location)
    }

    @Test
    fun withoutARecoveryOfferTheOfferIsReportedMissing() {
        assertEquals(listOf(BlockSignDialogViewModel.Event.OfferMissing), recover(null))
    }
}
