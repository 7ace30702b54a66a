/*
 * Checks that the summary screen's share action emits the right event depending on a device
 * capability check, using the real full-name and customer-type use cases over one faked customer
 * provider. shareOn builds the view model, collects its events in MainScope, clicks share, drains
 * the main looper and returns everything emitted, so each test compares one complete list of
 * events.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer.summary

import android.os.Looper
import app.core.result.Result2
import app.customer.CustomerModel
import app.customer.context.CustomerContextProvider
import app.session6.SessionStateHolder
import blik.settings.events.BlikSettingsEvent
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.blik.domain.usecase.FetchCustomerFullNameUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchCustomerTypeUseCase
import currency.format.CurrencyFormatOptions
import device.capability.DeviceCapabilityChecker
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CyveRenSummaryViewModelTest {

    /**
     * All nine address fields are empty; the same instance fills both address slots of the
     * customer.
     */
    private val address = CustomerModel.AddressModel("", "", "", "", "", "", "", "", "")
    /**
     * Besides the phone, only the first and last name fields hold text; the test expects those two
     * joined with a space and converted to title case in the share event.
     */
    private val customer = CustomerModel(
        CustomerModel.ContactDataModel(CustomerModel.PhoneModel("48", "600100200"), ""), address, address, null, 1L,
        "JAN", null, "KOWALSKI", "", "", "", ""
    )

    private fun shareOn(androidQ: Boolean): List<BlikSettingsEvent> {
        val dispatchers = UnconfinedDispatchers
        // Any call other than fetchContext fails the test, so both use cases must obtain the
        // customer through that one method.
        val customers = fake<CustomerContextProvider> { n, _ -> check(n == "fetchContext") { n }; Result2.Success(customer) }
        val viewModel = CyveRenSummaryViewModel(
            fake<CurrencyFormatOptions> { n, _ -> if (n == "getCurrencyModel") CurrencyModel.ZLOTY else error(n) },
            fake<DeviceCapabilityChecker> { _, _ -> androidQ },
            FetchCustomerFullNameUseCase(customers, dispatchers),
            FetchCustomerTypeUseCase(fake<SessionStateHolder>(), customers, dispatchers),
            NoErrorExpected,
        )
        // Collected in MainScope, so the looper drain below is what delivers emissions into this
        // list.
        val events = mutableListOf<BlikSettingsEvent>()
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        viewModel.onShareTransferDataClick()
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun `sharing hands on the currency and the customer's name in title case`() {
        // With the capability present, the only event carries the currency and the formatted full
        // name.
        assertEquals(listOf(BlikSettingsEvent.ShareTransferDataForRecipient(CurrencyModel.ZLOTY, "Jan Kowalski")), shareOn(androidQ = true))
    }

    @Test
    fun `before Android Q sharing is not attempted`() {
        // Without it, a single Retry event is emitted and no share data.
        assertEquals(listOf(BlikSettingsEvent.Retry), shareOn(androidQ = false))
    }
}
