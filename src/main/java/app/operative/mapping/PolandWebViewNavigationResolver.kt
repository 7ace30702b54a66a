/*
 * Turns PolandWebViewNavigation destinations into NavigationOptions whose availability comes from
 * GarraTraRepository. Any other InternalNavigation gets null from this resolver.
 */
package app.operative.mapping

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.navigation23.NavigationOptionResolver
import operative.web.gateway.GarraTraRepository

@ContributesMultibinding(AppScope::class)
class PolandWebViewNavigationResolver(private val polandWebViewRepository: GarraTraRepository) : NavigationOptionResolver {
    override fun resolveOption(navigation: InternalNavigation, navigationData: NavigationData?): NavigationOption? {
        if (navigation is PolandWebViewNavigation) {
            val option = NavigationOption(
                navigation,
                navigationData,
                polandWebViewRepository.getAvailability(navigation.name)
            )

            return option
        }

        return null
    }
}
