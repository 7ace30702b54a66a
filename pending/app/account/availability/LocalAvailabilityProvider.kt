/*
 * Reports the default availability from local account data: NOT_AVAILABLE_HIDDEN when
 * getVisibleAccounts returns an empty list, otherwise AVAILABLE. It is bound as the app-scoped
 * AvailabilityProvider.
 */
package app.account.availability

import accounts.ordering.AccountsRepository
import app.availability.AvailabilityProvider
import injection.config.AppScope
import com.calnono.one.domain.type.operative.AvailabilityType
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(AppScope::class)
class LocalAvailabilityProvider(
    private val accountLocalDataSource: AccountsRepository
) : AvailabilityProvider {

    /**
     * Payment cards are counted as well, so a user who holds only a card still gets AVAILABLE.
     */
    override fun getDefaultAvailability(): AvailabilityType = accountLocalDataSource
            .getVisibleAccounts(includePaymentCards = true)
            .isEmpty().let { hasNoAccounts ->
                if (hasNoAccounts) {
                    AvailabilityType.NOT_AVAILABLE_HIDDEN
                } else {
                    AvailabilityType.AVAILABLE
                }
            }
}
