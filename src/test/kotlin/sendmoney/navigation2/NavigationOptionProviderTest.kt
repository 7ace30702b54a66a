/*
 * Checks that NavigationOptionProvider resolves each send-money navigation to one of four
 * repositories' availability and returns null for an unhandled one. Each repository reports a
 * different availability, so the result shows which one was asked.
 */
package sendmoney.navigation2

import app.transfer.repository.GartaZaRepository
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import sendmoney.home.SendMoneyGarvaRenRepository
import sendmoney.home.SendMoneyHomeRequests
import switches2.SwitchesRepository
import java.lang.reflect.Proxy

class NavigationOptionProviderTest {
    /**
     * A proxy that answers getAvailability with the given type and throws, naming the method, on
     * any other call; a call to any other method fails the test.
     */
    private inline fun <reified T> availability(type: AvailabilityType): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.name == "getAvailability") type else error(method.name)
        } as T

    /**
     * Constructor order fixes which availability each repository reports: AVAILABLE, NOT_ENABLED,
     * NOT_AVAILABLE_VISIBLE, NOT_AVAILABLE_HIDDEN.
     */
    private val provider = NavigationOptionProvider(
        availability<GartaZaRepository>(AvailabilityType.AVAILABLE),
        availability<SendMoneyGarvaRenRepository>(AvailabilityType.NOT_ENABLED),
        availability<SwitchesRepository>(AvailabilityType.NOT_AVAILABLE_VISIBLE),
        availability<SendMoneyHomeRequests>(AvailabilityType.NOT_AVAILABLE_HIDDEN)
    )
    private val data = object : NavigationData {}

    @Test
    fun eachNavigationTakesItsRepositorysAvailability() {
        fun availabilityOf(navigation: SendMoneyNavigation) = provider.resolveOption(navigation, data)?.availabilityType
        // Transfer and favourite transfer both read the first repository; the next three each read
        // one of the others.
        assertEquals(AvailabilityType.AVAILABLE, availabilityOf(SendMoneyNavigation.SEND_MONEY_TRANSFER))
        assertEquals(AvailabilityType.AVAILABLE, availabilityOf(SendMoneyNavigation.SHORTCUT_ACCOUNTS_FAVORITETRANSFER))
        assertEquals(AvailabilityType.NOT_ENABLED, availabilityOf(SendMoneyNavigation.SHORTCUT_SENDMONEY))
        assertEquals(AvailabilityType.NOT_AVAILABLE_VISIBLE, availabilityOf(SendMoneyNavigation.SHORTCUT_ACCOUNTS_INTERNALTRANSFERS))
        assertEquals(AvailabilityType.NOT_AVAILABLE_HIDDEN, availabilityOf(SendMoneyNavigation.SEND_MONEY_RECEIVED_TRANSACTION_PDF))
        // SEND_MONEY_HISTORIC resolves to no option at all.
        assertNull(provider.resolveOption(SendMoneyNavigation.SEND_MONEY_HISTORIC, data))
    }
}
