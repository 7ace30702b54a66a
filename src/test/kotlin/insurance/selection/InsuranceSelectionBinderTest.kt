/*
 * A single MapCacheStore is shared by the operative data source and the selected-insurance store,
 * so one add through the binder shows up through both.
 */
package insurance.selection

import app.cache2.MapCacheStore
import com.calnono.one.domain.common.id.Identifiable
import org.junit.Assert.assertEquals
import org.junit.Test

class InsuranceSelectionBinderTest {

    @Test
    fun oneAddWritesTheInsuranceUnderBothSelectionKeys() {
        val cache = MapCacheStore()
        val operative = OperativeInsuranceDataSource(cache)
        val binder = SelectedInsuranceBinderFactory.newInstance(SelectedInsuranceStore(cache, operative))

        binder.add(object : Identifiable { override val id = "INS-7" })

        assertEquals("INS-7", operative.getSelectionKey())
        // The raw cache entry under INSURANCE_SELECTION_KEY also holds the added id.
        assertEquals("INS-7", cache.entries["INSURANCE_SELECTION_KEY"])
    }
}
