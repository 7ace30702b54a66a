/*
 * Drives the delete flow of BlikCheckDetailsViewModel through the real DeleteBlikCheckUseCase over
 * a fake API, once with a success and once with a refusal. The shared helper sets an active check,
 * confirms deletion, runs the main looper and returns the emitted events in order. The tests
 * compare that order and, on success, the id handed to the API.
 */
package com.calnono.one.pl.blik.ui.features.checks.details

import analytics2.AnalyticsTracker
import android.os.Looper
import app.blik.BlikApiService
import app.blik3.BlikCheck
import app.core.result.Result2
import blik2.BlikStepState
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.domain.usecase.DeleteBlikCheckUseCase
import com.calnono.one.pl.blik.ui.features.checks.details.BlikCheckDetailsViewModel.Event
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlikCheckDetailsViewModelTest {

    /**
     * Ids handed to the API; JUnit builds a new instance for each test, so the list starts empty
     * every time.
     */
    private val deleted = mutableListOf<Any?>()

    private fun deleteConfirmed(answer: Result2<Unit, BlikStepState>): List<Event> {
        // A call named fetchCheckById is the only one allowed; its first argument is recorded and
        // the given answer returned.
        val api = fake<BlikApiService> { n, a ->
            check(n == "fetchCheckById") { n }
            deleted += a[0]
            answer
        }
        val tracker = fake<AnalyticsTracker> { _, _ -> null }
        // The error mapper rethrows, so a refusal passes only when it becomes GENERIC_ERROR
        // without any exception reaching the mapper.
        val viewModel = BlikCheckDetailsViewModel(
            DeleteBlikCheckUseCase(api, UnconfinedIoDispatchers),
            object : GlobalErrorMapper { override fun map(throwable: Throwable) = throw throwable }, tracker
        )
        val events = mutableListOf<Event>()
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        viewModel.updateCheck(BlikCheck.ActiveBlikCheck(5, "Gift", "123456789", "50,00 PLN", "2024-01-01", "2024-02-01"))
        viewModel.onDeleteConfirmed()
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun `deleting an active BLIK check closes its details`() {
        assertEquals(listOf(Event.Loading, Event.HideLoading, Event.Dismiss), deleteConfirmed(Result2.Success(Unit)))
        assertEquals(listOf<Any?>(5), deleted)
    }

    @Test
    fun `a refused deletion shows the generic error`() {
        assertEquals(
            listOf(Event.Loading, Event.HideLoading, Event.ShowError(GlobalErrorType.GENERIC_ERROR)),
            deleteConfirmed(Result2.Failure(BlikStepState.BlikStepFailure))
        )
    }
}
