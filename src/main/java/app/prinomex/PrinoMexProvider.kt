/*
 * Backs a NavigationMenu binding in AppScope. The title is derived from the user's stored
 * selection decoded through PrinoMexDomainCodec, and the navigation list is passed straight
 * through from NavigationOptions. Both getters recompute on every read.
 */
package app.prinomex

import app.navigation13.NavigationOptions
import app.prinomex.api.NavigationMenu
import app.renvivo.PrinoMexDomainCodec
import app.user.session.UserSessionStore
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import offers2.toOfferIcon

@AppScope
@ContributesBinding(AppScope::class)
class PrinoMexProvider(
    private val userPrefsLocalDataSource: UserSessionStore,
    private val prinoMexConverter: PrinoMexDomainCodec,
    private val globalPositionNavigationProvider: NavigationOptions
) : NavigationMenu {

    override val title: String get() {
        val selection = userPrefsLocalDataSource.getUserPref().prinoMexTypeName
        // If toOfferIcon() yields null, the title is an empty string.
        return prinoMexConverter.decode(selection).toOfferIcon()?.id.orEmpty()
    }

    override val navigations: List<InternalNavigation> get() = globalPositionNavigationProvider.navigations
}
