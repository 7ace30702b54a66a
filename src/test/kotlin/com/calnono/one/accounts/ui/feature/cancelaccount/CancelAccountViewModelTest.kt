/*
 * Feeds the cancel-account view model a fake offers repository keyed by location, and records
 * every CTA state it emits. The collector is launched before ctasShowed, so it is already
 * subscribed when states are produced. Idling the main looper then runs the work posted there.
 * Each case compares the whole recorded list, so one emission per run is expected.
 */
package com.calnono.one.accounts.ui.feature.cancelaccount

import android.os.Looper
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.accounts.domain.location.AccountLocation.ACCOUNTS
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.feature.gartaza.usecase.GetCandidateOffersUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import telvera.GartaZaRepository

@RunWith(RobolectricTestRunner::class)
class CancelAccountViewModelTest {

    private fun ctaStates(offers: Map<Any, Offer>): List<CancelAccountViewModel.CtaState> {
        // getOfferForLocation returns the offer mapped to its first argument, or null for a
        // location not in the map. Any other call errors with its name.
        val repository = fake<GartaZaRepository> { n, a ->
            if (n == "getOfferForLocation") offers[a[0]] else error(n)
        }
        val viewModel = CancelAccountViewModel(
            GetCandidateOffersUseCase(repository, UnconfinedIoDispatchers),
            NoErrorExpected
        )
        val states = mutableListOf<CancelAccountViewModel.CtaState>()
        // Unconfined starts the collector at once on the calling thread, and it runs up to its
        // first suspension.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.ctaStatesFlow.collect { states.add(it) } }
        viewModel.ctasShowed()
        // Without idling, work queued on the main looper would not have run and states could still
        // be empty.
        shadowOf(Looper.getMainLooper()).idle()
        return states
    }

    @Test
    fun theCancelScreenShowsEachCtaThatHasAnOffer() {
        val primary = Offer("stay-with-us")
        val secondary = Offer("switch-account")
        assertEquals(listOf(CancelAccountViewModel.CtaState.PrimaryCtaShowed(primary)),
            ctaStates(mapOf(ACCOUNTS.PRIMARY_CTA_CANCEL_ACC_LOCATION to primary)))
        // With both locations offered, a single BothCtaShowed holding primary then secondary is
        // expected, not two separate states.
        assertEquals(listOf(CancelAccountViewModel.CtaState.BothCtaShowed(listOf(primary, secondary))),
            ctaStates(mapOf(ACCOUNTS.PRIMARY_CTA_CANCEL_ACC_LOCATION to primary, ACCOUNTS.SECONDARY_CTA_CANCEL_ACC_LOCATION to secondary)))
    }
}
