/*
 * Resolves the account transaction repeat and return navigations to an option whose availability
 * depends on the current customer context. Every other navigation is ignored by returning null.
 * The class is registered into the AppScope set of NavigationOptionResolver instances.
 */
package poland.navigation

import app.customer.context.CustomerContextProvider
import injection.config.AppScope
import app.navigation23.NavigationOptionResolver
import com.calnono.one.accounts.domain.navigation.AccountNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.squareup.anvil.annotations.ContributesMultibinding

/**
 * Hides the "repeat" and "return" transaction options when logged in with proxy or company
 */
@AppScope
@ContributesMultibinding(AppScope::class)
class AccountRepeatReturnNavigationOption(
    private val customerRepository: CustomerContextProvider,
) : NavigationOptionResolver {
    /**
     * The context is read on each resolution rather than cached, so a context switch takes effect
     * the next time an option is resolved. PROXY and COMPANY hide the option; any other context
     * makes it available.
     */
    private fun resolveAvailability() = when (customerRepository.getContextType()) {
        ContextTypeModel.PROXY,
        ContextTypeModel.COMPANY,
        -> AvailabilityType.NOT_AVAILABLE_HIDDEN

        else -> AvailabilityType.AVAILABLE
    }

    override fun resolveOption(
        navigation: InternalNavigation,
        navigationData: NavigationData?,
    ): NavigationOption? {
        // Null tells the caller that this resolver does not handle the navigation; for repeat and
        // return, the incoming navigationData is passed through unchanged.
        return if (navigation != AccountNavigation.ACCOUNT_TRANSACTION_REPEAT &&
            navigation != AccountNavigation.ACCOUNT_TRANSACTION_RETURN
        ) {
            null
        } else {
            NavigationOption(
                navigation = navigation,
                navigationData = navigationData,
                availabilityType = resolveAvailability(),
            )
        }
    }
}
