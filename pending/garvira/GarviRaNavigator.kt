/*
 * Routes a navigation request to the purchases map screen. When the option's navigation value is
 * the card purchase map entry, it opens the container fragment and returns Unit. Any other value
 * returns null, which signals that the request was not handled. Anvil contributes this handler to
 * a multibound set in the Singleton scope.
 */
package garvira

import com.calnono.one.cards.common.navigation.CardsPurchasesMapNavigation
import com.calnono.one.cards.ui.feature.purchasesmap.GarviRaContainerFragment
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Singleton
import app.navigation26.NavigationOptionHandler
import app.navigation26.navigateToFragmentClass

@ContributesMultibinding(scope = Singleton::class)
class GarviRaNavigator : NavigationOptionHandler {

    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption): Unit? {
        val card = navigationOption.navigation
        // The type check comes before the equality check, so navigation values of other types fall
        // through to null.
        if (card is CardsPurchasesMapNavigation && card == CardsPurchasesMapNavigation.CARD_PURCHASE_MAP) {
            navigateToFragmentClass(navigator, GarviRaContainerFragment::class.java)
            return Unit
        }
        return null
    }
}
