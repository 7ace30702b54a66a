/*
 * Registers every PolandWebViewNavigation enum constant as an InternalNavigation, through an
 * app-scoped multibinding of NavigationResolver.
 */
package app.operative.mapping

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.navigation23.NavigationResolver

@AppScope
@ContributesMultibinding(scope = AppScope::class)
class PolandWebViewInternalNavigation : NavigationResolver {
    override fun getNavigations(): List<InternalNavigation> = PolandWebViewNavigation.values().toList()
}
