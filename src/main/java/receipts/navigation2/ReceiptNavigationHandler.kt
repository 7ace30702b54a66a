/*
 * Sends several receipt shortcuts and direct debit destinations to the accounts screen. It
 * supplies a localized label only for the massive direct debit change. It also claims
 * SHORTCUT_BILLS in handles. It is contributed into the AppScope set of NavigationOptionHandler
 * implementations.
 */
package receipts.navigation2

import injection.config.AppScope
import app.navigation26.navigateToFragmentClass
import app.navigation26.NavigationOptionHandler
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.receipts.navigation.ReceiptNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject

@ContributesMultibinding(AppScope::class)
class ReceiptNavigationHandler
@Inject
constructor (
    private val fragmentProvider: ScreenProvider,
    private val stringLoader: LocalizedStrings
) : NavigationOptionHandler {
    // Returns Unit once it has navigated and null when it does not handle the option. That covers
    // non-receipt navigation and any ReceiptNavigation value missing from the list below.
    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption): Unit? {
        if (navigationOption.navigation is ReceiptNavigation) {
            // All seven listed values lead to the same accounts screen.
            when (navigationOption.navigation) {
                ReceiptNavigation.SHORTCUT_BILLS,
                ReceiptNavigation.SHORTCUT_RETURNBILL,
                ReceiptNavigation.RECEIPT_CHANGE_DIRECT_DEBIT,
                ReceiptNavigation.SHORTCUT_ACCOUNTS_PAYBILL,
                ReceiptNavigation.SHORTCUT_ACCOUNTS_PAYTAX,
                ReceiptNavigation.RECEIPTS_MASSIVE_CHANGE_DIRECT_DEBIT,
                ReceiptNavigation.SHORTCUT_CANCELBILL -> {
                    navigateToFragmentClass(navigator, fragmentProvider.accountsScreen)
                    return Unit
                }
            }
        }
        // Not handled here
        return null
    }

    // Gives a label only for RECEIPTS_MASSIVE_CHANGE_DIRECT_DEBIT and null for every other option.
    override fun label(navigationOption: NavigationOption): CharSequence? =
        if (navigationOption.navigation == ReceiptNavigation.RECEIPTS_MASSIVE_CHANGE_DIRECT_DEBIT) {
            stringLoader.getString(ResourceIds2.massiveChangeDirectDebitLabel)
        } else null

    // SHORTCUT_BILLS always reports true without consulting the inherited logic. Every other
    // option is decided by the default handles of NavigationOptionHandler.
    override fun handles(navigator: FragmentNavigator, navigationOption: NavigationOption) =
        if (navigationOption.navigation == ReceiptNavigation.SHORTCUT_BILLS) {
            true
        } else {
            super.handles(navigator, navigationOption)
        }
}
