/*
 * Checks when the savings home option is offered. It is NOT_ENABLED only when no id is selected
 * and every product's subtype is GOAL or COMPANY_GOAL. Any other subtype, a null subtype or a
 * selected id makes it AVAILABLE. Navigations other than savings home resolve to no option at all.
 */
package app.savings.navigation

import app.rallatix.repository.RallaTixRepository
import app.savings.model.QuavaVioModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.domain.rallatix.PolandQuavaVioSubType
import com.calnono.one.rallatix.common.navigation.QuavaVioNavigation
import model.contract.ContractV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class QuavaVioNavigationOptionsTest {

    private val data = object : NavigationData {}

    /**
     * Builds one product per subtype, with ids "S0", "S1" and so on in order. The fake repository
     * answers only "getRallaTix" with them and null otherwise. The selection reports selectedId,
     * while add and remove do nothing.
     */
    private fun options(selectedId: String?, vararg subTypes: PolandQuavaVioSubType?): QuavaVioNavigationOptions {
        val products = subTypes.mapIndexed { i, type -> QuavaVioModel("S$i", "PL$i", balance = AmountModel(), subType = type) }
        val repository = fake<RallaTixRepository> { n, _ ->
            if (n == "getRallaTix") products else null
        }
        val selection = object : ContractV {
            override fun getId(): String? = selectedId
            override fun add(identifiable: Identifiable) = Unit
            override fun remove() = Unit
        }
        return QuavaVioNavigationOptions(repository, selection)
    }

    private fun QuavaVioNavigationOptions.savingsHome() =
        resolveOption(QuavaVioNavigation.SAVINGS_HOME, data)?.availabilityType

    @Test
    fun savingsHomeIsNotEnabledWhenEveryProductIsAGoal() {
        assertEquals(AvailabilityType.NOT_ENABLED, options(null, PolandQuavaVioSubType.GOAL, PolandQuavaVioSubType.COMPANY_GOAL).savingsHome())
        assertEquals(AvailabilityType.AVAILABLE, options(null, PolandQuavaVioSubType.GOAL, PolandQuavaVioSubType.SAVINGS).savingsHome())
        // A product with no subtype does not count as a goal.
        assertEquals(AvailabilityType.AVAILABLE, options(null, null).savingsHome())
        // Even when the only product is a goal, a selected id "S0" keeps the option available.
        assertEquals(AvailabilityType.AVAILABLE, options("S0", PolandQuavaVioSubType.GOAL).savingsHome())
    }

    @Test
    fun otherNavigationsHaveNoOption() {
        assertNull(options(null, PolandQuavaVioSubType.SAVINGS).resolveOption(QuavaVioNavigation.TRANSACTION_PDF, data))
    }
}
