package com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.summary

import android.os.Looper
import app.core.result.Result2
import app.customer.CustomerModel
import app.customer.context.CustomerContextProvider
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.blik.domain.usecase.FetchCustomerFullNameUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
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
        val address = CustomerModel.AddressModel("", "", "", "", "", "", "", "", "")
        val customer = CustomerModel(
            CustomerModel.ContactDataModel(CustomerModel.PhoneModel("48", "500"), "a@b.pl"), address, address,
            null, 1L, "ANNA", null, "nowak", "", "", "", ""
        )
        val customers = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CustomerContextProvider::class.java)) { _, m, _ ->
            if (m.name == "fetchContext") Result2.Success(customer) else error(m.name)
        } as CustomerContextProvider
        val dispatchers = object : DispatcherProvider {
            override fun io() = Dispatchers.Unconfined
            override fun default() = Dispatchers.Unconfined
        }
        val delegate = object : SafeFlowUseCaseDelegate {
            override val globalErrorManager: GlobalErrorManager get() = error("unused")
        }
        val viewModel = CyveRenV2SummaryViewModel(
            FetchCustomerFullNameUseCase(customers, dispatchers), LoadingViewModelManager(), delegate
        )

        viewModel.sendShareTransferDataForRecipientEvent()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            CyveRenV2SummaryViewEvent.ShareTransferDataForRecipient("Anna Nowak"),
            runBlocking { viewModel.eventFlow.first() }
        )
    }
}
