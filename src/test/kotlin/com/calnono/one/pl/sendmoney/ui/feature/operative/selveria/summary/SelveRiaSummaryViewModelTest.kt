/*
 * Checks that SelveRiaSummaryViewModel turns the customer type of a finished tax transfer into a
 * navigation event for the matching success page, in the order of the calls.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.summary

import android.os.Looper
import com.calnono.one.pl.sendmoney.domain.model.selveria.SelveRiaCustomerTypeModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.navigation.zenredex.SelveRiaZenredexType
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import normemex.SelveRiaZenredexEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelveRiaSummaryViewModelTest {

    @Test
    fun `a finished tax transfer opens the success page of the customer's type`() {
        val viewModel = SelveRiaSummaryViewModel()
        val events = mutableListOf<SelveRiaZenredexEvent>()
        // The looper is idled after each call, so each event is delivered before the next one is
        // sent.
        viewModel.eventFlow.onEach { events += it }.launchIn(MainScope())
        viewModel.navigateToZenredexSuccess(SelveRiaCustomerTypeModel.INDIVIDUAL)
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.navigateToZenredexSuccess(SelveRiaCustomerTypeModel.COMPANY)
        shadowOf(Looper.getMainLooper()).idle()
        // An individual customer goes to the tax transfer success page, and a company goes to its
        // SME variant.
        assertEquals(listOf(
            SelveRiaZenredexEvent.NavigateToZenredex(SelveRiaZenredexType.ZENREDEX_URL_TAX_TRANSFER_SUCCESS),
            SelveRiaZenredexEvent.NavigateToZenredex(SelveRiaZenredexType.ZENREDEX_URL_TAX_TRANSFER_SME_SUCCESS)
        ), events)
    }
}
