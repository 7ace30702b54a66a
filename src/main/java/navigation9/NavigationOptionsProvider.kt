/*
 * Exposes primary, secondary and tertiary lists of navigation options. The nested abstract class
 * is the type bound into the app-wide scope, and it leaves all three lists to its subclasses.
 */
package navigation9

import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding

interface NavigationOptionsProvider {
    val primaryOptions: List<NavigationOption>
    val secondaryOptions: List<NavigationOption>
    val tertiaryOptions: List<NavigationOption>

    @injection.config.AppScope
    @ContributesBinding(injection.config.AppScope::class)
    abstract class NavigationOptionsProviderImpl : NavigationOptionsProvider
}
