/*
 * Checks that GarviRaListViewModel builds its rows from purchases already in the store under the
 * List canonical name, using the currency from the format options. The rows appear once the main
 * looper idles after construction.
 */
package com.calnono.one.cards.ui.feature.purchasesmap.map

import app.store.MapStore
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.model.common.PurchaseMapModel
import com.calnono.one.domain.model.common.TransactionStatus
import currency.format.CurrencyFormatOptions
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The purchases map's list: the purchases kept in the shared store become list rows. */
@RunWith(RobolectricTestRunner::class)
class GarviRaListViewModelTest {
    /**
     * Only getCurrencyModel is answered, with ZLOTY; every other call returns null.
     */
    private val coreConfig = fake<CurrencyFormatOptions> { n, _ -> if (n == "getCurrencyModel") CurrencyModel.ZLOTY else null }

    @Test
    fun storedPurchasesBecomeRowsInTheConfiguredCurrency() {
        val store = MapStore()
        // The store key is List's canonical name, where the view model looks for the purchases.
        store.put(List::class.java.canonicalName!!, listOf(
            PurchaseMapModel(
                id = "p1", concept = "Coffee", cardAlias = null, address = "Main St 1", location = "Town",
                postalCode = "00-001", amount = AmountModel(BigDecimal("12.50")), latitude = 52.0,
                status = TransactionStatus.values().first()
            )
        ))

        val viewModel = GarviRaListViewModel(store, coreConfig, TimeManagerImpl(object : currency.format.CurrencyLocaleInfo {}))
        // Rows are built on the main looper, so it is idled before the state is read.
        ShadowLooper.idleMainLooper()

        val row = viewModel.state.value.purchasesMapList.single()
        assertEquals("p1", row.id)
        assertEquals("Coffee", row.label)
        // A null card alias becomes an empty string in the row.
        assertEquals("", row.cardAlias)
        // address is on the first line; location and postal code follow on the next, with a space
        // between them.
        assertEquals("Main St 1\nTown 00-001", row.address)
        assertEquals(BigDecimal("12.50"), row.amount.value)
        assertEquals(CurrencyModel.ZLOTY, row.amount.currency)
        assertEquals(52.0, row.location.latitude, 0.0)
        // No longitude was given to the model, and the row's is 0.0.
        assertEquals(0.0, row.location.longitude, 0.0)
    }
}
