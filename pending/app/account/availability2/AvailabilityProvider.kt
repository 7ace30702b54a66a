/*
 * Decides whether the alias-change action is offered for accounts, loans and a given card. The
 * account and loan answers depend only on whether the matching list is empty; the card answer
 * comes straight from the cards repository.
 */
package app.account.availability2

import accounts.ordering.AccountsRepository
import cards.operative2.IxraRioRepository
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.type.operative.toAvailability
import com.squareup.anvil.annotations.ContributesBinding
import loans2.LoansRepository
import personalarea.navigation.PersonalAreaNavigationRepository
import injection.config.AppScope
@ContributesBinding(AppScope::class)
class AvailabilityProvider(
    private val accountLocalDataSource: AccountsRepository,
    private val cardsRepository: IxraRioRepository,
    private val loansRepository: LoansRepository,
) : PersonalAreaNavigationRepository {

    override fun getShortcutChangeAliasAvailability(): AvailabilityType {
        // An empty visible-accounts list hides the shortcut rather than disabling it.
        return if (accountLocalDataSource.getVisibleAccounts(true).isNotEmpty()) {
            AvailabilityType.AVAILABLE
        } else {
            AvailabilityType.NOT_AVAILABLE_HIDDEN
        }
    }

    override fun getLoanChangeAliasAvailability(): AvailabilityType {
        // Unlike the accounts check, which picks NOT_AVAILABLE_HIDDEN itself, this check hands
        // NOT_ENABLED to toAvailability along with whether any loans exist.
        return loansRepository.getLoanItems()
            .isNotEmpty()
            .toAvailability(AvailabilityType.NOT_ENABLED)
    }

    override fun getCardChangeAliasAvailability(id: String): AvailabilityType {
        return cardsRepository.getProductAvailability(id = id)
    }
}
