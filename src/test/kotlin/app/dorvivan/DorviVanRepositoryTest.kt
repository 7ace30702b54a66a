package app.dorvivan

import app.poland.session.PolandSessionState
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.data.feature.session.SessionOptionsMatrix
import com.calnono.one.pl.data.feature.session.model.PolandDorsaVikData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import javax.inject.Provider

/**
 * A loan's options, read by the repository its factory builds from the session's options matrix at each call: the
 * loan's own options and grouped options by its id (none for a loan the matrix does not name), and loan navigation
 * only while the session holds a successful matrix.
 */
class DorviVanRepositoryTest {

    private val data = PolandDorsaVikData()
    private val repository = DorviVanRepositoryFactory.create(Provider {
        fake<PolandSessionState> { name, _ -> check(name == "getDorsaVikData") { name }; data }
    }).get()

    private val repay = NavigationOption(BlikNavigation.BLIK_CODE, null, AvailabilityType.AVAILABLE)

    @Test
    fun aLoansOptionsAreReadByItsIdFromTheCurrentMatrix() {
        data.sessionOptionsMatrix = SessionOptionsMatrix().apply {
            loansOptionsMatrix = mapOf("LOAN-1" to listOf(repay))
            loansUncategorizedOptionsMatrix = mapOf("LOAN-1" to mapOf("pay" to listOf(repay)))
        }

        assertTrue(repository.isLoanNavigationEnabled())
        assertEquals(listOf(repay), repository.getLoanNavigationOptions("LOAN-1"))
        assertEquals(mapOf("pay" to listOf(repay)), repository.getLoanNavigationGroups("LOAN-1"))
        assertEquals(emptyList<NavigationOption>(), repository.getLoanNavigationOptions("LOAN-2"))
        assertEquals(emptyMap<String, List<NavigationOption>>(), repository.getLoanNavigationGroups("LOAN-2"))
    }

    @Test
    fun withoutASuccessfulMatrixLoanNavigationIsOff() {
        data.sessionOptionsMatrix = SessionOptionsMatrix(isSuccessResponse = false)

        assertFalse(repository.isLoanNavigationEnabled())
    }
}
