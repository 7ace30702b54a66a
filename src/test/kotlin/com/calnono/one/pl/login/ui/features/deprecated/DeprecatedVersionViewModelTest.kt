package com.calnono.one.pl.login.ui.features.deprecated

import com.calnono.one.pl.login.ui.features.deprecated.DeprecatedVersionViewModel.OpenGooglePlayStoreAppEvent
import com.calnono.one.pl.login.ui.features.deprecated.DeprecatedVersionViewModel.UpdateState
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The outdated-version notice at login, built by its factory: updating opens the store at the app's own package,
 * and hiding the notice never closes the app, even after a decline that would.
 */
@RunWith(RobolectricTestRunner::class)
class DeprecatedVersionViewModelTest {

    private val scope = MainScope()
    private val viewModel = DeprecatedVersionViewModel_Factory.getInstance().get()

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun updatingOpensTheStoreAtTheAppsPackage() {
        val events = mutableListOf<OpenGooglePlayStoreAppEvent>()
        viewModel.events.onEach { events += it }.launchIn(scope)
        ShadowLooper.idleMainLooper()

        viewModel.startAppUpdate()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(OpenGooglePlayStoreAppEvent("pl.britero.britero24")), events)
    }

    @Test
    fun hidingTheNoticeNeverClosesTheApp() {
        viewModel.showNoUpdate(closeApp = true)
        viewModel.hideUpdateDialog()
        assertEquals(UpdateState.NoUpdate(closeApp = false), viewModel.state.value)
    }
}
