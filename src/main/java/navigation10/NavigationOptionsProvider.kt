/*
 * Declares separate lists of home and other navigation options. Anvil binds the nested default
 * implementation as this interface's provider within AppScope, so callers depend only on the
 * interface.
 */
package navigation10

import injection.config.AppScope
import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding

interface NavigationOptionsProvider {
    fun getHomeOptions(): List<NavigationOption>
    fun getOtherOptions(): List<NavigationOption>

    @AppScope
    @ContributesBinding(scope = AppScope::class)
    class DefaultNavigationOptionsProvider : NavigationOptionsProvider {
        override fun getHomeOptions(): List<NavigationOption> = TODO()

        override fun getOtherOptions(): List<NavigationOption> = TODO()
    }
}
