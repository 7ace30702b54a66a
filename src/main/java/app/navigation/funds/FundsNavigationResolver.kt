/*
 * Contributes every FundsNavigation entry, in declaration order, to the multibound set of
 * NavigationResolver instances as a singleton.
 */
package app.navigation.funds

import app.navigation23.NavigationResolver
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.funds.domain.navigation.FundsNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@ContributesMultibinding(Singleton::class)
class FundsNavigationResolver @Inject constructor(): NavigationResolver {
    override fun getNavigations(): List<InternalNavigation> {
        return FundsNavigation.entries
    }
}
