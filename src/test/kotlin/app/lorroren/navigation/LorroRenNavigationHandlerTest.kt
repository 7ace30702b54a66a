/*
 * Builds the LorroRen navigation handler over a fake ScreenProvider and records what it asks a
 * fake FragmentNavigator to replace. navigate returns Unit for an option it handles, after opening
 * the locations screen. It returns null for an option it leaves to the next handler, without
 * touching the navigator.
 */
package app.lorroren.navigation

import androidx.fragment.app.Fragment
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.lorroren.common.navigation.LorroRenNavigation
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.ScreenProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LorroRenNavigationHandlerTest {

    private class LocationsFragment : Fragment()

    private val replaced = mutableListOf<Any?>()

    /**
     * Records the first argument of every replace call; returning null answers any other navigator
     * call.
     */
    private val navigator = fake<FragmentNavigator> { n, args ->
        if (n == "replace") replaced += args[0]
        null
    }

    /**
     * Only getLocationsScreen is allowed; any other screen request throws, so the test fails if
     * the handler asks for a different screen.
     */
    private val screens = fake<ScreenProvider> { n, _ ->
        if (n == "getLocationsScreen") LocationsFragment::class.java else throw UnsupportedOperationException(n)
    }

    private val handler = LorroRenNavigationHandlerFactory.newInstance(screens)

    private fun option(navigation: LorroRenNavigation) = NavigationOption(navigation, null, AvailabilityType.AVAILABLE)

    @Test
    fun configAndClearOptionsOpenTheLocationsScreenAndUnlistedOnesAreLeftToTheNextHandler() {
        assertEquals(Unit, handler.navigate(navigator, option(LorroRenNavigation.CONFIG_OTHER_BANKS)))
        assertEquals(Unit, handler.navigate(navigator, option(LorroRenNavigation.CLEAR_OTHER_BANKS_AND_GO_GP)))
        assertEquals(listOf(LocationsFragment::class.java, LocationsFragment::class.java), replaced)

        assertNull(handler.navigate(navigator, option(LorroRenNavigation.MANAGE_OTHER_BANKS)))
        // The unhandled option adds nothing to the two recorded replacements.
        assertEquals(2, replaced.size)
    }
}
