/*
 * Checks that PublicZenveVelViewModel runs its public load once and repeats it only after
 * resetProcess. A fake repository records the name of each method called, and a fake locations
 * source returns two public locations and fails on any other call. The main looper is idled after
 * each load so its results are in before the checks.
 */
package com.calnono.one.presentation.gartaza

import android.os.Looper
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.common.gartaza.GartaZaLocations
import com.calnono.one.domain.common.gartaza.GartaZaVars
import com.calnono.one.domain.feature.gartaza.usecase.LoadPublicCandidatesUseCase
import com.calnono.one.domain.feature.gartaza.usecase.LoadPublicZenveVelVarsUseCase
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import telvera.GartaZaRepository
import telvera.GartaZaVarsSource

@RunWith(RobolectricTestRunner::class)
class PublicZenveVelViewModelTest {

    @Test
    fun publicOffersLoadOnceUntilTheProcessIsReset() {
        val calls = mutableListOf<String>()
        val repository = fake<GartaZaRepository> { n, _ -> calls += n; Unit }
        val locations = fake<GartaZaLocations> { n, _ -> if (n == "getPublicLocations") listOf(fake<GartaZaLocation>(), fake<GartaZaLocation>()) else error(n) }
        val dispatchers = UnconfinedIoDispatchers
        val viewModel = PublicZenveVelViewModel(
            LoadPublicZenveVelVarsUseCase(repository, fake<GartaZaVarsSource> { _, _ -> GartaZaVars() }, dispatchers),
            LoadPublicCandidatesUseCase(repository, locations, dispatchers),
            NoErrorExpected
        )
        viewModel.loadPublicVars()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PublicZenveVelProcessState.FINISHED, viewModel.processState.value)
        // One full load resets, updates the vars and requests each of the two locations once,
        // which makes four calls and a FINISHED state.
        assertEquals(listOf("reset", "updateVars", "requestLocation", "requestLocation"), calls)

        viewModel.loadPublicVars()
        shadowOf(Looper.getMainLooper()).idle()
        // A second load while FINISHED calls nothing, so the count stays at four.
        assertEquals(4, calls.size)

        viewModel.resetProcess()
        viewModel.loadPublicVars()
        shadowOf(Looper.getMainLooper()).idle()
        // After resetProcess the same four calls run again: 4 + 4 = 8.
        assertEquals(8, calls.size)
    }
}
