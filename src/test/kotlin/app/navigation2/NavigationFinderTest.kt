/*
 * Checks the navigation resolver built with one feature contributor. A screen is found by its
 * constant's name or by its deep-link key, whether it comes from the core set or the contributed
 * set. Anything unmatched comes back as the void navigation rather than null or an exception.
 */
package app.navigation2

import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.featureflags.domain.navigation.FeatureFlagsNavigation
import navigation.featureflags.FeatureFlagsNavigationContributor
import org.junit.Assert.assertEquals
import org.junit.Test

class NavigationFinderTest {

    // The app-wide resolver: core and legacy navigations plus each feature's contributed set.
    private val finder = NavigationFinder(setOf(FeatureFlagsNavigationContributor()))

    @Test
    fun findsAScreenByName() {
        // A name from the core set and, below, one from the contributor's set resolve through the
        // same finder.
        assertEquals(CoreNavigation.GLOBAL_POSITION, finder.findByName("GLOBAL_POSITION"))
        assertEquals(
            FeatureFlagsNavigation.FEATURE_FLAGS_NAVIGATION,
            finder.findByName("FEATURE_FLAGS_NAVIGATION")
        )
    }

    @Test
    fun findsAScreenByDeepLink() {
        assertEquals(CoreNavigation.HELP_CENTER, finder.findByDeepLink("helpcenter"))
        assertEquals(CoreNavigation.GLOBAL_POSITION, finder.findByDeepLink("globalposition"))
    }

    @Test
    fun unknownNameOrDeepLinkResolvesToVoidNavigation() {
        assertEquals(CoreNavigation.VOID_NAVIGATION, finder.findByName("NO_SUCH_SCREEN"))
        assertEquals(CoreNavigation.VOID_NAVIGATION, finder.findByDeepLink("no_such_link"))
        // Navigations without a deep link are never matched by an empty one.
        assertEquals(CoreNavigation.VOID_NAVIGATION, finder.findByDeepLink(""))
    }
}
