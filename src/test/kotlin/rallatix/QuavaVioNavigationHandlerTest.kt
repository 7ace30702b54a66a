/*
 * Uses two fakes. A FragmentNavigator accepts only replace and records the class it is given. A
 * ScreenProvider maps the two screen getters to private fragment classes and throws for any other.
 * The handler comes from the factory with a lambda that returns the fake screens. navigate
 * returning Unit means handled and null means passed on, so each test checks both the return
 * values and the recorded replace calls.
 */
package rallatix

import androidx.fragment.app.Fragment
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.domain.webview.model.navigation.PolandWebViewNavigationOutputData
import com.calnono.one.pl.rallatix.common.navigation.PolandRallaTixNavigation
import com.calnono.one.pl.webview.domain.model.operative.type.DynamicGarraTraType
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.rallatix.common.navigation.QuavaVioNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The savings navigation handler (built by its factory): changing a savings alias opens the funds screen and the
 * savings home opens the campaign screen; the savings home reached with a web view's output data, the other savings
 * navigations and other features' navigations are left to the next handler.
 */
class QuavaVioNavigationHandlerTest {

    /**
     * Empty classes, used only as distinct values that show which screen was opened.
     */
    private class FundsFragment : Fragment()
    private class CampaignFragment : Fragment()

    /**
     * Holds the first argument of every replace call, in call order.
     */
    private val replaced = mutableListOf<Any?>()
    private val navigator = fake<FragmentNavigator> { n, args ->
        check(n == "replace") { n }
        replaced += args[0]
        null
    }
    private val screens = fake<ScreenProvider> { n, _ ->
        when (n) {
            "getFundsScreen" -> FundsFragment::class.java
            "getCampaignScreen" -> CampaignFragment::class.java
            else -> throw UnsupportedOperationException(n)
        }
    }
    /**
     * get() builds the handler; the lambda only supplies the fake screen provider.
     */
    private val handler = QuavaVioNavigationHandlerFactory.create { screens }.get()

    private fun option(navigation: InternalNavigation, data: NavigationData? = null) =
        NavigationOption(navigation, data, AvailabilityType.AVAILABLE)

    @Test
    fun aliasChangeAndSavingsHomeOpenTheirScreens() {
        // Both calls are expected to return Unit and to call replace once each.
        assertEquals(Unit, handler.navigate(navigator, option(PolandRallaTixNavigation.SAVINGS_CHANGE_ALIAS)))
        assertEquals(Unit, handler.navigate(navigator, option(QuavaVioNavigation.SAVINGS_HOME)))
        assertEquals(listOf(FundsFragment::class.java, CampaignFragment::class.java), replaced)
    }

    @Test
    fun webViewOutputOtherSavingsAndOtherFeaturesAreNotHandled() {
        // Output data on SAVINGS_HOME makes the handler pass the navigation on, so it returns null
        // and opens nothing, unlike the same navigation without data.
        val webOutput = PolandWebViewNavigationOutputData(DynamicGarraTraType("SAVINGS"), true, null)
        assertNull(handler.navigate(navigator, option(QuavaVioNavigation.SAVINGS_HOME, webOutput)))
        assertNull(handler.navigate(navigator, option(QuavaVioNavigation.SAVINGS_ACCOUNT_DETAIL)))
        assertNull(handler.navigate(navigator, option(SendMoneyNavigation.SHORTCUT_SENDMONEY)))
        // None of the three unhandled navigations called replace.
        assertEquals(emptyList<Any?>(), replaced)
    }
}
