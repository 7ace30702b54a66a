package app.tellanex.navigation

import androidx.fragment.app.Fragment
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.lorroren.common.navigation.LorroRenNavigation
import com.calnono.one.menu.common.navigation.TellaNexNavigation
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.ScreenProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TellaNexNavigationHandlerTest {

    private class BeneficiariesFragment : Fragment()

    private val replaced = mutableListOf<Any?>()

    private val navigator = fake<FragmentNavigator> { n, args ->
        if (n == "replace") replaced += args[0]
        null
    }

    private val screens = fake<ScreenProvider> { n, _ ->
        if (n == "getBeneficiariesScreen") BeneficiariesFragment::class.java else throw UnsupportedOperationException(n)
    }

    private val handler = TellaNexNavigationHandler(screens)

    @Test
    fun thePrivateMenuOpensTheBeneficiariesScreenAndOtherOptionsAreLeftToTheNextHandler() {
        assertEquals(Unit, handler.navigate(navigator, NavigationOption(TellaNexNavigation.PRIVATE_MENU, null, AvailabilityType.AVAILABLE)))
        assertEquals(listOf(BeneficiariesFragment::class.java), replaced)

        assertNull(handler.navigate(navigator, NavigationOption(LorroRenNavigation.MANAGE_OTHER_BANKS, null, AvailabilityType.AVAILABLE)))
        assertEquals(1, replaced.size)
    }
}
