package eu.pelravex.vas.navigation

import com.calnono.flame.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Test

/** A service's navigator (as the taxi menu builds one): shared screens opened by name follow its redirects to the end; names it does not know go to the app's navigator. */
class CachingNavigatorTest {

    @Test
    fun namedScreensFollowRedirectChainsAndUnknownNamesAskTheDelegate() {
        val app = fake<ScreenNavigator> { name, args ->
            when (name) {
                "findByName" -> ActivityScreen.MAIN_MENU
                "redirect" -> args[0]
                else -> error(name)
            }
        }
        val navigator = object : CachingNavigator(app) {
            init {
                putRedirect(ActivityScreen.EMB_APP_MENU, ActivityScreen.CART)
                putRedirect(ActivityScreen.CART, ActivityScreen.ORDER)
            }
            override fun loadScreens() = ActivityScreen.values().toList()
        }

        assertEquals(ActivityScreen.ORDER, navigator.findByName("EMB_APP_MENU"))
        assertEquals(ActivityScreen.FAQ_LIST, navigator.findByName("FAQ_LIST"))
        assertEquals(ActivityScreen.MAIN_MENU, navigator.findByName("TAXI_SUMMARY"))
    }
}
