package app.navigation.backstack

import androidx.fragment.app.Fragment
import com.calnono.flame.testing.fake
import com.calnono.one.deposits.domain.navigation.DepositsNavigation
import com.calnono.one.kids.globalposition.common.navigation.KidsGPNavigation
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.BackStackEntry
import org.junit.Assert.assertEquals
import org.junit.Test

class NavigationBackstackResolverTest {

    private class SettingsFragment : Fragment()

    private val screens = fake<ScreenProvider> { n, _ ->
        if (n == "getSettingsScreen") SettingsFragment::class.java else throw UnsupportedOperationException(n)
    }

    private val resolver = NavigationBackstackResolverFactory.create { screens }.get()

    @Test
    fun theKidsGlobalPositionGetsTheSettingsScreenBeforeItAndAnUnmatchedDestinationNothing() {
        assertEquals(listOf(BackStackEntry("SettingsFragment")), resolver.resolve(KidsGPNavigation.KIDS_GLOBAL_POSITION))
        assertEquals(emptyList<BackStackEntry>(), resolver.resolve(DepositsNavigation.DEPOSITS_HOME))
    }
}
