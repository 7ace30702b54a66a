/*
 * Checks that the send-money options dialog keeps only the options the interpreter marks
 * AVAILABLE. The repository lists three internal navigations, and the interpreter answers by the
 * navigation in its first argument. The error mapper throws on any call, so an error path would
 * fail the test instead of posting a state.
 */
package com.calnono.one.sendmoney.ui.feature.options

import android.os.Looper
import app.navigation23.NavigationInterpreter
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.sendmoney.domain.usecase.options.GetSendMoneyDialogOptionsUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sendmoney.home.SendMoneyGarvaRenRepository

@RunWith(RobolectricTestRunner::class)
class SendMoneyOptionsViewModelTest {

    @Test
    fun theOptionsDialogListsOnlyTheAvailableSendMoneyOptions() {
        val repository = fake<SendMoneyGarvaRenRepository> { n, _ ->
            if (n == "getInternalNavigations") listOf(CoreNavigation.SHARE_SYSTEM, CoreNavigation.SHOW_TOAST, CoreNavigation.RELOAD) else error(n)
        }
        // Switches on the first argument. The else branch returns null and, when it is reached,
        // also checks that the call was interpret.
        val interpreter = fake<NavigationInterpreter> { n, a ->
            when (a[0]) {
                CoreNavigation.SHARE_SYSTEM -> NavigationOption(CoreNavigation.SHARE_SYSTEM, availabilityType = AvailabilityType.AVAILABLE)
                // SHOW_TOAST is visible but not available, so the dialog must drop it.
                CoreNavigation.SHOW_TOAST -> NavigationOption(CoreNavigation.SHOW_TOAST, availabilityType = AvailabilityType.NOT_AVAILABLE_VISIBLE)
                else -> null.also { check(n == "interpret") }
            }
        }
        val viewModel = SendMoneyOptionsViewModel(
            GetSendMoneyDialogOptionsUseCase(repository, interpreter, UnconfinedIoDispatchers),
            object : GlobalErrorMapper { override fun map(throwable: Throwable) = error("no error expected") }
        )
        // Records every posted state to prove that exactly one state is emitted, with no loading
        // state before it.
        val states = mutableListOf<SendMoneyOptionsState>()
        viewModel.getDialogOptions().observeForever { states += it }
        // The options are posted to the main thread, so the looper must be idled before reading
        // the states.
        shadowOf(Looper.getMainLooper()).idle()
        // RELOAD gets no option and SHOW_TOAST is unavailable, which leaves SHARE_SYSTEM alone.
        assertEquals(listOf(SendMoneyOptionsState.Success(listOf(NavigationOption(CoreNavigation.SHARE_SYSTEM, availabilityType = AvailabilityType.AVAILABLE)))), states)
    }
}
