/*
 * Uses an in-memory AccountFilterStore. It prepares one flow and collects it twice, before and
 * after a filter is stored, which shows the store is read when the flow is collected, not when it
 * is prepared.
 */
package com.calnono.one.accounts.domain.usecase.filter

import account.home.AccountFilterStore
import com.calnono.one.accounts.domain.model.filter.AccountTransactionFilterModel
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class GetAccountTransactionFilterUseCaseTest {

    /**
     * Holds at most one filter; remove clears it back to null.
     */
    private class Store : AccountFilterStore {
        var stored: AccountTransactionFilterModel? = null
        override fun setFilter(filter: AccountTransactionFilterModel) { stored = filter }
        override fun get(): AccountTransactionFilterModel? = stored
        override fun remove() { stored = null }
    }

    private val dispatchers = UnconfinedIoDispatchers

    @Test
    fun `no stored filter emits null and a stored one is read on each collection`() {
        val store = Store()
        val useCase = GetAccountTransactionFilterUseCase(store, dispatchers)
        // The same flow object is reused for both collections below.
        val flow = useCase.prepare(Unit)
        assertNull(runBlocking { flow.single() })

        val filter = AccountTransactionFilterModel()
        store.setFilter(filter)
        // assertSame shows the flow returns the stored instance itself, not an equal copy.
        assertSame(filter, runBlocking { flow.single() })
    }
}
