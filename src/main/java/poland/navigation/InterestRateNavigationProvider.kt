/*
 * Supplies navigation data only for the account interest-rate navigation. It wraps the label from
 * the LabelProvider in an ExternalWebInput, ignores the incoming navigationData, and returns null
 * for every other navigation.
 */
package poland.navigation

import injection.config.AppScope
import app.history.contract.LabelProvider
import app.navigation23.NavigationDataResolver
import com.calnono.one.domain.common.navigation.ExternalWebInput
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.pl.accounts.common.PolandAccountsNavigation
import com.squareup.anvil.annotations.ContributesMultibinding

@AppScope
@ContributesMultibinding(AppScope::class)
class InterestRateNavigationProvider(
    private val accountDetailRepository: LabelProvider,
) : NavigationDataResolver {
    override fun resolveData(
        navigation: InternalNavigation,
        navigationData: NavigationData?,
    ): NavigationData? =
        if (navigation == PolandAccountsNavigation.ACCOUNT_INTEREST_RATE) {
            // A null label becomes an empty string, so the ExternalWebInput is never built from
            // null.
            ExternalWebInput(accountDetailRepository.label() ?: "")
        } else {
            null
        }
}
