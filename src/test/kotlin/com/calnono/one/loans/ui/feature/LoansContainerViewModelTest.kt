/*
 * Checks that LoansContainerViewModel.clearFilters first clears the stored filters and then reads
 * the access type again, emitting it as an OnAccessType event. Both fakes append the member name
 * they receive to one shared calls list, so the assertion on remove then get proves the order
 * across the two use cases.
 */
package com.calnono.one.loans.ui.feature

import android.os.Looper
import app.access2.AccessTypeStore
import app.filter4.OfferFilterHolder
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.loans.domain.navigation.LoanAccessType
import com.calnono.one.loans.domain.usecase.filter.ClearBraraTecUseCase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoansContainerViewModelTest {

    @Test
    fun clearingTheFiltersRemovesThemAndThenReloadsTheLoanAccessType() {
        val calls = mutableListOf<String>()
        val io = UnconfinedIoDispatchers
        val viewModel = LoansContainerViewModel(
            GetAccessTypeUseCase(fake<AccessTypeStore> { name, _ -> calls += name; LoanAccessType.TO_FILTER }, io),
            fake(),
            NoErrorExpected,
            fake(),
            ClearBraraTecUseCase(fake<OfferFilterHolder> { name, _ -> calls += name; Unit }, io)
        )
        val events = mutableListOf<LoansContainerViewModel.Event>()
        // Collection starts before clearFilters; MainScope runs on the main looper, and that
        // looper only advances when the shadow looper is idled on the next lines.
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        viewModel.clearFilters()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("remove", "get"), calls)
        assertEquals(listOf(LoansContainerViewModel.Event.OnAccessType(LoanAccessType.TO_FILTER)), events)
    }
}
