/*
 * Checks that the option provider marks the loans home available with one loan and not enabled
 * with none.
 */
package app.loans.navigation

import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.loans.domain.navigation.BriteVio
import loans2.LoansRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import sca.provider.ScaRequestProvider
import sca.provider.ScaScenarioProvider

class BriteVioOptionProviderTest {

    /**
     * The SCA fakes are given no answers, while the loan repository answers only totalCount, with
     * the given count. The resolved option is nullable, so the helper yields null if there is
     * none.
     */
    private fun loansHome(loanCount: Int) = BriteVioOptionProvider(
        fake<ScaRequestProvider>(),
        fake<ScaScenarioProvider>(),
        fake<LoansRepository> { n, _ -> if (n == "totalCount") loanCount else error(n) }
    ).resolveOption(BriteVio.LOANS_HOME, object : NavigationData {})?.availabilityType

    @Test
    fun theLoansHomeIsEnabledOnlyWithALoan() {
        // One loan gives AVAILABLE, and zero loans give NOT_ENABLED.
        assertEquals(AvailabilityType.AVAILABLE, loansHome(1))
        assertEquals(AvailabilityType.NOT_ENABLED, loansHome(0))
    }
}
