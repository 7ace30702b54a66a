/*
 * Runs the two handlers against fake screen and navigator objects that log what they are asked to
 * show. The screen fake serves a fragment class for the offers screen and one shared dialog
 * instance for the more menu. The navigator fake records the replaced fragment's simple name or
 * the hidden dialog itself, so the log can be compared in order.
 */
package app.navigation26

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.alerts.DalteDorNavigationHandler
import app.carbonfootprint.CarbonFootprintNavigationHandler
import com.calnono.flame.testing.fake
import com.calnono.one.carbonfootprint.common.navigation.CarbonFootprintNavigation
import com.calnono.one.daltedor.domain.navigation.DalteDorNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.lorroren.common.navigation.LorroRenNavigation
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.ScreenProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The alerts and carbon-footprint parts' navigation handlers: each opens its screen for the options it
 * owns and leaves every other option (null) for the next handler.
 */
@RunWith(RobolectricTestRunner::class)
class FeatureNavigationHandlersTest {

    class Offers : Fragment()
    class More : DialogFragment()

    private val more = More()
    /**
     * Any other screen request fails the test with the called member's name.
     */
    private val screens = fake<ScreenProvider> { name, _ ->
        when (name) {
            "getOffersScreen" -> Offers::class.java
            "getMoreDialog" -> more
            else -> error(name)
        }
    }
    private val shown = mutableListOf<Any?>()
    private val navigator = fake<FragmentNavigator> { name, args ->
        when (name) {
            "replace" -> shown += (args[0] as Class<*>).simpleName
            "hideDialog" -> shown += args[0]
            else -> error(name)
        }
        Unit
    }

    /**
     * Wraps the navigation as an available option, so the handler's result is exactly what
     * navigate returns.
     */
    private fun NavigationOptionHandler.open(navigation: InternalNavigation) =
        navigate(navigator, NavigationOption(navigation, availabilityType = AvailabilityType.AVAILABLE))

    @Test
    fun alertsManagementOpensTheOffersScreenAndTheCarbonFootprintClosesTheMoreMenu() {
        DalteDorNavigationHandler(screens).open(DalteDorNavigation.ALERTS_MANAGEMENT_HOME)
        CarbonFootprintNavigationHandler(screens).open(CarbonFootprintNavigation.CARBON_FOOTPRINT)
        assertEquals(listOf("Offers", more), shown)

        // Options owned by another part return null, and the size check below shows they do not
        // touch the navigator.
        assertEquals(null, DalteDorNavigationHandler(screens).open(CarbonFootprintNavigation.CARBON_FOOTPRINT))
        assertEquals(null, CarbonFootprintNavigationHandler(screens).open(LorroRenNavigation.CONFIG_OTHER_BANKS))
        assertEquals(2, shown.size)
    }
}
