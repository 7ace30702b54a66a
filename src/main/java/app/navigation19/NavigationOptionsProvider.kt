/*
 * Declares main, secondary and more lists of navigation options. Anvil binds an implementation
 * into the app scope that holds an empty list for each, so every consumer injecting the interface
 * gets no options.
 */
package app.navigation19

import injection.config.AppScope
import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding

import javax.inject.Inject

public interface NavigationOptionsProvider {
    public val mainOptions: List<NavigationOption>

    public val secondaryOptions: List<NavigationOption>

    public val moreOptions: List<NavigationOption>

    @AppScope
    @ContributesBinding(AppScope::class)
    public class NavigationOptionsProviderImpl @Inject constructor() : NavigationOptionsProvider {
        override val mainOptions: List<NavigationOption> = emptyList()
        override val secondaryOptions: List<NavigationOption> = emptyList()
        override val moreOptions: List<NavigationOption> = emptyList()
    }
}
