/*
 * Checks which access event the container view model emits for each stored access type. The fake
 * store pops one value per get call, so two getAccessType calls read the two values in order.
 */
package com.calnono.one.sendmoneyone.ui.feature

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.access2.AccessTypeStore
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.loans.domain.navigation.LoanAccessType
import com.calnono.one.sendmoney.navigation.SendMoneyAccessType
import com.calnono.one.sendmoneyone.ui.feature.SendMoneyOneContainerViewModel.Event.OnAccessType
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SendMoneyOneContainerViewModelTest {

    @Test
    fun theSendMoneyEntryOpensTheRequestedAccessAndTheHomeForAnyOther() {
        val stored = mutableListOf<Any?>(SendMoneyAccessType.TO_SEND_TO_FAVORITE, LoanAccessType.TO_FILTER)
        val viewModel = SendMoneyOneContainerViewModel(
            GetAccessTypeUseCase(fake<AccessTypeStore> { n, _ -> check(n == "get"); stored.removeAt(0) }, UnconfinedDispatchers),
            NoErrorExpected,
        )
        val events = mutableListOf<SendMoneyOneContainerViewModel.Event>()
        // The collector is launched before the calls, so both events are caught once the looper
        // idles.
        viewModel.viewModelScope.launch { viewModel.events.collect { events += it } }
        repeat(2) { viewModel.getAccessType() }
        shadowOf(Looper.getMainLooper()).idle()
        // The send-money access type passes through unchanged, while the loan access type comes
        // out as the send money home entry.
        assertEquals(listOf(SendMoneyAccessType.TO_SEND_TO_FAVORITE, SendMoneyAccessType.TO_SEND_MONEY_HOME).map { OnAccessType(it) }, events)
    }
}
