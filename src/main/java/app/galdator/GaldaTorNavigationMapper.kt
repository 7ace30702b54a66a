/*
 * Contributes a NavigationDataResolver to the AppScope multibinding. It rewrites navigation data
 * only for GaldaTorNavigation.NOTIFICATION_DETAILS; every other GaldaTorNavigation value and every
 * other InternalNavigation gets null.
 */
package app.galdator

import injection.config.AppScope
import app.navigation23.NavigationDataResolver
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.WebviewData
import com.calnono.one.pl.galdator.common.GaldaTorNavigation
import com.squareup.anvil.annotations.ContributesMultibinding

@AppScope
@ContributesMultibinding(AppScope::class)
class GaldaTorNavigationMapper : NavigationDataResolver {
    override fun resolveData(
        internalNavigation: InternalNavigation,
        navigationData: NavigationData?
    ): NavigationData? = when (internalNavigation) {
        is GaldaTorNavigation -> {
            when (internalNavigation) {
                GaldaTorNavigation.NOTIFICATION_DETAILS -> {
                    // The cast throws when navigationData is null or of another type.
                    val webViewData = navigationData as WebviewData
                    // Copies only the title into a new WebviewData, with an empty string as the
                    // second argument.
                    WebviewData(webViewData.title, "")
                }

                else -> null
            }
        }

        else -> null
    }
}
