/*
 * Checks that loading a standing order's details writes the send-money selection on success and
 * leaves it alone on failure. The account selector and the transfer updater share one
 * MapCacheStore, so the test reads back through them what the use case stored. The source answers
 * updateItem with the given result, and its other members throw if called. JUnit creates a new
 * test instance per method, so each test starts from an empty store.
 */
package com.calnono.one.sendmoney.domain.usecase.standingorderv2

import app.cache2.MapCacheStore
import app.core.result.Result2
import app.pl.model.DomainError
import app.sendmoney.selectedaccount.SelectedSendMoneyAccountDataSource
import app.sendmoney.selectedaccount.SendMoneyAccountSelectorImpl
import app.standingorder2.StandingOrderAccountData
import app.standingorder2.StandingOrderItemModel
import app.standingorder2.StandingOrderPeriodicity
import app.survey.error.SurveyError
import app.transfer.SelectedTransferStorage
import app.transfer.SelectedTransferUpdater
import com.calnono.one.domain.common.id.CustomIdentifiable
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import sendmoney.home.SendMoneyPayeeListSource
import java.math.BigDecimal

/** Opening a standing order's details: once the order is loaded, its source account and the order become the send-money selection. */
class LoadSendMoneyStandingOrderDetailsUseCaseTest {

    private val store = MapCacheStore()
    private val account = SendMoneyAccountSelectorImpl(SelectedSendMoneyAccountDataSource(store))
    private val transfer = SelectedTransferUpdater(SelectedTransferStorage(store))
    /**
     * The order carries both ids the selection should take: "acc-1" for the account and "so-7" for
     * the transfer.
     */
    private val order = StandingOrderItemModel(
        id = "so-7",
        sourceAccountNumber = "acc-1",
        debtorData = StandingOrderAccountData("me", IbanModel()),
        creditorData = StandingOrderAccountData("Landlord", IbanModel()),
        amount = AmountModel(BigDecimal("700.00")),
        subject = "Rent",
        isInternalTransfer = false,
        periodicityData = StandingOrderPeriodicity.Scheduled(issueDate = null),
    )

    private fun load(answer: Result2<StandingOrderItemModel, DomainError>) = runBlocking {
        val source = object : SendMoneyPayeeListSource {
            override suspend fun fetchItems() = TODO()
            override suspend fun updateItem(itemModel: StandingOrderItemModel) = answer
            override fun loadConfiguration() = TODO()
        }
        // The use case receives the order itself as its input and emits a single result.
        LoadSendMoneyStandingOrderDetailsUseCase(source, account, transfer, UnconfinedIoDispatchers).prepare(order).single()
    }

    @Test
    fun aLoadedOrderSelectsItsSourceAccountAndItself() {
        assertEquals(Result2.Success(Unit), load(Result2.Success(order)))
        // On success the selected account comes from the order's sourceAccountNumber, not from any
        // account data.
        assertEquals("acc-1", account.getId())
        assertEquals("so-7", transfer.getId())
    }

    @Test
    fun aFailedLoadKeepsTheEarlierSelection() {
        // Preselects "acc-0" so the failure case can show that it survives.
        account.add(CustomIdentifiable("acc-0"))
        val error = DomainError("500", "down")

        // The source's DomainError comes back wrapped in SurveyError.ServiceError. The earlier
        // account stays, and no transfer is selected.
        assertEquals(Result2.Failure(SurveyError.ServiceError(error)), load(Result2.Failure(error)))
        assertEquals("acc-0", account.getId())
        assertNull(transfer.getId())
    }
}
