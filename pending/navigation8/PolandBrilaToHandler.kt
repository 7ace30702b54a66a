/*
 * Routes PolandBrilaTo navigation targets to fragment screens and is contributed into the
 * app-scope set of NavigationOptionHandler through Anvil multibinding. navigate picks a
 * destination fragment class, either fixed or read from the injected ScreenFragmentProvider, and
 * can build an argument Bundle. It hands these to FragmentNavigation or navigateToFragment along
 * with the caller's FragmentNavigator. A Unit result marks the option as consumed.
 */
package navigation8

import android.content.Context
import android.os.Bundle
import app.lifecycle7.ScreenFragmentProvider
import app.navigation20.navigateToFragment
import app.navigation26.FragmentNavigation
import app.navigation26.NavigationOptionHandler
import com.calnono.one.cards.ui.feature.CardContainerFragment
import com.calnono.one.domain.common.navigation.BooleanData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pl.cards.common.PolandBrilaTo
import com.calnono.one.pl.cards.ui.feature.nocards.NoCardsDialog
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@AppScope
@ContributesMultibinding(AppScope::class)
class PolandBrilaToHandler(
    private val fragmentProvider: ScreenFragmentProvider,
    private val context: Context,
) : NavigationOptionHandler {

    // Returns null when the navigation option is not handled here.
    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption): Unit? {
        // The type check lets the when below match directly on PolandBrilaTo values.
        return if (navigationOption.navigation is PolandBrilaTo) {
            // PolandBrilaTo values without a branch below reach else and yield null, so they count
            // as unhandled, just like navigation values of other types.
            when (navigationOption.navigation) {
                PolandBrilaTo.CARDS_CAROUSEL -> {
                    FragmentNavigation.navigateToFragmentClass(navigator, CardContainerFragment::class.java)
                }
                // Both targets open the same loading fragment, with no arguments to tell them
                // apart.
                PolandBrilaTo.CARD_PROVISIONING, PolandBrilaTo.CARD_GOOGLE_WALLET -> {
                    FragmentNavigation.navigateToFragmentClass(navigator, fragmentProvider.loadingFragmentClass)
                }
                PolandBrilaTo.CONTACTLESS_PAYMENT -> {
                    FragmentNavigation.navigateToFragmentClass(navigator, fragmentProvider.emptyFragmentClass)
                }
                PolandBrilaTo.CREDIT_CARD_REPAYMENT -> {
                    val fragment = fragmentProvider.solmeTraFragmentClass
                    val arguments = Bundle()
                    // False opens the repayment screen without card selection; the SELECTION
                    // branch below differs only by passing true.
                    arguments.putBoolean("SolmeTraContainerFragment_ARG_ENABLE_CARD_SELECTION", false)
                    FragmentNavigation.navigateToFragmentClass(navigator, fragment, arguments)
                }
                PolandBrilaTo.CREDIT_CARD_REPAYMENT_SELECTION -> {
                    val fragment = fragmentProvider.solmeTraFragmentClass
                    val arguments = Bundle()
                    arguments.putBoolean("SolmeTraContainerFragment_ARG_ENABLE_CARD_SELECTION", true)
                    FragmentNavigation.navigateToFragmentClass(navigator, fragment, arguments)
                }
                // Returning Unit marks the option as handled, though nothing is shown.
                PolandBrilaTo.CARD_GOOGLE_WALLET_ADDED -> Unit
                PolandBrilaTo.CARD_RESTRICTION, PolandBrilaTo.CARD_RESTRICTION_SMALL -> {
                    // navigationData must be a BooleanData here, or the cast throws
                    // ClassCastException; true opens the card container, false hides a new
                    // NoCardsDialog instance.
                    if ((navigationOption.navigationData as BooleanData).value) {
                        navigateToFragment(CardContainerFragment::class.java, navigator)
                    } else {
                        navigator.hideDialog(NoCardsDialog())
                    }
                }
                else -> null
            }
        } else {
            null
        }
    }
}
