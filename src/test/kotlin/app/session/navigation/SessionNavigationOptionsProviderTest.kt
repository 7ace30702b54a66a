/*
 * Checks that the send-money navigation port built by SessionNavigationOptionsProviderFactory
 * reads its options and visibility from the session state's data on each access, so a matrix set
 * after the port was created is still seen.
 */
package app.session.navigation

import app.poland.session.PolandSessionState
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.data.feature.session.SessionOptionsMatrix
import com.calnono.one.pl.data.feature.session.model.PolandDorsaVikData
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test

class SessionNavigationOptionsProviderTest {

    private val transfer = NavigationOption(SendMoneyNavigation.SEND_MONEY_TRANSFER, availabilityType = AvailabilityType.AVAILABLE)
    private val data = PolandDorsaVikData()
    /**
     * The session state built with fake answers only getDorsaVikData, always with the same mutable
     * data object; any other call throws, so the port may use no other getter.
     */
    private val port = SessionNavigationOptionsProviderFactory.create(Provider {
        fake<PolandSessionState> { name, _ -> if (name == "getDorsaVikData") data else error(name) }
    }).get()

    @Test
    fun `the send-money options are the session matrix's default entry, read again after each reload`() {
        // Before any matrix is set, the port is hidden and offers nothing.
        assertEquals(false, port.isVisible)
        assertEquals(emptyList<NavigationOption>(), port.options)

        // The matrix is set after the port exists; only the list under "default" is expected back,
        // and the "other" key is ignored.
        data.sessionOptionsMatrix = SessionOptionsMatrix(true).apply {
            sendMoneyOptionsMatrix = mapOf("default" to listOf(transfer), "other" to emptyList())
        }

        assertEquals(true, port.isVisible)
        assertEquals(listOf(transfer), port.options)
    }
}
