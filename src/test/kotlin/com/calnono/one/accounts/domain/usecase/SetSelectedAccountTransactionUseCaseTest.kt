/*
 * Wires a real selected-account repository over a MapCacheStore, reached through
 * SelectedOperativeAccountDataSource. Two proxy sources record which transaction reached them. The
 * tests check which source each screen type uses, the selected and operative ids afterwards, and
 * that a throwing source stops the flow before anything is selected.
 */
package com.calnono.one.accounts.domain.usecase

import account.home.AccountTransactionSource
import account.selected.SelectedOperativeAccountDataSource
import app.account.model.AccountTransactionModel
import app.account2.AccountModel
import app.cache2.MapCacheStore
import app.selectedaccount.SelectedAccountRepositoryImplFactory
import app.selectedaccount.SelectedAccountStoreFactory
import com.calnono.one.accounts.domain.model.transaction.AccountTransactionScreenType
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * Opening an account transaction's detail (SetSelectedAccountTransactionUseCase, built by its factory over the bound
 * selected-account repository and its stores): the transaction goes to the source of the screen it was opened from
 * (the account's transactions or the related transactions), then its account becomes the selected and the operative
 * account; a source that fails leaves the selection untouched and emits nothing.
 */
class SetSelectedAccountTransactionUseCaseTest {
    /**
     * One cache backs both the operative data source and the store, so a single selection shows in
     * both.
     */
    private val cache = MapCacheStore()
    private val operative = SelectedOperativeAccountDataSource(cache)
    private val selected = SelectedAccountRepositoryImplFactory.newInstance(SelectedAccountStoreFactory.newInstance(cache, operative))
    /**
     * Pairs of (source name, transaction id), in call order.
     */
    private val updates = mutableListOf<Pair<String, String>>()

    /**
     * Any method other than updateTransaction fails the check.
     */
    private fun source(name: String, failure: Throwable? = null) = Proxy.newProxyInstance(
        AccountTransactionSource::class.java.classLoader, arrayOf(AccountTransactionSource::class.java)
    ) { _, method, args ->
        check(method.name == "updateTransaction") { method.name }
        // The failure is thrown before anything is recorded, so a failing source leaves updates
        // empty.
        failure?.let { throw it }
        updates += name to (args[0] as AccountTransactionModel).id
        Unit
    } as AccountTransactionSource

    /**
     * Only the transaction id and the account id matter here; the other fields are filler.
     */
    private fun transaction(id: String, account: String) =
        AccountTransactionModel(id, AccountModel(account), "Coffee", null, AmountModel(), null, null, null)

    @Test
    fun theTransactionGoesToItsScreensSourceAndItsAccountIsSelected() = runBlocking {
        // UnconfinedDispatchers keeps the work on the runBlocking thread, so the updates are done
        // when toList returns.
        val useCase = SetSelectedAccountTransactionUseCaseFactory.newInstance(source("transactions"), source("related"), selected, UnconfinedDispatchers)

        // A successful prepare emits exactly one Unit.
        assertEquals(
            listOf(Unit),
            useCase.prepare(SetSelectedAccountTransactionUseCase.Input(AccountTransactionScreenType.TRANSACTION, transaction("t1", "acc-1"))).toList()
        )
        useCase.prepare(SetSelectedAccountTransactionUseCase.Input(AccountTransactionScreenType.RELATED_TRANSACTION, transaction("t2", "acc-2"))).toList()

        assertEquals(listOf("transactions" to "t1", "related" to "t2"), updates)
        // The second call overwrites the first selection, so acc-2 from t2 wins over acc-1.
        assertEquals("acc-2", selected.getId())
        assertEquals("acc-2", operative.getSelectedAccountId())
    }

    @Test
    fun aFailingSourceLeavesTheSelectionUntouched() {
        val useCase = SetSelectedAccountTransactionUseCaseFactory.newInstance(
            source("transactions", IllegalStateException("offline")), source("related"), selected, UnconfinedDispatchers
        )

        // The source's exception escapes through toList and runBlocking unchanged.
        assertThrows(IllegalStateException::class.java) {
            runBlocking { useCase.prepare(SetSelectedAccountTransactionUseCase.Input(AccountTransactionScreenType.TRANSACTION, transaction("t1", "acc-1"))).toList() }
        }
        // JUnit makes a fresh instance, with a fresh cache, for each test, so null here means this
        // failed call stored nothing.
        assertNull(selected.getId())
        assertNull(operative.getSelectedAccountId())
    }
}
