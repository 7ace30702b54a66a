package app.loans.navigation

import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.loans.domain.navigation.BriteVio
import loans2.LoansRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import sca.provider.ScaRequestProvider
import sca.provider.ScaScenarioProvider
import java.lang.reflect.Proxy

class BriteVioOptionProviderTest {

    private inline fun <reified T> proxy(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private fun loansHome(loanCount: Int) = BriteVioOptionProvider(
        proxy<ScaRequestProvider> { error(it) },
        proxy<ScaScenarioProvider> { error(it) },
        proxy<LoansRepository> { if (it == "totalCount") loanCount else error(it) }
    ).resolveOption(BriteVio.LOANS_HOME, object : NavigationData {})?.availabilityType

    @Test
    fun theLoansHomeIsEnabledOnlyWithALoan() {
        assertEquals(AvailabilityType.AVAILABLE, loansHome(1))
        assertEquals(AvailabilityType.NOT_ENABLED, loansHome(0))
    }
}
