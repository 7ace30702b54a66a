package receipts.navigation

import app.availability.AvailabilityProvider
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.receipts.navigation.ReceiptNavigation
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The bills entries of the menus and shortcuts: each bills shortcut and the single direct-debit change show with the
 * receipts' default availability (hidden unless the provider says otherwise), only the massive direct-debit change
 * follows the provider's own availability; no availability, or a navigation of another feature, gives no option.
 */
class ReceiptNavigationOptionMapperTest {

    private var availability: AvailabilityType? = AvailabilityType.AVAILABLE
    private val mapper = ReceiptNavigationOptionFactory.create(Provider {
        object : AvailabilityProvider {
            override val availability get() = this@ReceiptNavigationOptionMapperTest.availability
        }
    }).get()

    @Test
    fun onlyTheMassiveDirectDebitChangeFollowsTheProvidersAvailability() {
        val shortcuts = ReceiptNavigation.values().filter { it != ReceiptNavigation.RECEIPTS_MASSIVE_CHANGE_DIRECT_DEBIT }
        for (navigation in shortcuts) {
            val option = mapper.resolveOption(navigation, null)!!
            assertEquals(navigation, option.navigation)
            assertEquals(AvailabilityType.NOT_AVAILABLE_HIDDEN, option.availabilityType)
            assertEquals(false, option.isVisible)
        }
        val massive = mapper.resolveOption(ReceiptNavigation.RECEIPTS_MASSIVE_CHANGE_DIRECT_DEBIT, null)
        assertEquals(NavigationOption(ReceiptNavigation.RECEIPTS_MASSIVE_CHANGE_DIRECT_DEBIT, null, AvailabilityType.AVAILABLE), massive)
        assertEquals(true, massive!!.isAvailable)

        availability = null
        assertNull(mapper.resolveOption(ReceiptNavigation.RECEIPTS_MASSIVE_CHANGE_DIRECT_DEBIT, null))
        assertEquals(AvailabilityType.NOT_AVAILABLE_HIDDEN, mapper.resolveOption(ReceiptNavigation.SHORTCUT_BILLS, null)!!.availabilityType)

        availability = AvailabilityType.AVAILABLE
        assertNull(mapper.resolveOption(fake<InternalNavigation>(), null))
    }
}
