/*
 * Drives the container view model against a real access-type repository that is backed by an
 * in-memory map cache and is written only by running the navigation use case. The navigate helper
 * runs ProcessNavigationUseCase with an interpreter that marks every navigation available, so the
 * shared store is filled before the view model reads it. The test collects UI states on a main
 * scope, reads the access type twice with a main-looper idle after each read, and expects exactly
 * one Success state.
 */
package com.calnono.one.pl.gartavo.ui.features

import access.type.AccessTypeDataSourceFactory
import access.type.AccessTypeRepositoryFactory
import android.os.Looper
import app.cache2.MapCacheStore
import app.navigation23.NavigationInterpreter
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.navigation.common.domain.usecase.ProcessNavigationUseCase
import com.calnono.one.pl.gartavo.common.GartaVoAccessType
import com.calnono.one.pl.gartavo.common.GartaVoNavigation
import globalposition.alerts.GlobalPositionAlertManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Navigating to the device-trust registration keeps its access type for the registration's container, which then
 * opens the device-trust flow; with no access type kept it opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
class GartaVoContainerViewModelTest {

    /**
     * Main-thread scope for the state collector; it is cancelled after each test so the collector
     * does not outlive the test.
     */
    private val scope = MainScope()
    /**
     * The single store that the navigation use case writes and the view model's
     * GetAccessTypeUseCase reads. JUnit builds a new test instance per test, so each test gets a
     * fresh MapCacheStore.
     */
    private val store = AccessTypeRepositoryFactory.newInstance(AccessTypeDataSourceFactory.newInstance(MapCacheStore()))

    @After
    fun tearDown() = scope.cancel()

    /**
     * Blocks until the use case's flow finishes; single() throws unless exactly one value is
     * emitted.
     */
    private fun navigate(navigation: InternalNavigation) = runBlocking {
        val interpreter = object : NavigationInterpreter {
            override fun interpret(navigation: InternalNavigation, navigationData: NavigationData?) =
                NavigationOption(navigation, availabilityType = AvailabilityType.AVAILABLE)
        }
        // The fake answers only isPgEnabled, with false; any other call throws with the member's
        // name and fails the test.
        val prefs = fake<GlobalPositionAlertManager> { n, _ -> if (n == "isPgEnabled") false else error(n) }
        ProcessNavigationUseCase(interpreter, store, prefs, UnconfinedIoDispatchers).prepare(ProcessNavigationUseCase.Input(navigation, null)).single()
    }

    @Test
    fun theDeviceTrustNavigationOpensTheDeviceTrustFlowOnce() {
        val viewModel = GartaVoContainerViewModel(GetAccessTypeUseCase(store, UnconfinedIoDispatchers), NoErrorExpected)
        val states = mutableListOf<GartaVoContainerViewModel.UiState>()
        // Collection starts before any action, so the state produced by the first read is not
        // missed.
        viewModel.getUiState().onEach { states += it }.launchIn(scope)

        navigate(GartaVoNavigation.DEVICE_TRUST)
        viewModel.getAccessType()
        // idle runs the tasks queued on the main looper, so work the view model posted there
        // completes before the next read.
        shadowOf(Looper.getMainLooper()).idle()
        // The second read must add no state, because the assertion allows exactly one Success.
        viewModel.getAccessType()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(GartaVoContainerViewModel.UiState.Success(GartaVoAccessType.TO_DEVICE_TRUST)), states)
    }
}
