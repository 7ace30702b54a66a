/*
 * Builds GaldaTorContainerViewModel with a fake notifications reader and calls
 * markNotificationAsRead for id 12. It then idles the main looper and returns uiState, so each
 * answer from the reader can be matched to the state it produces.
 */
package com.calnono.one.pl.galdator.ui.feature

import android.os.Looper
import app.access2.AccessTypeStore
import app.core.result.Result2
import app.notifications.push2.PushNotificationsReader
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.galdator.domain.usecase.UnauthorizedMarkNotificationAsReadUseCase
import com.calnono.one.pl.galdator.ui.feature.GaldaTorContainerViewModel.State
import galdator.NotificationFilterOption
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GaldaTorContainerViewModelTest {

    /**
     * Each call builds a fresh view model, so the two assertions in the test share no state.
     */
    private fun markAsRead(answer: Result2<Unit, NotificationFilterOption>): State {
        val io = UnconfinedIoDispatchers
        // The reader accepts only fetchPushByNumericId with id 12 and returns the given answer.
        // Any other call fails check with the method name as the message.
        val reader = fake<PushNotificationsReader> { n, a ->
            check(n == "fetchPushByNumericId" && a[0] == 12L) { n }; answer
        }
        val store = fake<AccessTypeStore>()
        val viewModel = GaldaTorContainerViewModel(GetAccessTypeUseCase(store, io), UnauthorizedMarkNotificationAsReadUseCase(reader, io),
            NoErrorExpected)
        viewModel.markNotificationAsRead(12L)
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.uiState.value
    }

    @Test
    fun `opened push is marked as read, a refused mark shows failure`() {
        // Success maps to State.Success, and a Failure carrying MarkAsReadFailed maps to
        // State.Failure.
        assertEquals(State.Success, markAsRead(Result2.Success(Unit)))
        assertEquals(State.Failure, markAsRead(Result2.Failure(NotificationFilterOption.MarkAsReadFailed)))
    }
}
