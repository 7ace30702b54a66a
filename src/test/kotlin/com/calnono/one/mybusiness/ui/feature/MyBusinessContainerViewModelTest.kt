/*
 * Checks fetchMyBusinessOnBoardingIsCompleted on the container view model. The real onboarding use
 * case runs over a fake feature that answers every call with the given result. events collects
 * eventFlow while the check runs and asserts that the state ends Loaded for any result. A false
 * success emits OnBoardingNotCompleted, and a failure emits OnBoardingCompletedError.
 */
package com.calnono.one.mybusiness.ui.feature

import android.os.Looper
import app.core.result.Result2
import app.pl.model.DomainError
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.mybusiness.domain.usecase.IsMyBusinessOnBoardingCompletedUseCase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import loan.operative.feature.OperativeFeature
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyBusinessContainerViewModelTest {

    private fun events(availability: Result2<Boolean, DomainError>): List<MyBusinessContainerViewModel.Event> {
        val viewModel = MyBusinessContainerViewModel(
            IsMyBusinessOnBoardingCompletedUseCase(fake<OperativeFeature> { _, _ -> availability }, UnconfinedIoDispatchers),
            NoErrorExpected,
            LoadingViewModelManager()
        )
        val events = mutableListOf<MyBusinessContainerViewModel.Event>()
        // MainScope runs on Dispatchers.Main, which is the main looper here. The looper is idled
        // once so the collector is subscribed before the fetch starts.
        viewModel.eventFlow.onEach { events += it }.launchIn(MainScope())
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.fetchMyBusinessOnBoardingIsCompleted()
        // Drains the fetch's main-thread work so the event and the final state are in place before
        // they are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MyBusinessContainerViewModel.UiState.Loaded, viewModel.state.value)
        return events
    }

    @Test
    fun anUnfinishedOnboardingIsReportedAsNotCompleted() {
        assertEquals(listOf(MyBusinessContainerViewModel.Event.OnBoardingNotCompleted), events(Result2.Success(false)))
    }

    @Test
    fun aFailedCheckIsReportedAsAnError() {
        // The failure's content plays no part in the expected event: any failed check is reported
        // as the same error event.
        assertEquals(listOf(MyBusinessContainerViewModel.Event.OnBoardingCompletedError), events(Result2.Failure(DomainError("500"))))
    }
}
