/*
 * AppScope binding for NavigationRepository that registers five Poland web view navigations, each
 * paired with null NavigationData. Each route is the value's navigationName, so FACTORING resolves
 * to "factoring". DEPOSIT_OPEN has a name but is not in the list.
 */
package app.webview.navigation

import app.common.kotlin.PairFactory
import injection.config.AppScope
import app.navigation14.NavigationRepository
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(AppScope::class)
class PolandWebViewNavigationProvider : NavigationRepository {

    /**
     * Built once per instance. getNavigations returns this same read-only list on every call.
     */
    private val navigationPairs = listOf(
        PairFactory.create(PolandWebViewNavigation.E_LEASING, null),
        PairFactory.create(PolandWebViewNavigation.OPEN_DEPOSIT_COMPANY, null),
        PairFactory.create(PolandWebViewNavigation.E_HEALTH, null),
        PairFactory.create(PolandWebViewNavigation.FACTORING, null),
        PairFactory.create(PolandWebViewNavigation.POS_TERMINAL, null),
    )

    /**
     * Delegates to the navigationName extension, so route names are maintained in one place.
     */
    override fun InternalNavigation.getInternalRoute(): String =
        navigationName

    override fun getNavigations(): List<Pair<InternalNavigation, NavigationData?>> =
        navigationPairs
}
