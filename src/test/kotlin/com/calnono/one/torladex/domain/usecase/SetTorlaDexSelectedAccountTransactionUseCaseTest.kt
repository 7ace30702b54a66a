/*
 * The use case comes from SetTorlaDexSelectedAccountTransactionUseCaseFactory.create, which takes
 * four Providers, and get() yields the instance that is prepared and read with single(). Both data
 * sources share one MapCacheStore, and the repositories the Providers build wrap those same data
 * sources. The test can therefore seed selections before the run and read them afterwards without
 * going through the use case.
 */
package com.calnono.one.torladex.domain.usecase

import account.selected.SelectedOperativeAccountDataSource
import account.selected.SelectedOperativeAccountRepository
import app.cache2.MapCacheStore
import app.di.bindings.OffersRepository
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.id.CustomIdentifiable
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import java.math.BigDecimal
import java.util.Date
import javax.inject.Provider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import selectedtransaction.SelectedOperativeAccountTransactionDataSource
import selectedtransaction.SelectedOperativeAccountTransactionRepository

/**
 * Opening an account transaction in the expense manager, built by its factory over the app's selection stores: the
 * transaction's account, amount, description and date go to the expense manager, and the account and transaction
 * chosen before are cleared.
 */
class SetTorlaDexSelectedAccountTransactionUseCaseTest {

    @Test
    fun theTransactionGoesToTheExpenseManagerAndTheSelectionIsCleared() = runBlocking {
        val store = MapCacheStore()
        // The account and transaction selections are seeded so that clearing can be observed.
        val accounts = SelectedOperativeAccountDataSource(store).apply { saveSelectedAccount(CustomIdentifiable("acc-1")) }
        val transactions = SelectedOperativeAccountTransactionDataSource(store).apply { saveSelectedTransaction(CustomIdentifiable("trn-7")) }
        val handed = mutableListOf<List<Any?>>()
        // Records the arguments of setSelectedAccountTransaction and returns null; any other call
        // raises an error with the method name.
        val expenseManager = fake<OffersRepository> { name, args -> if (name == "setSelectedAccountTransaction") { handed += args.toList(); null } else error(name) }
        val amount = AmountModel(BigDecimal("-12.40"))
        val date = Date(1_765_000_000_000L)

        val result = SetTorlaDexSelectedAccountTransactionUseCaseFactory.create(
            Provider { SelectedOperativeAccountRepository(accounts) },
            Provider { SelectedOperativeAccountTransactionRepository(transactions) },
            Provider { expenseManager },
            Provider<DispatcherProvider> { UnconfinedIoDispatchers },
        ).get().prepare(SetTorlaDexSelectedAccountTransactionUseCase.AccountProductTransactionInput("PL61109010140000071219812874", amount, "Coffee", date)).single()

        // The single emitted value is null.
        assertNull(result)
        // Arguments arrive in the input's order.
        assertEquals(listOf(listOf<Any?>("PL61109010140000071219812874", amount, "Coffee", date)), handed)
        // Selections are read back through the data sources, below the repositories.
        assertNull(accounts.getSelectedAccountId())
        assertNull(transactions.getSelectedTransactionId())
    }
}
