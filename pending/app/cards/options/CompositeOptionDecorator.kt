/*
 * Builds a navigation option view from scratch and passes it through the shared binder and then
 * the Poland-specific decorator; the optionView argument is not read.
 */
package app.cards.options

import app.navigation.binding.NavigationOptionViewBinder
import app.navigation.deeplink.PolandOptionDecorator
import app.navigation.share.NavigationOptionsProvider
import app.shortcut.CommonOptionView
import injection.config.AppScope
import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@ContributesBinding(AppScope::class)
class CompositeOptionDecorator @Inject constructor(
    private val polandOptionDecorator: PolandOptionDecorator,
    private val commonOptionDecorator: NavigationOptionViewBinder
) : NavigationOptionsProvider {

    override fun decorate(item: NavigationOption, optionView: CommonOptionView): CommonOptionView {
        val commonOptionView = applyNavigationOption(
            item,
            commonOptionDecorator.bindView(item, null)
        )

        // applyNavigationOption runs a second time on the already decorated view, and the result
        // goes to the Poland decorator, whose result is returned.
        return polandOptionDecorator.decorate(item, applyNavigationOption(item, commonOptionView))
    }
}
