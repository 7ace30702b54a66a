/*
 * Tests AppRatingSharedViewModel over its real availability and login use cases. eventWhen builds
 * a fresh view model for each case. Its fake UiController answers only isVisible, with the
 * supplied lambda. The helper collects events on the main scope, asks for availability, drains the
 * main looper and returns what was emitted.
 */
package com.calnono.one.pl.apprating.ui.feature.bottomsheet

import android.os.Looper
import app.controls.UiController
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.apprating.domain.usecase.CheckIfAppRatingFeatureAvailableUseCase
import com.calnono.one.pl.apprating.domain.usecase.RegisterSuccessfulLoginUseCase
import com.calnono.one.pl.apprating.ui.feature.bottomsheet.AppRatingSharedViewModel.Event
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppRatingSharedViewModelTest {

    private fun eventWhen(visible: () -> Boolean): List<Event> {
        val io = UnconfinedIoDispatchers
        // Any call other than isVisible fails the check. If the lambda throws, isVisible throws
        // too.
        val controller = fake<UiController> { n, _ ->
            check(n == "isVisible") { n }; visible()
        }
        val viewModel = AppRatingSharedViewModel(
            CheckIfAppRatingFeatureAvailableUseCase(io, controller), RegisterSuccessfulLoginUseCase(io, controller),
            object : PolandSafeFlowUseCaseDelegate {
                // Every throwable maps to GENERIC_ERROR, and reading errorManager throws.
                override val errorMapper = object : GlobalErrorMapper { override fun map(throwable: Throwable) = GlobalErrorType.GENERIC_ERROR }
                override val errorManager get() = error("unused")
            }
        )
        val events = mutableListOf<Event>()
        // Collection is launched before the request and runs on the main looper, which the idle
        // call below drains.
        viewModel.eventFlow.onEach { events += it }.launchIn(MainScope())
        viewModel.isAppRatingAvailable()
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun `app rating is offered when visible, a failed check counts as unavailable`() {
        assertEquals(listOf<Event>(Event.AppRatingAvailable), eventWhen { true })
        // When the visibility check throws, the test expects a single AppRatingUnavailable event
        // instead of a crash.
        assertEquals(listOf<Event>(Event.AppRatingUnavailable), eventWhen { error("store unreadable") })
    }
}
