package app.prinomex

import app.navigation13.NavigationOptions
import app.prinomex.api.NavigationMenu
import app.renvivo.PrinoMexDomainCodec
import app.user.session.UserSessionStore
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import offers.toOfferIcon

@AppScope
@ContributesBinding(AppScope::class)
class PrinoMexProvider(
    private val userPrefsLocalDataSource: UserSessionStore,
    private val prinoMexConverter: PrinoMexDomainCodec,
    private val globalPositionNavigationProvider: NavigationOptions
) : NavigationMenu {

    /**
     * A null from toOfferIcon() or its id becomes an empty string, so callers never get a null
     * title.
     */
    override fun getTitle(): String {
        val selection = userPrefsLocalDataSource.getUserPref().prinoMexType
        return prinoMexConverter.decode(selection?.name).toOfferIcon()?.id.orEmpty()
    }

    override fun getNavigations(): List<InternalNavigation> = globalPositionNavigationProvider.navigations
}
