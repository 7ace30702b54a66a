/*
 * Runs the set-selected-transfer use case over a transfer updater and an account selector that
 * share one in-memory store. A home-requests fake answers every call with success. Selecting a
 * repeated transfer is expected to store both the transfer's id and its account's id. Each holder
 * is then removed through its own remove call, and both read null.
 */
package app.transfer

import app.cache2.MapCacheStore
import app.core.result.Result2
import app.sendmoney.selectedaccount.SelectedSendMoneyAccountDataSource
import app.sendmoney.selectedaccount.SendMoneyAccountSelectorFactory
import app.survey.error.SurveyError
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import com.calnono.one.sendmoney.domain.usecase.home.SetSelectedTransferUseCase
import java.math.BigDecimal
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import sendmoney.home.SendMoneyHomeRequests
import sendmoney.model.SendMoneyAccountModel

class SelectedTransferUpdaterTest {

    @Test
    fun aRepeatedTransferIsSelectedWithItsAccountUntilRemoved() = runBlocking {
        val store = MapCacheStore()
        val transfers = SelectedTransferUpdaterFactory.createUpdater(SelectedTransferStorage(store))
        val accounts = SendMoneyAccountSelectorFactory.newInstance(SelectedSendMoneyAccountDataSource(store))
        val account = SendMoneyAccountModel("acc-7", iban = IbanModel("PL", "61", "0000"),
            availableBalance = AmountModel(BigDecimal.ONE), alias = "Main", showableId = "7", shareableId = "7")
        // The transfer's accountModel is the account whose id "acc-7" the selector is expected to
        // hold after the use case runs.
        val transfer = GarvaRenModel(id = "tr-1", creditorName = "Anna", iban = IbanModel("PL", "61", "0000"), date = null,
            subject = null, paymentType = GarvaRenModel.PaymentType.REALIZED, amount = AmountModel(BigDecimal.ONE), accountModel = account)
        // Every call to this fake returns Success(Unit), so no remote failure path is taken.
        val home = fake<SendMoneyHomeRequests> { _, _ -> Result2.Success(Unit) }

        // single() collects the use case's one emitted result before the stored ids are read.
        val result = SetSelectedTransferUseCase(home, transfers, accounts, UnconfinedIoDispatchers).prepare(transfer).single()

        assertEquals(Result2.Success(Unit), result)
        assertEquals("tr-1", transfers.getId())
        assertEquals("acc-7", accounts.getId())
        transfers.remove()
        accounts.remove()
        assertNull(transfers.getId())
        assertNull(accounts.getId())
    }
}
