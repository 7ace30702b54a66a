/*
 * Opens an external web URL through IntentNavigator for the Poland ACCOUNT_INTEREST_RATE option;
 * the URL comes from the option's ExternalWebInput data.
 */
package poland.accounts.navigation

import app.intent.IntentNavigator
import app.navigation26.NavigationOptionHandler
import com.calnono.one.domain.common.navigation.ExternalWebInput
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pl.accounts.common.PolandAccountsNavigation
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.squareup.anvil.annotations.ContributesMultibinding

@injection.config.AppScope
@ContributesMultibinding(scope = injection.config.AppScope::class)
class AccountInterestRateNavigationHandler(private val intentManager: IntentNavigator) :
    NavigationOptionHandler {
    // Returns null when the option is not handled here or carries no url.
    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption): Unit? {
        if (navigationOption.navigation == PolandAccountsNavigation.ACCOUNT_INTEREST_RATE) {
            // Data of another type or a null url makes the chain return null without opening
            // anything, and a present url returns what openUrl returns.
            return (navigationOption.navigationData as? ExternalWebInput)
                ?.url?.let {
                    intentManager.openUrl(it)
                }
        }
        return null
    }
}
