/*
 * Checks which entries the public menu view model lists, depending on trust info and the branch
 * locator's availability. menu() wires the real use case, provider and data source over two fakes.
 * It then idles the main looper so the view model's state is filled, and returns each entry's
 * navigation in list order. A trusted device gets seven entries; the untrusted case gets four,
 * with the small card restriction.
 */
package com.calnono.one.publicmenu.ui

import android.os.Looper
import app.menu3.PublicMenuDataSourceImpl
import app.menu3.PublicMenuProvider
import app.navigation23.NavigationInterpreter
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.GetPublicMenuDataUseCase
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.cards.common.PolandBrilaTo
import com.calnono.one.pl.data.remote.gartavo.dto.GartaVoInfoDTO
import com.calnono.one.pl.helpcenter.common.HelpCenterNavigation
import com.calnono.one.pl.mobileauth.common.PolandMobileAuthNavigation
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.calnono.one.pl.valsarex.common.ValsarexNavigation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import valrito.GartaVoProvider

@RunWith(RobolectricTestRunner::class)
class PublicMenuViewModelTest {

    private fun menu(trustInfo: GartaVoInfoDTO?, branchLocator: AvailabilityType): List<Any> {
        // The interpreter fake accepts only interpret for BRANCH_LOCATOR and answers with the
        // availability under test. Any other call fails its check().
        val interpreter = fake<NavigationInterpreter> { n, a -> check(n == "interpret" && a[0] == CoreNavigation.BRANCH_LOCATOR); NavigationOption(CoreNavigation.BRANCH_LOCATOR, availabilityType = branchLocator) }
        // A non-null GartaVoInfoDTO stands for a trusted device and null for an untrusted one. Any
        // call other than getGartaVoInfo fails.
        val trust = fake<GartaVoProvider> { n, _ -> check(n == "getGartaVoInfo"); trustInfo }
        val viewModel = PublicMenuViewModel(
            GetPublicMenuDataUseCase(PublicMenuProvider(PublicMenuDataSourceImpl(interpreter), trust), UnconfinedDispatchers),
            SafeFlowUseCaseDelegate.Default(GlobalErrorManager(fake())),
        )
        // Idling runs the work queued on the main looper before state.value is read.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value.list.map { it.menuNavigation.navigation }
    }

    @Test
    fun aTrustedDeviceGetsTheFullPublicMenuWithTheAvailableBranchLocator() {
        val trusted = GartaVoInfoDTO("m", "b", "d", "a", "t", "p", "0", "k", "c")
        // assertEquals compares the lists element by element, so the menu's order is part of the
        // expectation.
        assertEquals(listOf(PolandBrilaTo.CARD_RESTRICTION, ValsarexNavigation.TRANSPORT, CoreNavigation.BRANCH_LOCATOR, PolandNavigation.BECOME_CLIENT,
            HelpCenterNavigation.CONTACT, PolandMobileAuthNavigation.MOBILE_AUTHORIZATION_MENU, PolandNavigation.EXCHANGE_RATE_TABLE), menu(trusted, AvailabilityType.AVAILABLE))
    }

    @Test
    fun anUntrustedDeviceGetsTheSmallCardRestrictionAndNoTrustedEntries() {
        // Both inputs change together here, so the test does not tell which one removes
        // BRANCH_LOCATOR, TRANSPORT and MOBILE_AUTHORIZATION_MENU; it only fixes the resulting
        // list and order.
        assertEquals(listOf(PolandNavigation.BECOME_CLIENT, HelpCenterNavigation.CONTACT, PolandBrilaTo.CARD_RESTRICTION_SMALL, PolandNavigation.EXCHANGE_RATE_TABLE),
            menu(null, AvailabilityType.NOT_AVAILABLE_VISIBLE))
    }
}
