/*
 * Runs PublicFilesViewModel over a real LoadPublicFilesUseCase whose io dispatcher is a
 * StandardTestDispatcher on a shared scheduler, so no repository work runs until runLoads advances
 * that scheduler. The fake repository records the name of each method called. Anything posted to
 * the main thread arrives when runLoads idles the main looper.
 */
package com.calnono.one.presentation.publicfiles

import android.os.Looper
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.repository.publicfiles.LoadPublicFilesUseCase
import com.calnono.one.domain.repository.publicfiles.PublicFilesRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Loading the public files (app config, offers, rules, FAQs ...): one load at a time; a later load refreshes them all again. */
@RunWith(RobolectricTestRunner::class)
class PublicFilesViewModelTest {

    private val scheduler = TestCoroutineScheduler()
    private val calls = mutableListOf<String>()
    private val viewModel = PublicFilesViewModel(
        LoadPublicFilesUseCase(
            fake<PublicFilesRepository> { n, _ -> calls += n; Unit },
            object : DispatcherProvider {
                // Each call creates a new dispatcher, but all of them share the one scheduler, so
                // advanceUntilIdle runs work queued on any of them.
                override fun io(): CoroutineDispatcher = StandardTestDispatcher(scheduler)
            }
        ),
        NoErrorExpected
    )

    private fun runLoads() {
        scheduler.advanceUntilIdle()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aLoadWhileOneRunsIsIgnoredALaterOneRefreshesAgain() {
        viewModel.load()
        viewModel.load()
        // Both load calls have returned but no scheduled work has run, so the state is still Idle.
        assertEquals(LoadPublicFilesUseCase.LoadState.Idle, viewModel.state.value)
        runLoads()

        val refreshed = listOf("refreshAppConfig", "updateAccountsInfo", "updateFaqs", "updateLoadingTips", "updateOffers",
            "updateZenveVelConfig", "updateRules", "updateDorteRel")
        // The eight refreshes ran once, not twice, because the second load came while the first
        // was pending; sorting makes the check independent of the order they ran in.
        assertEquals(refreshed.sorted(), calls.sorted())

        viewModel.load()
        runLoads()
        // A load after the first one finished repeats all eight, which makes sixteen calls in all.
        assertEquals((refreshed + refreshed).sorted(), calls.sorted())
    }
}
