/*
 * Supplies the navigation option styling for the Poland variant. It wraps a Poland-specific
 * decorator and a common view binder into one PolandNavigationOptionDecorator, and Anvil binds it
 * as the NavigationOptionSource in the singleton scope.
 */
package navigation.options

import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding
import app.navigation.deeplink.PolandOptionDecorator
import javax.inject.Inject
import javax.inject.Singleton
import app.navigation.options5.NavigationOptionSource
import app.navigation.binding.NavigationOptionViewBinder
import app.navigation.option.PolandNavigationOptionDecorator
import app.shortcut.StyleApplier

@Singleton
@ContributesBinding(Singleton::class)
class PolandNavigationOptionProvider
@Inject
constructor(
    private val polandOptionDecorator: PolandOptionDecorator,
    private val commonOptionDecorator: NavigationOptionViewBinder
) : NavigationOptionSource {

    // Every call builds a new decorator around the same two injected collaborators.
    override fun getNavigationOptions(): StyleApplier<NavigationOption> {
        return PolandNavigationOptionDecorator(polandOptionDecorator, commonOptionDecorator)
    }
}
