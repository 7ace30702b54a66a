/*
 * Loads a fixed set of three transfers into the send-money history view model and renders its list
 * for a chosen tab and search text. It checks the exact rows produced. The view model loads once,
 * when built. show then changes tab and search, recomputes the state with updateUiState and reads
 * uiState, so it reuses the loaded data without loading again.
 */
package com.calnono.one.sendmoney.ui.feature.history

import android.os.Looper
import app.di.providers3.TimeManagerProvider
import app.resources5.LocalizedStrings
import app.sendmoney.historical.EmptyListItem
import app.sendmoney.historical.HistoricalHeaderItem
import app.sendmoney.historical.SendMoneyHistoricalAdapterEmptyItem
import app.sendmoney.historical.SendMoneyHistoricalAdapterInfoItem
import app.sendmoney.historical.SendMoneyHistoricalAdapterResultsItem
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel.PaymentType
import com.calnono.one.sendmoney.domain.usecase.home.GetLisboaGarvaRenUseCase
import com.calnono.one.sendmoney.domain.usecase.home.SetSelectedTransferUseCase
import com.calnono.one.sendmoney.ui.feature.history.adapter.model.TransferTabOrderType
import garnorex.ProductNavigator
import garnorex.ProductRoute
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sendmoney.home.SendMoneyGarvaRenRepository
import sendmoney.home.SendMoneyHomeRequests
import java.math.BigDecimal
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class SendMoneyHistoricalViewModelTest {

    /**
     * GregorianCalendar months count from 0, so 4 is May.
     */
    private val may6 = GregorianCalendar(2024, 4, 6).time
    private val may2 = GregorianCalendar(2024, 4, 2).time

    /**
     * The name serves as both id and creditor name. Every transfer shares one IBAN, a null subject
     * and an amount of 10.
     */
    private fun transfer(name: String, date: java.util.Date, type: PaymentType) =
        GarvaRenModel(name, name, IbanModel("ES", "91", "21000418450200051332"), date, null, type, AmountModel(BigDecimal.TEN))

    private val anaReceived = transfer("Ana", may6, PaymentType.RECEIVED)
    private val juanSent = transfer("Juan", may6, PaymentType.REALIZED)
    /**
     * Sent on May 2 to "Ana María", so a search for "ana" matches a sent transfer by name prefix.
     */
    private val anaSent = transfer("Ana María", may2, PaymentType.REALIZED)

    private val viewModel = SendMoneyHistoricalViewModel(
        GetLisboaGarvaRenUseCase(
            fake<SendMoneyGarvaRenRepository> { n, _ -> if (n == "getAllGarvaRen") flowOf(listOf(anaReceived, juanSent, anaSent)) else error(n) },
            UnconfinedIoDispatchers
        ),
        SetSelectedTransferUseCase(fake<SendMoneyHomeRequests>(), fake<ProductNavigator>(),
            fake<ProductRoute>(), object : DispatcherProvider {}),
        TimeManagerProvider.get(),
        fake<LocalizedStrings>()
    ).apply {
        // Loads at construction and idles the main looper so the data is in place before any test
        // calls show.
        loadHistoricalData()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun show(tab: TransferTabOrderType, search: String): Any {
        // All three settings are written before updateUiState, which reads them together.
        viewModel.transferTabOrderType = tab
        viewModel.searchText = search
        viewModel.updateUiState()
        return viewModel.uiState.value
    }

    @Test
    fun theSentTabListsMatchingTransfersUnderTheirDaysWithTheResultCount() {
        // EMITTED holds the two REALIZED transfers, and only "Ana María" matches "ana". Ana's
        // received transfer is on the other tab. That gives a count row of 1 with the quoted
        // search, a header row for 2024-05-02, the match and a closing empty row.
        assertEquals(
            SendMoneyHistoricalViewModel.UiState.OnShowGarvaRenList(listOf(
                SendMoneyHistoricalAdapterResultsItem(1, "\"ana\""),
                HistoricalHeaderItem("2024-05-02"), SendMoneyHistoricalAdapterInfoItem("ana", 0, anaSent), SendMoneyHistoricalAdapterEmptyItem,
            )),
            show(TransferTabOrderType.EMITTED, "ana")
        )
    }

    @Test
    fun aSearchWithoutMatchesShowsTheEmptyList() {
        // No received transfer matches "pedro", so a different state type is returned. It holds
        // one empty-list row that carries the search text and the tab.
        assertEquals(
            SendMoneyHistoricalViewModel.UiState.OnShowEmptyTransfersList(listOf(EmptyListItem("pedro", TransferTabOrderType.RECEIVED))),
            show(TransferTabOrderType.RECEIVED, "pedro")
        )
    }
}
