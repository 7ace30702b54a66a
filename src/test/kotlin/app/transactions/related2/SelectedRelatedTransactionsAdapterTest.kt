/*
 * Connects the related-transactions adapter and the operative account's selected-transaction
 * source to one in-memory cache store. It then runs the use cases that set the related list and
 * the selected transaction. The selected id is expected in both readers, and removing it through
 * the adapter clears both.
 */
package app.transactions.related2

import app.cache2.MapCacheStore
import com.calnono.one.accounts.domain.usecase.relatedtransactiondetail.SetRelatedAccountTransactionsUseCase
import com.calnono.one.accounts.domain.usecase.relatedtransactiondetail.SetSelectedRelatedAccountTransactionUseCase
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import selectedtransaction.SelectedOperativeAccountTransactionDataSource

class SelectedRelatedTransactionsAdapterTest {

    private class Tx(override val id: String) : Identifiable

    @Test
    fun aRelatedTransactionIsSelectedForTheOperativeUntilRemoved() = runBlocking {
        // Both readers share this one store, which is what lets the operative source see the
        // adapter's selection.
        val store = MapCacheStore()
        val operative = SelectedOperativeAccountTransactionDataSource(store)
        val adapter = SelectedRelatedTransactionsAdapterFactory.newInstance(SelectedTransactionStore(store, operative))
        // An empty object, so the use cases run on the dispatcher provider's default members.
        val dispatchers = object : DispatcherProvider {}

        // single() waits for the flow's one emission, so the list is stored before the selection
        // is set.
        SetRelatedAccountTransactionsUseCase(adapter, dispatchers).prepare(listOf(Tx("a"), Tx("b"))).single()
        SetSelectedRelatedAccountTransactionUseCase(adapter, dispatchers).prepare(Tx("b")).single()

        assertEquals("b", adapter.getId())
        assertEquals("b", operative.getSelectedTransactionId())
        // Removing through the adapter must also clear the operative source's id, as the next two
        // asserts show.
        adapter.remove()
        assertNull(adapter.getId())
        assertNull(operative.getSelectedTransactionId())
    }
}
