/*
 * Checks the cards of the personal-area home and their order. The security card depends on a
 * single config node. The view model is idled after construction with no explicit load, and the
 * tests read each card's test tag and secondary button.
 */
package com.calnono.one.pl.personalarea.ui.feature.home

import android.os.Looper
import app.config.NodeLookup
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.personalarea.ui.feature.home.PersonalAreaHomeModels.HomeCard
import com.calnono.one.pl.personalarea.domain.home.usecase.GetPersonalAreaHomeDataUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PolandPersonalAreaHomeViewModelTest {

    private val dispatchers = UnconfinedDispatchers

    private fun cards(securityEnabled: Boolean): List<HomeCard> {
        // Only `hasNode("enableSecuritySettingPersonalArea")` is answered. Any other config call
        // throws with its name.
        val config = fake<NodeLookup> { n, a ->
            if (n == "hasNode" && a[0] == "enableSecuritySettingPersonalArea") securityEnabled else error(n)
        }
        val viewModel = PolandPersonalAreaHomeViewModel(GetPersonalAreaHomeDataUseCase(config, dispatchers))
        shadowOf(Looper.getMainLooper()).idle()
        // Every item must be a `HomeCard`. Any other item type fails the cast.
        return viewModel.items.value.map { it as HomeCard }
    }

    @Test
    fun `the home shows settings, security when enabled, and consents, and only settings has a second button`() {
        // With security enabled, its card sits between settings and consents.
        assertEquals(listOf("personalAreaBtnSettings", "personalAreaBtnSecurity", "personalAreaBtnConsents"), cards(true).map { it.testTag })
        val withoutSecurity = cards(false)
        assertEquals(listOf("personalAreaBtnSettings", "personalAreaBtnConsents"), withoutSecurity.map { it.testTag })
        // The settings card's secondary button navigates to `PERSONAL_AREA_CONFIGURE_PG`. The
        // consents card has none.
        val button = withoutSecurity[0].secondaryButton!!
        assertEquals(PersonalAreaNavigation.PERSONAL_AREA_CONFIGURE_PG, button.homeAction.navigation)
        assertNull(withoutSecurity[1].secondaryButton)
    }
}
