package deposits.navigation

import com.calnono.flame.testing.fake
import com.calnono.one.deposits.domain.navigation.DepositsNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.kids.globalposition.common.navigation.KidsGPNavigation
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.view.shared.shortly.ShortlyFragment
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DepositsHomeNavigatorTest {

    private val replaced = mutableListOf<Any?>()

    private val navigator = fake<FragmentNavigator> { n, args ->
        if (n == "replace") replaced += args[0]
        null
    }

    // Like the app's screen provider, this one supplies no deposits screen of its own: the interface's getter answers.
    private val shortly = ShortlyFragment()
    private val screens = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ScreenProvider::class.java)) { p, m, a ->
        if (m.name == "getShortlyFragment") shortly else InvocationHandler.invokeDefault(p, m, *(a ?: emptyArray()))
    } as ScreenProvider

    private val handler = DepositsHomeNavigatorFactory.create { screens }.get()

    @Test
    fun depositsHomeGoesToTheComingSoonScreenAndOtherOptionsAreLeftToTheNextHandler() {
        assertEquals(Unit, handler.navigate(navigator, NavigationOption(DepositsNavigation.DEPOSITS_HOME, null, AvailabilityType.AVAILABLE)))
        assertEquals(listOf(ShortlyFragment::class.java), replaced)

        assertNull(handler.navigate(navigator, NavigationOption(KidsGPNavigation.KIDS_GLOBAL_POSITION, null, AvailabilityType.AVAILABLE)))
        assertEquals(1, replaced.size)
    }
}
