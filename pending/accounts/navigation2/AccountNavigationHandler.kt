/*
 * Maps account navigation options to labels and screens, and is registered into the app-scoped
 * NavigationOptionHandler multibinding. label gives localized text only for the donate shortcut.
 * handles answers true only for the accounts home destination. navigate does several things: it
 * sends five account destinations to the accounts container fragment, opens a freshly tagged
 * container for a searched transaction detail, and sends the close-account shortcut either to the
 * router or to a cancel-account sheet, depending on the option's offer. Options that are not
 * AccountNavigation, or that match no branch, produce null.
 */
package accounts.navigation2

import injection.config.AppScope
import app.navigation26.FragmentNavigation
import app.navigation26.NavigationOptionHandler
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import com.calnono.one.accounts.domain.location.AccountLocation
import com.calnono.one.accounts.domain.navigation.AccountNavigation
import com.calnono.one.accounts.ui.feature.AccountsContainerFragment
import com.calnono.one.accounts.ui.feature.cancelaccount.createCancelAccountSheet
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.gartaza.hasAction
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.NavigationRouter
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID

@ContributesMultibinding(AppScope::class)
class AccountNavigationHandler(
    private val stringLoader: LocalizedStrings,
    private val gartaZaNavigator: NavigationRouter
) : NavigationOptionHandler {

    /**
     * Only SHORTCUT_DONATE gets a label, loaded through stringLoader; every other option returns
     * null, whether or not it is account navigation.
     */
    override fun label(navigationOption: NavigationOption): CharSequence? = when(navigationOption.navigation) {
        AccountNavigation.SHORTCUT_DONATE -> stringLoader.getString(ResourceIds.shortcutDonateLabel)
        else -> null
    }

    /**
     * This is true only for ACCOUNTS_HOME, a smaller set than the destinations navigate routes
     * when it is called.
     */
    override fun handles(navigator: FragmentNavigator, navigationOption: NavigationOption): Boolean {
        return navigationOption.navigation == AccountNavigation.ACCOUNTS_HOME
    }

    // Returns null when the option is not handled here
    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption): Unit? {
        val accountNavigation = navigationOption.navigation
        // Non-account navigation skips the when and reaches the final return null.
        if (accountNavigation is AccountNavigation) {
            return when (accountNavigation) {
                AccountNavigation.ACCOUNTS_HOME,
                AccountNavigation.ACCOUNT_TRANSACTION_DETAIL,
                AccountNavigation.ACCOUNT_RELATED_TRANSACTIONS,
                AccountNavigation.ACCOUNTS_HOME_MY_BUSINESS,
                AccountNavigation.SHORTCUT_ACCOUNTDETAIL -> {
                    // These five destinations open the same container class with no explicit tag.
                    FragmentNavigation.navigateToFragmentClass(navigator, AccountsContainerFragment::class.java)
                }

                AccountNavigation.ACCOUNT_SEARCHED_TRANSACTION_DETAIL -> {
                    // A new random UUID string tags each searched transaction detail container, so
                    // two such navigations never share a tag.
                    FragmentNavigation.navigateToFragmentClass(
                        navigator,
                        AccountsContainerFragment::class.java,
                        tag = UUID.randomUUID().toString()
                    )
                }

                // If the option has no offer, let is skipped and the result is null, so nothing
                // happens.
                AccountNavigation.SHORTCUT_CLOSEACCOUNT -> navigationOption.offer?.let {
                    // An offer with an action goes to gartaZaNavigator with its id and the
                    // CLOSE_ACCOUNT location; otherwise a new cancel-account sheet is built and
                    // passed to navigator.hideDialog.
                    if (it.hasAction()) {
                        gartaZaNavigator.processOffer(
                            it.id,
                            AccountLocation.ACCOUNTS.CLOSE_ACCOUNT
                        )
                    } else {
                        navigator.hideDialog(createCancelAccountSheet())
                    }
                }

                else -> null
            }
        }
        return null
    }
}
