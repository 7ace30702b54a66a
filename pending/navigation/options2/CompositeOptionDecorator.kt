/*
 * Decorates a navigation option's view in three steps: the common binder builds the view, shortcut
 * navigation is applied to it, and the Poland decorator runs last on that result. Anvil binds it
 * as ShortcutNavigator in AppScope.
 */
package navigation.options2

import app.feature.common.ShortcutNavigator
import app.navigation.binding.NavigationOptionViewBinder
import app.navigation.deeplink.PolandOptionDecorator
import app.shortcut.CommonOptionView
import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@ContributesBinding(scope = AppScope::class)
class CompositeOptionDecorator(
    private val polandOptionDecorator: PolandOptionDecorator,
    private val commonOptionDecorator: NavigationOptionViewBinder,
) : ShortcutNavigator {
    override fun decorate(item: NavigationOption, optionView: CommonOptionView): CommonOptionView {
        // The base view comes from bindView with a null second argument, not from optionView. The
        // Poland decorator runs last, so its changes sit on top of the binding and shortcut steps.
        return applyShortcutNavigation(item, commonOptionDecorator.bindView(item, null)).let { view ->
            polandOptionDecorator.decorate(item, view)
        }
    }
}
