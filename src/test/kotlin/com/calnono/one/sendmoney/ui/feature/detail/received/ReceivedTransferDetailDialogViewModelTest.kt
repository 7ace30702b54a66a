/*
 * Checks how the received-transfer detail view model turns a transfer into its rows. The test sets
 * transferDetail directly and calls buildDetailItems, so no loading runs. The use case's
 * collaborators are fakes without answers. A full transfer gives six rows in a fixed order, and a
 * missing subject or execution date removes its row.
 */
package com.calnono.one.sendmoney.ui.feature.detail.received

import app.di.providers3.TimeManagerProvider
import app.navigation23.NavigationInterpreter
import app.resources5.LocalizedStrings
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import com.calnono.one.sendmoney.domain.usecase.detail.GetReceivedTransferDetailUseCase
import navigation.model.NavigationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import sendmoney.home.SendMoneyHomeRequests
import summary.AmountItem
import transfer.detail.items.SubjectItem
import transfer.detail.items.TransferDetailDateItem
import transfer.detail.items.TransferDetailInfoItem
import transfer.detail.items.TransferDetailOriginItem
import java.math.BigDecimal
import java.util.Date

class ReceivedTransferDetailDialogViewModelTest {
    /**
     * One view model serves both tests. Each test assigns transferDetail before building rows, so
     * neither depends on the other.
     */
    private val viewModel = ReceivedTransferDetailDialogViewModel(
        GetReceivedTransferDetailUseCase(fake<SendMoneyHomeRequests>(), fake<NavigationProvider>(),
            fake<NavigationInterpreter>(), fake<DispatcherProvider>()),
        TimeManagerProvider.get(),
        fake<LocalizedStrings>()
    )

    /**
     * Only subject and executionDate vary. The date is the epoch, and the amount is fixed at
     * 12.50.
     */
    private fun transfer(subject: String?, executionDate: Date?) = GarvaRenModel(
        id = "1", creditorName = "Anna", iban = IbanModel.createFromString("PL61109010140000071219812874"),
        date = Date(0), subject = subject, paymentType = GarvaRenModel.PaymentType.RECEIVED,
        amount = AmountModel(BigDecimal("12.50")), executionDate = executionDate
    )

    @Test
    fun rowsComeInFixedOrder() {
        viewModel.transferDetail = transfer(subject = "Rent", executionDate = Date(0))
        // Amount, subject, info and origin come first, then two date rows. With executionDate set
        // there are two date rows.
        assertEquals(
            listOf(AmountItem::class, SubjectItem::class, TransferDetailInfoItem::class, TransferDetailOriginItem::class,
                TransferDetailDateItem::class, TransferDetailDateItem::class),
            viewModel.buildDetailItems().map { it::class }
        )
    }

    @Test
    fun subjectAndValueDateRowsAreSkippedWhenMissing() {
        viewModel.transferDetail = transfer(subject = null, executionDate = null)
        val items = viewModel.buildDetailItems()
        // Six rows minus the subject row and one date row leave four.
        assertEquals(4, items.size)
        // The amount row still comes first and carries the transfer's amount unchanged.
        assertEquals(AmountModel(BigDecimal("12.50")), (items[0] as AmountItem).amount)
    }
}
