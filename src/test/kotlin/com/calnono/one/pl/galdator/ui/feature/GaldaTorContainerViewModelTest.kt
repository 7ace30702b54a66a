package com.calnono.one.pl.galdator.ui.feature

import android.os.Looper
import app.access2.AccessTypeStore
import app.core.result.Result2
import app.notifications.push2.PushNotificationsReader
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.galdator.domain.usecase.UnauthorizedMarkNotificationAsReadUseCase
import com.calnono.one.pl.galdator.ui.feature.GaldaTorContainerViewModel.State
import galdator.NotificationFilterOption
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GaldaTorContainerViewModelTest {

    private fun markAsRead(answer: Result2<Unit, NotificationFilterOption>): State {
        val io = object : DispatcherProvider { override fun io() = Dispatchers.Unconfined }
        val reader = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PushNotificationsReader::class.java)) { _, m, a ->
            check(m.name == "fetchPushByNumericId" && a!![0] == 12L) { m.name }; answer
        } as PushNotificationsReader
        val store = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccessTypeStore::class.java)) { _, m, _ -> error(m.name) } as AccessTypeStore
        val viewModel = GaldaTorContainerViewModel(GetAccessTypeUseCase(store, io), UnauthorizedMarkNotificationAsReadUseCase(reader, io),
            object : SafeFlowUseCaseDelegate { override val globalErrorManager: GlobalErrorManager get() = error("unused") })
        viewModel.markNotificationAsRead(12L)
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.uiState.value
    }

    @Test
    fun `opened push is marked as read, a refused mark shows failure`() {
        assertEquals(State.Success, markAsRead(Result2.Success(Unit)))
        assertEquals(State.Failure, markAsRead(Result2.Failure(NotificationFilterOption.MarkAsReadFailed)))
    }
}
