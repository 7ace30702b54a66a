/*
 * Decides whether account destinations can be shown and wraps the answer in a NavigationOption.
 * The close-account shortcut depends on offers looked up by location. Home and account-detail ask
 * AccountHomeSource for the availability of the account id in the data. The transaction PDF picks
 * one of two transaction sources by screen type. Destinations whose availability is null, and
 * navigations that are not AccountNavigation, give null.
 */
package account.navigation

import account.home.AccountHomeSource
import account.home.AccountTransactionSource
import injection.config.AppScope
import com.calnono.one.accounts.domain.location.AccountLocation
import com.calnono.one.accounts.domain.model.transaction.AccountTransactionScreenType
import com.calnono.one.accounts.domain.navigation.AccountNavigation
import com.calnono.one.accounts.domain.navigation.AccountTransactionTypeData
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.type.operative.toAvailability
import com.squareup.anvil.annotations.ContributesMultibinding
import telvera.GartaZaRepository

@ContributesMultibinding(scope = AppScope::class)
class NavigationOptionResolver(
    private val accountsRepository: AccountHomeSource,
    private val zenveVelCommonRepository: GartaZaRepository,
    private val accountTransactionsRepository: AccountTransactionSource,
    private val relatedTransactionsRepository: AccountTransactionSource,
) : app.navigation23.NavigationOptionResolver {

    override fun resolveOption(navigation: InternalNavigation, navigationData: NavigationData?): NavigationOption? {
        if (navigation is AccountNavigation) {
            if (navigation == AccountNavigation.SHORTCUT_CLOSEACCOUNT) {
                val closeAccountOffer =
                    zenveVelCommonRepository.getOfferForLocation(AccountLocation.ACCOUNTS.CLOSE_ACCOUNT)
                val primaryOffer =
                    zenveVelCommonRepository.getOfferForLocation(AccountLocation.ACCOUNTS.PRIMARY_CTA_CANCEL_ACC_LOCATION)
                val secondaryOffer =
                    zenveVelCommonRepository.getOfferForLocation(AccountLocation.ACCOUNTS.SECONDARY_CTA_CANCEL_ACC_LOCATION)
                // The close-account offer is required and at least one cancel offer is required.
                // For example, close present, primary null and secondary present gives true. A
                // missing close offer gives false whatever the others are, and false maps to
                // NOT_ENABLED.
                val avail = closeAccountOffer != null && (primaryOffer != null || secondaryOffer != null)
                return NavigationOption(
                    navigation = navigation,
                    navigationData = navigationData,
                    availabilityType = avail.toAvailability(notAvailableCase = AvailabilityType.NOT_ENABLED),
                    offer = closeAccountOffer,
                )
            }
            
            val availability: AvailabilityType? = when (navigation) {
                // The id is null when the data is not IdentifiableData or carries no identifiable,
                // and that null goes to getAccountAvailability unchanged.
                AccountNavigation.ACCOUNTS_HOME,
                AccountNavigation.SHORTCUT_ACCOUNTDETAIL,
                -> accountsRepository.getAccountAvailability((navigationData as? IdentifiableData)?.identifiable?.id)
                AccountNavigation.ACCOUNT_TRANSACTION_PDF -> {
                    // Both branches give a non-null value, so the PDF destination always produces
                    // an option, at worst NOT_ENABLED.
                    val type = (navigationData as? AccountTransactionTypeData)?.accountTransactionType
                    if (type != null) {
                        repositoryFor(type).availability ?: AvailabilityType.NOT_ENABLED
                    } else {
                        AvailabilityType.NOT_ENABLED
                    }
                }
                else -> null
            }

            // Only a non-null availability makes an option; the else branch leaves it null, so
            // control falls through to the null return.
            availability?.let {
                return NavigationOption(
                    navigation = navigation,
                    navigationData = navigationData,
                    availabilityType = it
                )
            }
        }
        return null
    }

    /**
     * This when is an expression over the enum with no else, so a new screen type must be mapped
     * here before the code compiles.
     */
    private fun repositoryFor(type: AccountTransactionScreenType): AccountTransactionSource =
        when (type) {
            AccountTransactionScreenType.TRANSACTION -> accountTransactionsRepository
            AccountTransactionScreenType.RELATED_TRANSACTION -> relatedTransactionsRepository
        }
}
