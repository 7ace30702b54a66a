/*
 * Keeps the selected account in step with navigation. For three account destinations it stores the
 * identifiable carried in the navigation data in SelectedAccountRepository, or clears the
 * selection when none is carried, and returns that same data. Any other destination, and any
 * navigation that is not an AccountNavigation, yields null.
 */
package account.navigation

import injection.config.AppScope
import com.calnono.one.accounts.domain.navigation.AccountNavigation
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.squareup.anvil.annotations.ContributesMultibinding
import model.contract.SelectedAccountRepository

@ContributesMultibinding(scope = AppScope::class)
class NavigationDataResolver(
    private val selectedAccountRepository: SelectedAccountRepository,
) : app.navigation23.NavigationDataResolver {

    override fun resolveData(navigation: InternalNavigation, navigationData: NavigationData?): NavigationData? {
        if (navigation is AccountNavigation) {
            return when (navigation) {
                AccountNavigation.ACCOUNTS_HOME,
                AccountNavigation.ACCOUNTS_HOME_MY_BUSINESS,
                AccountNavigation.SHORTCUT_ACCOUNTDETAIL,
                -> {
                    // The as? cast turns data of any other type into null, so a mismatched payload
                    // clears the selection instead of throwing.
                    val data = navigationData as? IdentifiableData
                    if (data != null) {
                        selectedAccountRepository.add(data.identifiable)
                    } else {
                        selectedAccountRepository.remove()
                    }
                    data
                }
                else -> null
            }
        }
        return null
    }

}
