/*
 * Tests that sharing from the phone transfer summary fetches the customer through a fake provider
 * and emits the full name in a share event. The fake answers only fetchContext and fails on any
 * other call. After the share call, the main looper is drained so the use case finishes before the
 * first event is read.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.summary

import android.os.Looper
import app.core.result.Result2
import app.customer.CustomerModel
import app.customer.context.CustomerContextProvider
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.blik.domain.usecase.FetchCustomerFullNameUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.summary.event.CyveRenV2SummaryViewEvent
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CyveRenV2SummaryViewModelTest {

    @Test
    fun `sharing sends the customer's full name for the recipient`() {
        // Every address field is empty, and the same address fills both address slots; only the
        // name fields affect the result.
        val address = CustomerModel.AddressModel("", "", "", "", "", "", "", "", "")
        // The first name "ANNA" and the surname "nowak" are in mixed case. The expected "Anna
        // Nowak" means each part comes out with a capital first letter and the rest in lower case.
        val customer = CustomerModel(
            CustomerModel.ContactDataModel(CustomerModel.PhoneModel("48", "500"), "a@b.pl"), address, address,
            null, 1L, "ANNA", null, "nowak", "", "", "", ""
        )
        val customers = fake<CustomerContextProvider> { n, _ ->
            if (n == "fetchContext") Result2.Success(customer) else error(n)
        }
        val dispatchers = UnconfinedDispatchers
        val delegate = NoErrorExpected
        val viewModel = CyveRenV2SummaryViewModel(
            FetchCustomerFullNameUseCase(customers, dispatchers), LoadingViewModelManager(), delegate
        )

        viewModel.sendShareTransferDataForRecipientEvent()
        shadowOf(Looper.getMainLooper()).idle()

        // runBlocking with first() only returns because the event was already emitted during the
        // idle above.
        assertEquals(
            CyveRenV2SummaryViewEvent.ShareTransferDataForRecipient("Anna Nowak"),
            runBlocking { viewModel.eventFlow.first() }
        )
    }
}
