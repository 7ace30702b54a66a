/*
 * Contributes the GpNavigation entries to the NavigationResolver implementations that Dagger
 * collects through Anvil's multibinding in the Singleton scope.
 */
package app.navigation13

import app.navigation23.NavigationResolver
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.ExternalNavigation.GpNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@ContributesMultibinding(Singleton::class)
class GpNavigationSource @Inject constructor() : NavigationResolver {
    /**
     * Returns the GpNavigation entries, each typed as an InternalNavigation.
     */
    override fun getNavigations(): List<InternalNavigation> =
        GpNavigation.entries
}
