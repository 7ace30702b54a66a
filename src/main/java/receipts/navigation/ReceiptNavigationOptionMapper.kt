/*
 * Turns a receipt navigation into a navigation option that carries the availability it needs, and
 * is added to the app-scoped set of option resolvers. Navigations of other kinds, and receipt
 * constants not named in the when, yield null.
 */
package receipts.navigation

import app.availability.AvailabilityProvider
import app.navigation23.NavigationOptionResolver
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.receipts.navigation.ReceiptNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@ContributesMultibinding(AppScope::class)
class ReceiptNavigationOptionMapper(
    private val repository: AvailabilityProvider
) : NavigationOptionResolver {

    /**
     * navigationData goes into the resulting option unchanged and is never inspected here.
     */
    override fun resolveOption(
        navigation: InternalNavigation,
        navigationData: NavigationData?
    ): NavigationOption? {
        // Any navigation that is not a receipt navigation skips to the final null return.
        if (navigation is ReceiptNavigation) {
            val type = when (navigation) {
                ReceiptNavigation.SHORTCUT_BILLS,
                ReceiptNavigation.SHORTCUT_ACCOUNTS_PAYBILL,
                ReceiptNavigation.SHORTCUT_RETURNBILL,
                ReceiptNavigation.SHORTCUT_ACCOUNTS_PAYTAX,
                ReceiptNavigation.RECEIPT_CHANGE_DIRECT_DEBIT,
                ReceiptNavigation.SHORTCUT_CANCELBILL -> repository.defaultAvailability
                // Only the massive direct-debit change uses availability. The listed shortcuts
                // and the single direct-debit change use the default availability.
                ReceiptNavigation.RECEIPTS_MASSIVE_CHANGE_DIRECT_DEBIT -> repository.availability
                else -> null
            }

            // When type is null, the let body is skipped and the method falls through to return
            // null.
            type?.let {
                return NavigationOption(navigation, navigationData, type)
            }
        }

        return null
    }

}
