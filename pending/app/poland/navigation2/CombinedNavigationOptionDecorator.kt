/*
 * Decorates a navigation option in two passes: the common binder builds a view for the item, the
 * interface's default decorate runs on it, and then the Poland decorator works on that result.
 */
package app.poland.navigation2

import injection.config.AppScope
import app.navigation.binding.NavigationOptionViewBinder
import app.navigation.deeplink.PolandOptionDecorator
import app.shortcut.CommonOptionView
import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding
import fund.presentation.ShareNavigationOptions

@AppScope
@ContributesBinding(scope = AppScope::class)
class CombinedNavigationOptionDecorator(
    private val polandOptionDecorator: PolandOptionDecorator,
    private val commonOptionDecorator: NavigationOptionViewBinder,
) : ShareNavigationOptions {

    /**
     * The Poland pass comes last, so anything it sets is applied after the default pass.
     */
    override fun decorate(item: NavigationOption, optionView: CommonOptionView) = super.decorate(item, commonOptionDecorator.bindView(item, null)).run {
        polandOptionDecorator.decorate(item, this)
    }
}
