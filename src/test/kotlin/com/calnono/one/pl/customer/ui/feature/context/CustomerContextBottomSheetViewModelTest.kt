/*
 * Checks that the customer-context sheet shows at most four contexts. Six company contexts, the
 * first one selected, come from a fake whose only allowed call is fetchContextList. After loading,
 * the state holds the first four with showMoreContext true, and hiddenContextCount is 6 minus 4,
 * that is 2.
 */
package com.calnono.one.pl.customer.ui.feature.context

import android.os.Looper
import app.core.result.Result2
import app.customer.CustomerContextModel
import app.customer.context.CustomerContextProvider
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.calnono.one.pl.customer.domain.usecase.ActiveCustomerContextUseCase
import com.calnono.one.pl.customer.domain.usecase.GetCustomerContextListUseCase
import com.calnono.one.pl.customer.ui.feature.context.CustomerContextBottomSheetViewModel.ViewState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomerContextBottomSheetViewModelTest {

    @Test
    fun `the sheet lists four contexts and counts the hidden rest`() {
        // Six contexts named Firm 1 to Firm 6, all COMPANY, with only the first one selected.
        val contexts = (1..6).map { CustomerContextModel("Firm $it", ContextTypeModel.COMPANY, it, it == 1) }
        val customer = fake<CustomerContextProvider> { n, _ ->
            check(n == "fetchContextList") { n }
            Result2.Success(contexts)
        }
        val dispatchers = UnconfinedIoDispatchers
        val viewModel = CustomerContextBottomSheetViewModel(
            GetCustomerContextListUseCase(customer, dispatchers), ActiveCustomerContextUseCase(customer, dispatchers),
            NoErrorExpected,
        )

        viewModel.loadCustomerContextList()
        // Runs the queued main-looper work so the loaded state is in place before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ViewState.OnLoadCustomerContextList(contexts.take(4), showMoreContext = true), viewModel.state.value)
        assertEquals(2, viewModel.hiddenContextCount)
    }
}
