/*
 * Opening a fee transaction stores both its source type and its id. When storing the source
 * throws, the error reaches the caller and no id is stored. The fee selection and the real source
 * storage share one in-memory cache store, so its entries show what was saved.
 */
package com.calnono.one.cards.domain.usecase.selected

import app.cache2.MapCacheStore
import app.cardfee.SelectedCardFeeTransactionDataSourceFactory
import app.cardfee.SelectedCardFeeTransactionRepositoryFactory
import app.dalvenex.DalveNexStorage_Provider
import cards.detailsource.DalveNexStore
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.type.DalveNexType
import com.calnono.one.domain.common.id.CustomIdentifiable
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StoreFeeTransactionDataUseCaseTest {

    private val store = MapCacheStore()
    private val feeSelection = SelectedCardFeeTransactionRepositoryFactory.newInstance(
        SelectedCardFeeTransactionDataSourceFactory.newInstance(store)
    )

    private fun run(sourceStore: DalveNexStore) = runBlocking {
        StoreFeeTransactionDataUseCaseFactory.newInstance(feeSelection, sourceStore, UnconfinedIoDispatchers)
            .prepare(StoreFeeTransactionDataUseCase.Input(DalveNexType.FEE_TRANSACTION, CustomIdentifiable("FEE-7")))
            .toList()
    }

    @Test
    fun openingAFeeTransactionStoresItsSourceAndItsId() {
        val sourceStore = DalveNexStorage_Provider.newStorage(store)

        assertEquals(listOf(Unit), run(sourceStore))
        assertEquals(DalveNexType.FEE_TRANSACTION, sourceStore.get())
        // The id sits under this key in the shared store, which is why that store is read
        // directly.
        assertEquals("FEE-7", store.entries["CARD_FEE_TRANSACTION_SELECTION_KEY"])
    }

    @Test
    fun aFailingSourceStoreSelectsNoTransaction() {
        // This fake throws on any call, so the first touch of the source store fails.
        val failing = fake<DalveNexStore> { _, _ -> throw IllegalStateException("store down") }

        val result = runCatching { run(failing) }

        assertTrue(result.exceptionOrNull() is IllegalStateException)
        // An empty store shows the id was not written once storing the source failed.
        assertTrue(store.entries.isEmpty())
    }
}
