/*
 * Checks that SavingsNavigationHandler records the selected savings item only for SAVINGS_HOME. It
 * adds the id for identifiable data, removes it for other data, and ignores other navigations.
 */
package savings.navigation2

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.rallatix.common.navigation.QuavaVioNavigation
import model.contract.ContractV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SavingsNavigationHandlerTest {

    private val calls = mutableListOf<String>()
    /**
     * Logs add and remove calls in order, so the final assertion also proves TRANSACTION_PDF
     * touched nothing.
     */
    private val repository = object : ContractV {
        override fun getId(): String? = null
        override fun add(identifiable: Identifiable) { calls += "add ${identifiable.id}" }
        override fun remove() { calls += "remove" }
    }
    private val handler = SavingsNavigationHandlerFactory.createHandler(repository)
    private val data = IdentifiableData(object : Identifiable { override val id = "S-1" })

    @Test
    fun savingsHomeStoresOrClearsTheSelection() {
        assertEquals(data, handler.resolveData(QuavaVioNavigation.SAVINGS_HOME, data))
        assertNull(handler.resolveData(QuavaVioNavigation.SAVINGS_HOME, object : NavigationData {}))
        // Returns null and makes no repository call, which the two-entry log below confirms.
        assertNull(handler.resolveData(QuavaVioNavigation.TRANSACTION_PDF, data))
        assertEquals(listOf("add S-1", "remove"), calls)
    }
}
